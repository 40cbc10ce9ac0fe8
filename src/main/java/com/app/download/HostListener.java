package com.app.download;

/**
 * What the app registers with HostRegistry for the ad hosts.
 */
interface HostListener {
}
