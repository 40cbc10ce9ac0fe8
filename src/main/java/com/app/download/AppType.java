package com.app.download;

/**
 * Kind of build; Clipper builds always search video.
 */
public enum AppType {
    /**
     * Clipper builds always search video.
     */
    Standard, Clipper
}
