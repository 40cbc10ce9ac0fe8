/*
 * Contract for a loadable ad exposing a view, a listener and release.
 */
package com.b.a.a.ad;

import android.view.View;

public interface Ad {
    boolean isLoaded();

    void load();

    View getView();

    void release();

    void setListener(AdListener listener);
}
