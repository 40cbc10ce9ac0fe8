/*
 * Maps 109 names to distinct int constants whose values rise by exactly one per declaration, from
 * 2131623936 to 2131624044. Names are declared in ASCII order, so uppercase names come first, then
 * the single name starting with an underscore, then the lowercase names. Each field is a static
 * final int set from a literal, so the compiler copies its value into every class that reads it.
 * Changing a value here takes effect in those classes only after they are recompiled. The class
 * holds no state and has no methods.
 */
package com.ui.resources;

/**
 * Declared final so it cannot be subclassed; callers read its fields statically, as
 * ThemeIds.AppTheme.
 */
public final class ThemeIds {
    /**
     * Lowest value in the class; every later field equals this plus its position, so
     * AppTheme_MainActivity, the fourth field, is 2131623936 + 3 = 2131623939.
     */
    public static final int AppBaseTheme = 2131623936;
    public static final int AppTheme = 2131623937;
    public static final int AppTheme_ActionBar_Overlay = 2131623938;
    public static final int AppTheme_MainActivity = 2131623939;
    public static final int AppTheme_MainActivity_ActionBarOverlay = 2131623940;
    /**
     * Names sharing a prefix sit together with adjacent values, as BarButton at 2131623941 and
     * BarButton_Back at 2131623942, because a name that is a prefix of another sorts first.
     */
    public static final int BarButton = 2131623941;
    public static final int BarButton_Back = 2131623942;
    public static final int CustomProgressBarHorizontal = 2131623943;
    public static final int DialogAdButtonBar = 2131623944;
    public static final int DialogAdButtonBarButton = 2131623945;
    /**
     * Three underscores follow the prefix in this group, and its entries keep the same ASCII
     * order, which puts Sherlock___TextAppearance_Small before Sherlock___Theme since e precedes
     * h.
     */
    public static final int Sherlock___TextAppearance_Small = 2131623946;
    public static final int Sherlock___Theme = 2131623947;
    public static final int Sherlock___Theme_DarkActionBar = 2131623948;
    public static final int Sherlock___Theme_Light = 2131623949;
    public static final int Sherlock___Widget_ActionBar = 2131623950;
    public static final int Sherlock___Widget_ActionMode = 2131623951;
    public static final int Sherlock___Widget_ActivityChooserView = 2131623952;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131623953;
    public static final int Sherlock___Widget_Holo_ListView = 2131623954;
    public static final int Sherlock___Widget_Holo_Spinner = 2131623955;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131623956;
    /**
     * The TextAppearance_ block runs from here through 2131623982, 26 values, and its Light
     * variants come before the plain SearchResult entry because L sorts before S.
     */
    public static final int TextAppearance_Sherlock = 2131623957;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131623958;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131623959;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131623960;
    public static final int TextAppearance_Sherlock_Light_Small = 2131623961;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131623962;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131623963;
    public static final int TextAppearance_Sherlock_SearchResult = 2131623964;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131623965;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131623966;
    public static final int TextAppearance_Sherlock_Small = 2131623967;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131623968;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131623969;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131623970;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131623971;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131623972;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131623973;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131623974;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131623975;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131623976;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131623977;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131623978;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131623979;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131623980;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131623981;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131623982;
    /**
     * Theme_ names follow the TextAppearance_ block because h sorts after e, and
     * TopScreenSearchBox follows them because o sorts after h.
     */
    public static final int Theme_Sherlock = 2131623983;
    public static final int Theme_Sherlock_Light = 2131623984;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131623985;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131623986;
    public static final int Theme_Sherlock_NoActionBar = 2131623987;
    public static final int TopScreenSearchBox = 2131623988;
    public static final int TopScreenSearchBox_EditText = 2131623989;
    /**
     * Widget alone precedes every Widget_ name, since a name that is a prefix of another sorts
     * first; it takes 2131623990.
     */
    public static final int Widget = 2131623990;
    public static final int Widget_Sherlock_ActionBar = 2131623991;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131623992;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131623993;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131623994;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131623995;
    public static final int Widget_Sherlock_ActionButton = 2131623996;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131623997;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131623998;
    public static final int Widget_Sherlock_ActionMode = 2131623999;
    /**
     * Values cross from 2131623999 to 2131624000 here with no gap, so the step of one holds across
     * the digit rollover.
     */
    public static final int Widget_Sherlock_ActivityChooserView = 2131624000;
    public static final int Widget_Sherlock_Button_Small = 2131624001;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131624002;
    /**
     * Light variants of the widget names start here and end at 2131624027, after which the
     * non-Light names resume with ListPopupWindow, because g in Light sorts before s in List.
     */
    public static final int Widget_Sherlock_Light_ActionBar = 2131624003;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131624004;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131624005;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131624006;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131624007;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131624008;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131624009;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131624010;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131624011;
    public static final int Widget_Sherlock_Light_ActionButton = 2131624012;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131624013;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131624014;
    public static final int Widget_Sherlock_Light_ActionMode = 2131624015;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131624016;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131624017;
    public static final int Widget_Sherlock_Light_Button_Small = 2131624018;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131624019;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131624020;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131624021;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131624022;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131624023;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131624024;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131624025;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131624026;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131624027;
    public static final int Widget_Sherlock_ListPopupWindow = 2131624028;
    public static final int Widget_Sherlock_ListView_DropDown = 2131624029;
    public static final int Widget_Sherlock_PopupMenu = 2131624030;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131624031;
    public static final int Widget_Sherlock_ProgressBar = 2131624032;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131624033;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131624034;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131624035;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131624036;
    /**
     * This is the only name starting with an underscore; ASCII places the underscore (95) after
     * every uppercase letter and before every lowercase one, so it follows all Widget names and
     * precedes main_menu_button.
     */
    public static final int _top_button = 2131624037;
    public static final int main_menu_button = 2131624038;
    /**
     * menu_icon_button precedes menu_icons_layout because the underscore (95) sorts before s
     * (115); the viral_ pair at the end follows the same rule.
     */
    public static final int menu_icon_button = 2131624039;
    public static final int menu_icons_layout = 2131624040;
    public static final int tab_bottom_button = 2131624041;
    public static final int top_button = 2131624042;
    public static final int viral_menu_icon_button = 2131624043;
    /**
     * Highest value, 2131624044, which is 2131623936 + 108 and sits 15859603 below
     * Integer.MAX_VALUE, so more consecutive values still fit in an int. Appending a name after
     * this line only needs 2131624045. Inserting a name at its sorted place earlier would mean
     * renumbering every later field to keep the run consecutive.
     */
    public static final int viral_menu_icons_layout = 2131624044;
}
