/*
 * Holds a fixed table of named int constants in one final class, with no state, logic or calls;
 * other code only reads the values by qualified name. The 99 values are all distinct and fill
 * every integer from 2130903040 through 2130903138, but declaration order is not numeric order.
 * None of them falls in the ranges used by PlaylistIds or ViewIds, so a value on its own shows
 * which of the three tables it belongs to.
 */
package com.ui.resources;

/**
 * Every field is a static final int initialized with a literal, which makes it a compile-time
 * constant that javac copies into each class reading it, so a changed value here reaches already
 * compiled callers only after they are rebuilt too.
 */
public final class LayoutIds {
    /**
     * Finding a name from a value means scanning the whole list, since neighbouring lines are not
     * numeric neighbours: homeicon is 2130903083, while the lowest value, abs__action_bar_home at
     * 2130903040, sits far below it.
     */
    public static final int homeicon = 2130903083;
    public static final int element_homeicon_wrapper = 2130903077;
    public static final int homeicon_mentos = 2130903084;
    public static final int fragment_embedded_movie_list = 2130903080;
    public static final int element_movie_list_item = 2130903078;
    public static final int movielist__header = 2130903090;
    public static final int bookmarks = 2130903064;
    /**
     * main_container also exists in ViewIds as 2131296444; if both classes are statically imported
     * on demand, the bare name main_container fails to compile as ambiguous, so only the class
     * prefix selects 2130903088.
     */
    public static final int main_container = 2130903088;
    public static final int movielist__homeicon = 2130903091;
    public static final int playlist__element_thumbnail = 2130903106;
    public static final int open_url = 2130903093;
    public static final int element_movie_list_item_ad = 2130903079;
    public static final int dialog_ad__actions_below = 2130903068;
    public static final int dialog_ad__actions_above = 2130903067;
    public static final int dialog_ad__element_header = 2130903070;
    public static final int player__fragment_playlist = 2130903095;
    /**
     * segmented_control, webview, toolbar_bottom and abs__action_mode_bar share their names with
     * ViewIds fields but hold different numbers, e.g. 2130903121 here against 2131296411 there.
     */
    public static final int segmented_control = 2130903121;
    public static final int main = 2130903087;
    public static final int toolbar_bottom_with_news = 2130903127;
    public static final int top_custom_search = 2130903131;
    public static final int element_charge_by_sharing_service = 2130903075;
    public static final int webview_point_video_ad = 2130903138;
    public static final int top_std_search = 2130903134;
    public static final int purchase_table_row = 2130903120;
    public static final int generic_fragment_container = 2130903082;
    public static final int dialog_ad__action_buttons = 2130903066;
    public static final int fragment_segmented_movie_list = 2130903081;
    public static final int movie_list = 2130903089;
    public static final int playlist__fragment_playlist = 2130903111;
    public static final int download_table_row = 2130903074;
    public static final int playlist__dialog_import_progress = 2130903099;
    public static final int movielist__segmented_header = 2130903092;
    public static final int webview = 2130903137;
    public static final int element_google_plus_one = 2130903076;
    public static final int top_wrapper = 2130903136;
    public static final int playlist__element_playlist_item = 2130903104;
    public static final int pref_refresh_point_button = 2130903118;
    public static final int dialog_ad__content_default = 2130903069;
    public static final int toolbar_bottom = 2130903126;
    public static final int point_item_chooser = 2130903115;
    public static final int playlist__element_playlist_video_item = 2130903105;
    public static final int playlist__dialog_playlist_rename = 2130903101;
    public static final int bookmarks_editor = 2130903065;
    public static final int point_items_menu = 2130903116;
    public static final int dialog_charge_by_sharing = 2130903071;
    public static final int playlist__element_video_play_cover_art_view = 2130903108;
    public static final int tabhost = 2130903124;
    public static final int player__fragment_controller = 2130903094;
    /**
     * playlist__activity_video_play is 2130903098 here and 2131689472 in PlaylistIds;
     * playlist__fragment_playlist (2130903111) and playlist__fragment_playlist_video (2130903112)
     * repeat in the same way, so the two classes are not interchangeable.
     */
    public static final int playlist__activity_video_play = 2130903098;
    public static final int playlist__fragment_video_importer_wrapped = 2130903114;
    public static final int toolbar_download_top = 2130903128;
    public static final int toolbar_bookmark_top = 2130903125;
    public static final int playlist__dialog_playlist_create = 2130903100;
    /**
     * The abs__ entries from here through abs__simple_dropdown_hint take the unbroken run
     * 2130903040 to 2130903060, although adhoc_activity_main (2130903063) is declared among them.
     */
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int links_header = 2130903086;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int adhoc_activity_main = 2130903063;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__list_menu_item_checkbox = 2130903050;
    public static final int abs__list_menu_item_icon = 2130903051;
    public static final int abs__list_menu_item_radio = 2130903052;
    public static final int abs__popup_menu_item_layout = 2130903053;
    public static final int abs__screen_action_bar = 2130903054;
    public static final int abs__screen_action_bar_overlay = 2130903055;
    public static final int abs__screen_simple = 2130903056;
    public static final int abs__screen_simple_overlay_action_mode = 2130903057;
    public static final int abs__search_dropdown_item_icons_2line = 2130903058;
    public static final int abs__search_view = 2130903059;
    public static final int abs__simple_dropdown_hint = 2130903060;
    public static final int activity_push_dialog = 2130903061;
    public static final int ad_bottom = 2130903062;
    public static final int sherlock_spinner_item = 2130903123;
    public static final int sherlock_spinner_dropdown_item = 2130903122;
    public static final int links = 2130903085;
    public static final int toolbar_links_top = 2130903129;
    public static final int toolbar_main_top = 2130903130;
    public static final int download = 2130903072;
    public static final int download_list = 2130903073;
    public static final int playlist__activity_playlist = 2130903096;
    public static final int playlist__activity_playlist_video = 2130903097;
    public static final int playlist__dialog_video_cache_rename = 2130903102;
    public static final int playlist__element_playing_playlist_video_item = 2130903103;
    public static final int playlist__element_thumbnail_with_duration = 2130903107;
    public static final int playlist__element_video_play_video_view = 2130903109;
    public static final int playlist__element_video_play_view_pager = 2130903110;
    public static final int playlist__fragment_playlist_video = 2130903112;
    /**
     * The _wrapped variant declared much higher up is 2130903114, exactly one above this
     * 2130903113.
     */
    public static final int playlist__fragment_video_importer = 2130903113;
    public static final int point_items_menu_cell = 2130903117;
    public static final int purchase = 2130903119;
    public static final int top_main_area = 2130903132;
    public static final int top_main_area_with_movie_list = 2130903133;
    /**
     * top_viral closes the list at 2130903135, yet the largest value, 2130903138, is
     * webview_point_video_ad higher up; every number from 2130903040 through 2130903138 is already
     * taken, so values stay distinct only while a new entry avoids that whole block.
     */
    public static final int top_viral = 2130903135;
}
