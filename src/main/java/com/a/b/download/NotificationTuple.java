/*
 * Mutable set of notification and toast fields that a DownloadService subclass fills in for a
 * finished download.
 */
package com.a.b.download;

import android.app.Notification;
import android.content.Intent;

public class NotificationTuple {

    public CharSequence contentText;
    public CharSequence contentTitle;
    public CharSequence ticker;
    public int icon;
    public Notification notification;
    public Intent intent;
    public long when;
    public CharSequence toastText;
}
