package io.nurse.account;

/**
 * Holds only compile-time int constants, so javac copies each value into every class that reads
 * it. Changing a value here does not reach already compiled callers until they are rebuilt as
 * well. Because they are constant expressions, the fields can also serve as switch case labels and
 * annotation arguments, which a computed or non-final field could not.
 */
public final class R2 {
  /**
   * Fields are sorted by name in plain character-code order and numbered in that same order,
   * exactly one apart, with no gaps or repeats. A field's value is therefore 0x257C plus its
   * position counted from zero. The last is 0x2698, and 0x2698 − 0x257C = 0x11C = 284, so the
   * block holds 285 distinct values. Adding a name anywhere but at the end means either breaking
   * that order or renumbering every field after it. Renumbering changes values that callers may
   * already have inlined.
   */
  public static final class style {
    /**
     * Numbering starts at 0x257C rather than zero, so no field in this class is 0, the default of
     * an unset int.
     */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x257C;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x257D;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x257E;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x257F;
    public static final int ShapeAppearanceOverlay = 0x2580;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x2581;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 0x2582;
    public static final int ShapeAppearanceOverlay_Cut = 0x2583;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x2584;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x2585;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x2586;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x2587;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x2588;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x2589;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x258A;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x258B;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x258C;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 0x258D;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x258E;
    /**
     * This name sorts after every ShapeAppearanceOverlay name because '_' (0x5F) comes after 'O'
     * (0x4F). The numbering follows that order, so 0x258F here is one past the 0x258E just above.
     */
    public static final int ShapeAppearance_MaterialComponents = 0x258F;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x2590;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x2591;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x2592;
    public static final int ShapeAppearance_MaterialComponents_Test = 0x2593;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x2594;
    public static final int SmartRefreshStyle = 0x2595;
    public static final int Splash_Theme1 = 0x2596;
    public static final int Splash_Theme2 = 0x2597;
    public static final int SwipeBackLayout = 0x2598;
    public static final int SwitchBlueMedium = 0x2599;
    public static final int TRTCCallingCountryCodeDialog = 0x259A;
    public static final int TUIBaseLightTheme = 0x259B;
    public static final int TUIBaseLivelyTheme = 0x259C;
    public static final int TUIBaseSeriousTheme = 0x259D;
    public static final int TUIChatLightTheme = 0x259E;
    public static final int TUIChatLivelyTheme = 0x259F;
    public static final int TUIChatSeriousTheme = 0x25A0;
    public static final int TUIContactLightTheme = 0x25A1;
    public static final int TUIContactLivelyTheme = 0x25A2;
    public static final int TUIContactSeriousTheme = 0x25A3;
    public static final int TUIKit_AlertDialogStyle = 0x25A4;
    /**
     * Tab_txt follows the all-capital prefixes above it because uppercase letters sort before
     * lowercase. The second letter of the name above is 'U' (0x55), and here it is 'a' (0x61).
     */
    public static final int Tab_txt = 0x25A5;
    public static final int TestStyleWithLineHeight = 0x25A6;
    public static final int TestStyleWithLineHeightAppearance = 0x25A7;
    public static final int TestStyleWithThemeLineHeightAttribute = 0x25A8;
    public static final int TestStyleWithoutLineHeight = 0x25A9;
    public static final int TestThemeWithLineHeight = 0x25AA;
    public static final int TestThemeWithLineHeightDisabled = 0x25AB;
    /**
     * Test_ names follow TestThemeWithLineHeightDisabled because '_' sorts after 'T'. Keep any new
     * Test_ name inside this run so the numbering stays in name order.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x25AC;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x25AD;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x25AE;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x25AF;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x25B0;
    public static final int TextAppearance_AppCompat = 0x25B1;
    public static final int TextAppearance_AppCompat_Body1 = 0x25B2;
    public static final int TextAppearance_AppCompat_Body2 = 0x25B3;
    public static final int TextAppearance_AppCompat_Button = 0x25B4;
    public static final int TextAppearance_AppCompat_Caption = 0x25B5;
    public static final int TextAppearance_AppCompat_Display1 = 0x25B6;
    public static final int TextAppearance_AppCompat_Display2 = 0x25B7;
    public static final int TextAppearance_AppCompat_Display3 = 0x25B8;
    public static final int TextAppearance_AppCompat_Display4 = 0x25B9;
    public static final int TextAppearance_AppCompat_Headline = 0x25BA;
    public static final int TextAppearance_AppCompat_Inverse = 0x25BB;
    public static final int TextAppearance_AppCompat_Large = 0x25BC;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x25BD;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x25BE;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x25BF;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x25C0;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x25C1;
    public static final int TextAppearance_AppCompat_Medium = 0x25C2;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x25C3;
    public static final int TextAppearance_AppCompat_Menu = 0x25C4;
    public static final int TextAppearance_AppCompat_Notification = 0x25C5;
    public static final int TextAppearance_AppCompat_Notification_Info = 0x25C6;
    public static final int TextAppearance_AppCompat_Notification_Info_Media = 0x25C7;
    public static final int TextAppearance_AppCompat_Notification_Line2 = 0x25C8;
    public static final int TextAppearance_AppCompat_Notification_Line2_Media = 0x25C9;
    public static final int TextAppearance_AppCompat_Notification_Media = 0x25CA;
    public static final int TextAppearance_AppCompat_Notification_Time = 0x25CB;
    public static final int TextAppearance_AppCompat_Notification_Time_Media = 0x25CC;
    public static final int TextAppearance_AppCompat_Notification_Title = 0x25CD;
    public static final int TextAppearance_AppCompat_Notification_Title_Media = 0x25CE;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x25CF;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x25D0;
    public static final int TextAppearance_AppCompat_Small = 0x25D1;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x25D2;
    public static final int TextAppearance_AppCompat_Subhead = 0x25D3;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x25D4;
    public static final int TextAppearance_AppCompat_Title = 0x25D5;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x25D6;
    public static final int TextAppearance_AppCompat_Tooltip = 0x25D7;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x25D8;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x25D9;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x25DA;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x25DB;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x25DC;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x25DD;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x25DE;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x25DF;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x25E0;
    public static final int TextAppearance_AppCompat_Widget_Button = 0x25E1;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x25E2;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x25E3;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x25E4;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x25E5;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x25E6;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x25E7;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x25E8;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x25E9;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x25EA;
    public static final int TextAppearance_Compat_Notification = 0x25EB;
    public static final int TextAppearance_Compat_Notification_Info = 0x25EC;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x25ED;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x25EE;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x25EF;
    public static final int TextAppearance_Compat_Notification_Media = 0x25F0;
    public static final int TextAppearance_Compat_Notification_Time = 0x25F1;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x25F2;
    public static final int TextAppearance_Compat_Notification_Title = 0x25F3;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x25F4;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x25F5;
    public static final int TextAppearance_Design_Counter = 0x25F6;
    public static final int TextAppearance_Design_Counter_Overflow = 0x25F7;
    public static final int TextAppearance_Design_Error = 0x25F8;
    public static final int TextAppearance_Design_HelperText = 0x25F9;
    public static final int TextAppearance_Design_Hint = 0x25FA;
    public static final int TextAppearance_Design_Placeholder = 0x25FB;
    public static final int TextAppearance_Design_Prefix = 0x25FC;
    public static final int TextAppearance_Design_Snackbar_Message = 0x25FD;
    public static final int TextAppearance_Design_Suffix = 0x25FE;
    public static final int TextAppearance_Design_Tab = 0x25FF;
    /**
     * Worked example of the position rule: this field sits 132 places below the first, and 0x257C
     * + 132 = 0x257C + 0x84 = 0x2600.
     */
    public static final int TextAppearance_MaterialComponents_Badge = 0x2600;
    public static final int TextAppearance_MaterialComponents_Body1 = 0x2601;
    public static final int TextAppearance_MaterialComponents_Body2 = 0x2602;
    public static final int TextAppearance_MaterialComponents_Button = 0x2603;
    public static final int TextAppearance_MaterialComponents_Caption = 0x2604;
    public static final int TextAppearance_MaterialComponents_Chip = 0x2605;
    public static final int TextAppearance_MaterialComponents_Headline1 = 0x2606;
    public static final int TextAppearance_MaterialComponents_Headline2 = 0x2607;
    public static final int TextAppearance_MaterialComponents_Headline3 = 0x2608;
    public static final int TextAppearance_MaterialComponents_Headline4 = 0x2609;
    public static final int TextAppearance_MaterialComponents_Headline5 = 0x260A;
    public static final int TextAppearance_MaterialComponents_Headline6 = 0x260B;
    public static final int TextAppearance_MaterialComponents_Overline = 0x260C;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x260D;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x260E;
    public static final int TextAppearance_MaterialComponents_Tab = 0x260F;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 0x2610;
    public static final int TextAppearance_MaterialComponents_Tooltip = 0x2611;
    public static final int TextAppearance_StatusBar_EventContent = 0x2612;
    public static final int TextAppearance_StatusBar_EventContent_Info = 0x2613;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x2614;
    public static final int TextAppearance_StatusBar_EventContent_Time = 0x2615;
    public static final int TextAppearance_StatusBar_EventContent_Title = 0x2616;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x2617;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x2618;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x2619;
    public static final int TextAppearance_Xapp_TextInputLayout_HintText = 0x261A;
    public static final int TextAppearance_Xapp_Toolbar = 0x261B;
    /**
     * This name precedes the ThemeOverlay_ group because 'C' sorts before '_'. Moving it would
     * break the one-step numbering that runs from 0x261B above to 0x261D below.
     */
    public static final int ThemeOverlayColorAccentRed = 0x261C;
    public static final int ThemeOverlay_AppCompat = 0x261D;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x261E;
    public static final int ThemeOverlay_AppCompat_Dark = 0x261F;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x2620;
    public static final int ThemeOverlay_AppCompat_DayNight = 0x2621;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x2622;
    public static final int ThemeOverlay_AppCompat_Dialog = 0x2623;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x2624;
    public static final int ThemeOverlay_AppCompat_Light = 0x2625;
    public static final int ThemeOverlay_Design_TextInputEditText = 0x2626;
    public static final int ThemeOverlay_MaterialComponents = 0x2627;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x2628;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x2629;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x262A;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x262B;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x262C;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x262D;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x262E;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x262F;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x2630;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x2631;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x2632;
    public static final int ThemeOverlay_MaterialComponents_Dark = 0x2633;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x2634;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x2635;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 0x2636;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x2637;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x2638;
    public static final int ThemeOverlay_MaterialComponents_Light = 0x2639;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 0x263A;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x263B;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x263C;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x263D;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x263E;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x263F;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x2640;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x2641;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x2642;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x2643;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x2644;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x2645;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x2646;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x2647;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x2648;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x2649;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x264A;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x264B;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x264C;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x264D;
    /**
     * Theme_ names come after the whole ThemeOverlay group. After the shared "Theme", the next
     * character is '_' here and 'O' there, and 'O' sorts first.
     */
    public static final int Theme_AppCompat = 0x264E;
    public static final int Theme_AppCompat_CompactMenu = 0x264F;
    public static final int Theme_AppCompat_DayNight = 0x2650;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x2651;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x2652;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x2653;
    /**
     * Dialog_Alert sorts after DialogWhenLarge because 'W' (0x57) is below '_' (0x5F). The same
     * rule places each Dialog_ variant after its DialogWhenLarge sibling, here and in the groups
     * below.
     */
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x2654;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x2655;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x2656;
    public static final int Theme_AppCompat_Dialog = 0x2657;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x2658;
    public static final int Theme_AppCompat_Dialog_Alert = 0x2659;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x265A;
    public static final int Theme_AppCompat_Empty = 0x265B;
    public static final int Theme_AppCompat_Light = 0x265C;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x265D;
    public static final int Theme_AppCompat_Light_Dialog = 0x265E;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x265F;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x2660;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x2661;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x2662;
    public static final int Theme_AppCompat_NoActionBar = 0x2663;
    public static final int Theme_Bsekhkapp = 0x2664;
    public static final int Theme_Bsekhkapp_AppBarOverlay = 0x2665;
    public static final int Theme_Bsekhkapp_PopupOverlay = 0x2666;
    public static final int Theme_Design = 0x2667;
    public static final int Theme_Design_BottomSheetDialog = 0x2668;
    public static final int Theme_Design_Light = 0x2669;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x266A;
    public static final int Theme_Design_Light_NoActionBar = 0x266B;
    public static final int Theme_Design_NoActionBar = 0x266C;
    public static final int Theme_MaterialComponents = 0x266D;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 0x266E;
    public static final int Theme_MaterialComponents_Bridge = 0x266F;
    public static final int Theme_MaterialComponents_CompactMenu = 0x2670;
    public static final int Theme_MaterialComponents_DayNight = 0x2671;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x2672;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 0x2673;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x2674;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x2675;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 0x2676;
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x2677;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x2678;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x2679;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x267A;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x267B;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x267C;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x267D;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x267E;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x267F;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x2680;
    public static final int Theme_MaterialComponents_Dialog = 0x2681;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 0x2682;
    public static final int Theme_MaterialComponents_Dialog_Alert = 0x2683;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x2684;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 0x2685;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x2686;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x2687;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x2688;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x2689;
    public static final int Theme_MaterialComponents_Light = 0x268A;
    public static final int Theme_MaterialComponents_Light_BarSize = 0x268B;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x268C;
    public static final int Theme_MaterialComponents_Light_Bridge = 0x268D;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x268E;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x268F;
    public static final int Theme_MaterialComponents_Light_Dialog = 0x2690;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x2691;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x2692;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x2693;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x2694;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x2695;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x2696;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x2697;
    /**
     * Last value. A name that sorts after this one can be appended as 0x2699 without changing any
     * existing value here.
     */
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x2698;
  }
}
