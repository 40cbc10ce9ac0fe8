/*
 * Lets the visible fragment consume Back; returning true means it was handled.
 */
package com.app.download;

public interface BackPressHandler {

    boolean handleBack();

}
