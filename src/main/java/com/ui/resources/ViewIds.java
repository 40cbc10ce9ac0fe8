/*
 * Declares 203 int constants in one final class with no behaviour, read by other code through
 * qualified names. Their values are distinct and cover every integer from 2131296256 through
 * 2131296458 without a gap, though they are listed in no numeric order. As in the other two
 * tables, each field is a compile-time constant that javac inlines into the classes reading it, so
 * an edit here reaches only classes compiled afterwards.
 */
package com.ui.resources;

public final class ViewIds {
    /**
     * Related-looking names are not grouped in value order; for instance text_filesize 2131296385
     * and text_duration 2131296386 are one apart but declared in reverse order.
     */
    public static final int text_title = 2131296376;
    public static final int open_url_location = 2131296370;
    public static final int back = 2131296424;
    /**
     * webview here is 2131296367 while LayoutIds.webview is 2130903137; main_container,
     * segmented_control, toolbar_bottom and abs__action_mode_bar below are likewise shared names
     * with different values, so the class qualifier decides which number a reader gets.
     */
    public static final int webview = 2131296367;
    public static final int show_all = 2131296369;
    public static final int selectAllButton = 2131296364;
    public static final int searchText = 2131296437;
    public static final int cover_art = 2131296395;
    public static final int frame_controller = 2131296379;
    /**
     * progressBar (2131296380) and progressbar (2131296350) differ only in letter case; Java
     * treats them as two separate fields, so a one-letter case slip silently yields the other
     * number instead of a compile error.
     */
    public static final int progressBar = 2131296380;
    public static final int progressText = 2131296381;
    public static final int edit_playlist_name = 2131296383;
    public static final int edit_title = 2131296384;
    public static final int text_duration = 2131296386;
    public static final int text_filesize = 2131296385;
    public static final int plus_one_button = 2131296354;
    public static final int button_popular = 2131296287;
    public static final int progressbar = 2131296350;
    public static final int loading_indicator = 2131296348;
    public static final int filename = 2131296349;
    public static final int item = 2131296355;
    public static final int main_container = 2131296444;
    /**
     * The menu_ fields other than menu_icons and the menu_icon_ ones fill exactly 2131296448
     * through 2131296458, while menu_icons and the menu_icon_ fields take 2131296438 through
     * 2131296443.
     */
    public static final int menu_icon_moreapps = 2131296439;
    public static final int menu_icon_facebook = 2131296443;
    public static final int menu_icon_twitter = 2131296442;
    public static final int menu_rename = 2131296450;
    public static final int menu_select_all = 2131296457;
    public static final int disableHome = 2131296273;
    public static final int wrap_content = 2131296274;
    public static final int abs__home = 2131296282;
    public static final int abs__textButton = 2131296301;
    public static final int abs__activity_chooser_view_content = 2131296303;
    public static final int abs__content = 2131296316;
    public static final int abs__search_plate = 2131296326;
    public static final int abs__search_src_text = 2131296327;
    public static final int abs__search_voice_btn = 2131296331;
    public static final int textView = 2131296353;
    public static final int button_new = 2131296286;
    public static final int download_info = 2131296290;
    public static final int top_use_adless_app = 2131296297;
    public static final int text_author_name = 2131296295;
    public static final int twitter = 2131296343;
    public static final int fragmentContainer = 2131296345;
    public static final int home_icon_ad = 2131296363;
    public static final int listview = 2131296362;
    public static final int sponsored = 2131296360;
    public static final int thumbnail = 2131296356;
    public static final int status = 2131296351;
    public static final int facebook = 2131296344;
    /**
     * button_previous 2131296371 is one below button_next 2131296372 though declared after it;
     * button_shuffle_mode and button_repeat_mode follow at 2131296373 and 2131296374.
     */
    public static final int button_next = 2131296372;
    public static final int button_previous = 2131296371;
    public static final int button_shuffle_mode = 2131296373;
    public static final int button_repeat_mode = 2131296374;
    public static final int empty = 2131296346;
    public static final int empty_indicator = 2131296347;
    public static final int checkbox = 2131296387;
    public static final int play_on_thumb = 2131296394;
    public static final int cancelButton = 2131296382;
    public static final int fragment_movie_list = 2131296436;
    public static final int image_drag = 2131296391;
    /**
     * none, normal, satellite, terrain, hybrid, listMode, tabMode, useLogo, showHome, homeAsUp,
     * showTitle, showCustom and disableHome fill 2131296261 through 2131296273 one apart, although
     * they are declared in scattered places.
     */
    public static final int none = 2131296261;
    public static final int normal = 2131296262;
    public static final int listMode = 2131296266;
    public static final int bookmarks_editor_name = 2131296337;
    public static final int drawer_layout = 2131296333;
    public static final int left_drawer = 2131296335;
    public static final int bookmarks_editor_location = 2131296338;
    /**
     * main_radio 2131296412 down to text 2131296407 are declared one apart in descending numeric
     * order.
     */
    public static final int main_radio = 2131296412;
    public static final int segmented_control = 2131296411;
    public static final int prompt = 2131296410;
    public static final int refresh = 2131296409;
    public static final int subtext = 2131296408;
    public static final int text = 2131296407;
    public static final int currentPoint = 2131296405;
    public static final int text_cache_size = 2131296392;
    public static final int videosOnDevice = 2131296418;
    /**
     * The titlebar fields span 2131296417 to 2131296429, but unrelated names fill gaps inside that
     * span, e.g. playlist 2131296419 and back 2131296424.
     */
    public static final int titlebarPlay = 2131296428;
    public static final int titlebarHistory = 2131296420;
    public static final int toolbar_bottom = 2131296416;
    public static final int titlebarShare = 2131296417;
    public static final int playlist = 2131296419;
    public static final int titlebarSettings = 2131296421;
    public static final int toolbar_container = 2131296445;
    public static final int menu_icons = 2131296438;
    public static final int titleBar = 2131296423;
    public static final int text_video_title = 2131296393;
    public static final int backButton = 2131296368;
    public static final int frame_video_view = 2131296377;
    public static final int frame_view_pager = 2131296378;
    public static final int text_video_count = 2131296390;
    public static final int image_thumbnail = 2131296388;
    public static final int button_fullscreen = 2131296375;
    public static final int exitSelectionModeButton = 2131296403;
    public static final int button_menu = 2131296389;
    public static final int menu_cancel = 2131296452;
    public static final int menu_remove = 2131296451;
    public static final int menu_play = 2131296449;
    public static final int dialog_ad__button_secondary = 2131296289;
    /**
     * clickRemove holds the table's lowest value, 2131296256; together with flingRemove, onDown,
     * onMove and onLongPress it forms the run 2131296256 through 2131296260.
     */
    public static final int clickRemove = 2131296256;
    public static final int menu_close_fullscreen_video = 2131296448;
    public static final int button_search = 2131296430;
    public static final int enterSelectionModeButton = 2131296401;
    public static final int fragment = 2131296291;
    public static final int auxTextView = 2131296365;
    public static final int webviewProgressBar = 2131296366;
    public static final int dialog_ad__adview_container = 2131296340;
    public static final int container_webview = 2131296446;
    public static final int flingRemove = 2131296257;
    public static final int top_app_description = 2131296433;
    public static final int dialog_ad__button_primary = 2131296288;
    public static final int native_ad = 2131296358;
    public static final int frame_content = 2131296334;
    public static final int menu_add = 2131296453;
    public static final int onMove = 2131296259;
    public static final int menu_copy = 2131296456;
    public static final int onDown = 2131296258;
    public static final int image_logo = 2131296431;
    public static final int menu_icon_about = 2131296440;
    public static final int adViewContainer = 2131296332;
    public static final int onLongPress = 2131296260;
    public static final int menu_multi_edit_mode = 2131296454;
    public static final int extra_actions_container = 2131296435;
    public static final int menu_move = 2131296455;
    /**
     * The four TAG_ constants occupy 2131296276 through 2131296279, between AdTickerLayout at
     * 2131296275 and abs__action_menu_divider at 2131296280, though they are declared out of that
     * order.
     */
    public static final int TAG_PLAYLIST_NAME = 2131296278;
    public static final int abs__up = 2131296285;
    public static final int TAG_VIDEO_CACHE_ID = 2131296279;
    public static final int TAG_PLAYLIST_ID = 2131296276;
    public static final int TAG_PLAYLIST_MEMBER_INFO = 2131296277;
    public static final int abs__action_menu_divider = 2131296280;
    public static final int performImportButton = 2131296404;
    public static final int AdTickerLayout = 2131296275;
    public static final int menu_import = 2131296458;
    public static final int menu_icon_help = 2131296441;
    public static final int pager_title_strip = 2131296398;
    public static final int title = 2131296357;
    public static final int thumbnailContainer = 2131296359;
    public static final int top_hide_ad = 2131296296;
    public static final int watch_video_ad = 2131296447;
    public static final int titlebarNews = 2131296422;
    public static final int dialog_ad__close = 2131296341;
    public static final int toolbar_top = 2131296399;
    public static final int titlebarTop = 2131296426;
    /**
     * home_icon_ad_mentos (2131296292) lies far from home_icon_ad (2131296363), so a shared prefix
     * says nothing about how close two values are.
     */
    public static final int home_icon_ad_mentos = 2131296292;
    public static final int toolbarItems_std = 2131296400;
    public static final int toolbarItems_selection = 2131296402;
    public static final int homeAsUp = 2131296270;
    public static final int radioButton_video = 2131296293;
    public static final int radioButton_web = 2131296294;
    /**
     * radio_search, radio_history and radio_setting take 2131296413 to 2131296415, straight after
     * main_radio's 2131296412, while radioButton_video and radioButton_web just above sit much
     * lower at 2131296293 and 2131296294.
     */
    public static final int radio_search = 2131296413;
    public static final int radio_history = 2131296414;
    public static final int radio_setting = 2131296415;
    /**
     * All abs__ values lie between 2131296280 and 2131296331, but other names break the run, e.g.
     * button_new at 2131296286 and edit_query at 2131296320.
     */
    public static final int abs__action_bar = 2131296314;
    public static final int abs__action_bar_container = 2131296313;
    public static final int abs__action_bar_subtitle = 2131296299;
    public static final int abs__action_bar_title = 2131296298;
    public static final int abs__action_context_bar = 2131296315;
    public static final int abs__action_menu_presenter = 2131296281;
    public static final int abs__action_mode_bar = 2131296319;
    public static final int abs__action_mode_bar_stub = 2131296318;
    public static final int abs__action_mode_close_button = 2131296302;
    public static final int abs__checkbox = 2131296310;
    public static final int abs__default_activity_button = 2131296306;
    public static final int abs__expand_activities_button = 2131296304;
    public static final int abs__icon = 2131296308;
    public static final int abs__image = 2131296305;
    public static final int abs__imageButton = 2131296300;
    public static final int abs__list_item = 2131296307;
    public static final int abs__progress_circular = 2131296283;
    public static final int abs__progress_horizontal = 2131296284;
    public static final int abs__radio = 2131296311;
    public static final int abs__search_badge = 2131296322;
    public static final int abs__search_bar = 2131296321;
    public static final int abs__search_button = 2131296323;
    public static final int abs__search_close_btn = 2131296328;
    public static final int abs__search_edit_frame = 2131296324;
    public static final int abs__search_go_btn = 2131296330;
    public static final int abs__search_mag_icon = 2131296325;
    public static final int abs__shortcut = 2131296312;
    public static final int abs__split_action_bar = 2131296317;
    public static final int abs__submit_area = 2131296329;
    public static final int abs__title = 2131296309;
    public static final int dialog_ad__actions_container = 2131296339;
    public static final int dialog_ad__title = 2131296342;
    public static final int downloadButton = 2131296425;
    public static final int edit_query = 2131296320;
    public static final int hybrid = 2131296265;
    public static final int imageButton = 2131296352;
    /**
     * listView (2131296406) and listview (2131296362) are another pair that differ only in case,
     * like progressBar and progressbar, each name mapping to its own value.
     */
    public static final int listView = 2131296406;
    public static final int movie_list_container = 2131296361;
    public static final int pager = 2131296397;
    public static final int rootView = 2131296336;
    public static final int satellite = 2131296263;
    public static final int scrollView1 = 2131296432;
    public static final int search_container = 2131296434;
    public static final int showCustom = 2131296272;
    public static final int showHome = 2131296269;
    public static final int showTitle = 2131296271;
    public static final int tabMode = 2131296267;
    public static final int terrain = 2131296264;
    public static final int titlebarBookmarks = 2131296427;
    public static final int titlebarDownload = 2131296429;
    public static final int useLogo = 2131296268;
    /**
     * video (2131296396) ends the list but not the range; the largest value, 2131296458, is
     * menu_import, so the maximum in use cannot be read off the last line.
     */
    public static final int video = 2131296396;
}
