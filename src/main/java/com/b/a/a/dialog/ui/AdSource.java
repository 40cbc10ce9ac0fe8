/*
 * Factory that creates a fresh ad for a loader to manage.
 */
package com.b.a.a.dialog.ui;

import com.b.a.a.ad.Ad;

public abstract interface AdSource {
    public abstract Ad createAd();
}
