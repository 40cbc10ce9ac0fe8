/*
 * Keeps eight distinct int constants covering 2131689472 through 2131689479; three names repeat
 * LayoutIds fields with other values, and 2131689477 is declared before 2131689476.
 */
package com.ui.resources;

public final class PlaylistIds {
    public static final int playlist__activity_video_play = 2131689472;
    public static final int playlist__element_playlist = 2131689473;
    public static final int playlist__element_playlist_video = 2131689474;
    public static final int playlist__fragment_playlist = 2131689475;
    public static final int playlist__fragment_playlist_video_action_mode = 2131689477;
    public static final int playlist__fragment_playlist_video = 2131689476;
    public static final int playlist__video_importer_selection_mode = 2131689478;
    public static final int playlist__video_importer_std_mode = 2131689479;
}
