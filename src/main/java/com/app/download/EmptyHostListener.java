package com.app.download;

/**
 * Host listener when the app has no ad manager.
 */
class EmptyHostListener implements HostListener {
}
