package com.player.core.service;

/**
 * An item a player service plays.
 */
public interface MediaItem {
}
