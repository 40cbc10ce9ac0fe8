/*
 * Callbacks an ad uses to report that loading succeeded or failed.
 */
package com.b.a.a.ad;

public interface AdListener {
    void onLoaded(Ad ad);

    void onFailed(Ad ad);
}
