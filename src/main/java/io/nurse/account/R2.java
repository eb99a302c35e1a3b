package io.nurse.account;

// Holds the inner styleable class with its integer attribute index constants.
public final class R2 {
    /**
     * The nested class only groups constants and declares no members other than them. Every value
     * is a compile-time int constant, so javac copies it into each class that reads it. Changing a
     * number here has no effect on those classes until they are recompiled too.
     */
    public static final class styleable {
        /**
         * Values start at 10159 and rise by exactly one per line, in declaration order, up to
         * 10490 on the last line. That makes 332 distinct numbers for 332 names. Adding a name in
         * the middle means shifting every later value or breaking that run.
         */
        public static final int ActionBar_background = 10159;
        public static final int ActionBar_backgroundSplit = 10160;
        public static final int ActionBar_backgroundStacked = 10161;
        public static final int ActionBar_contentInsetEnd = 10162;
        public static final int ActionBar_contentInsetEndWithActions = 10163;
        public static final int ActionBar_contentInsetLeft = 10164;
        public static final int ActionBar_contentInsetRight = 10165;
        public static final int ActionBar_contentInsetStart = 10166;
        public static final int ActionBar_contentInsetStartWithNavigation = 10167;
        public static final int ActionBar_customNavigationLayout = 10168;
        public static final int ActionBar_displayOptions = 10169;
        public static final int ActionBar_divider = 10170;
        public static final int ActionBar_elevation = 10171;
        public static final int ActionBar_height = 10172;
        public static final int ActionBar_hideOnContentScroll = 10173;
        public static final int ActionBar_homeAsUpIndicator = 10174;
        public static final int ActionBar_homeLayout = 10175;
        public static final int ActionBar_icon = 10176;
        public static final int ActionBar_indeterminateProgressStyle = 10177;
        public static final int ActionBar_itemPadding = 10178;
        public static final int ActionBar_logo = 10179;
        public static final int ActionBar_navigationMode = 10180;
        public static final int ActionBar_popupTheme = 10181;
        public static final int ActionBar_progressBarPadding = 10182;
        public static final int ActionBar_progressBarStyle = 10183;
        public static final int ActionBar_subtitle = 10184;
        public static final int ActionBar_subtitleTextStyle = 10185;
        public static final int ActionBar_title = 10186;
        public static final int ActionBar_titleTextStyle = 10187;
        /**
         * The part before the first underscore is not always a single word. ActionBarLayout sorts
         * after every ActionBar_ name and gets the next number, 10188, so the two groups stay
         * separate.
         */
        public static final int ActionBarLayout_android_layout_gravity = 10188;
        public static final int ActionMenuItemView_android_minWidth = 10189;
        public static final int ActionMode_background = 10190;
        public static final int ActionMode_backgroundSplit = 10191;
        public static final int ActionMode_closeItemLayout = 10192;
        public static final int ActionMode_height = 10193;
        public static final int ActionMode_subtitleTextStyle = 10194;
        public static final int ActionMode_titleTextStyle = 10195;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 10196;
        public static final int ActivityChooserView_initialActivityCount = 10197;
        public static final int AdImageView_adAspect = 10198;
        public static final int AdRelativeLayout_adAspect = 10199;
        public static final int AlertDialog_android_layout = 10200;
        public static final int AlertDialog_buttonIconDimen = 10201;
        public static final int AlertDialog_buttonPanelSideLayout = 10202;
        public static final int AlertDialog_listItemLayout = 10203;
        public static final int AlertDialog_listLayout = 10204;
        public static final int AlertDialog_multiChoiceItemLayout = 10205;
        public static final int AlertDialog_showTitle = 10206;
        public static final int AlertDialog_singleChoiceItemLayout = 10207;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 10208;
        public static final int AnimatedStateListDrawableCompat_android_dither = 10209;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 10210;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 10211;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 10212;
        public static final int AnimatedStateListDrawableCompat_android_visible = 10213;
        public static final int AnimatedStateListDrawableItem_android_drawable = 10214;
        public static final int AnimatedStateListDrawableItem_android_id = 10215;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 10216;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 10217;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 10218;
        public static final int AnimatedStateListDrawableTransition_android_toId = 10219;
        public static final int AppBarLayout_android_background = 10220;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 10221;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 10222;
        /**
         * The same attribute suffix can appear under several prefixes, each with its own value.
         * For example, ActionBar_elevation is 10171, AppBarLayout_elevation is 10223 and
         * BottomAppBar_elevation is 10487. Code reading one must not assume it matches the others.
         */
        public static final int AppBarLayout_elevation = 10223;
        public static final int AppBarLayout_expanded = 10224;
        public static final int AppBarLayout_liftOnScroll = 10225;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 10226;
        public static final int AppBarLayout_statusBarForeground = 10227;
        /**
         * AppBarLayoutStates is its own prefix, followed by state_ names. It comes after the plain
         * AppBarLayout_ names (10220 to 10227) and takes 10228 to 10231.
         */
        public static final int AppBarLayoutStates_state_collapsed = 10228;
        public static final int AppBarLayoutStates_state_collapsible = 10229;
        public static final int AppBarLayoutStates_state_liftable = 10230;
        public static final int AppBarLayoutStates_state_lifted = 10231;
        /**
         * This prefix has an underscore inside it (AppBarLayout_Layout), so splitting a name at
         * the first underscore gives AppBarLayout. Use the full text before layout_ when grouping
         * these.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 10232;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 10233;
        public static final int AppCompatImageView_android_src = 10234;
        public static final int AppCompatImageView_srcCompat = 10235;
        public static final int AppCompatImageView_tint = 10236;
        public static final int AppCompatImageView_tintMode = 10237;
        public static final int AppCompatSeekBar_android_thumb = 10238;
        public static final int AppCompatSeekBar_tickMark = 10239;
        public static final int AppCompatSeekBar_tickMarkTint = 10240;
        public static final int AppCompatSeekBar_tickMarkTintMode = 10241;
        public static final int AppCompatTextHelper_android_drawableBottom = 10242;
        public static final int AppCompatTextHelper_android_drawableEnd = 10243;
        public static final int AppCompatTextHelper_android_drawableLeft = 10244;
        public static final int AppCompatTextHelper_android_drawableRight = 10245;
        public static final int AppCompatTextHelper_android_drawableStart = 10246;
        public static final int AppCompatTextHelper_android_drawableTop = 10247;
        public static final int AppCompatTextHelper_android_textAppearance = 10248;
        public static final int AppCompatTextView_android_textAppearance = 10249;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 10250;
        public static final int AppCompatTextView_autoSizeMinTextSize = 10251;
        public static final int AppCompatTextView_autoSizePresetSizes = 10252;
        public static final int AppCompatTextView_autoSizeStepGranularity = 10253;
        public static final int AppCompatTextView_autoSizeTextType = 10254;
        public static final int AppCompatTextView_drawableBottomCompat = 10255;
        public static final int AppCompatTextView_drawableEndCompat = 10256;
        public static final int AppCompatTextView_drawableLeftCompat = 10257;
        public static final int AppCompatTextView_drawableRightCompat = 10258;
        public static final int AppCompatTextView_drawableStartCompat = 10259;
        public static final int AppCompatTextView_drawableTint = 10260;
        public static final int AppCompatTextView_drawableTintMode = 10261;
        public static final int AppCompatTextView_drawableTopCompat = 10262;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 10263;
        public static final int AppCompatTextView_fontFamily = 10264;
        public static final int AppCompatTextView_fontVariationSettings = 10265;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 10266;
        public static final int AppCompatTextView_lineHeight = 10267;
        public static final int AppCompatTextView_textAllCaps = 10268;
        public static final int AppCompatTextView_textLocale = 10269;
        public static final int AppCompatTheme_actionBarDivider = 10270;
        public static final int AppCompatTheme_actionBarItemBackground = 10271;
        public static final int AppCompatTheme_actionBarPopupTheme = 10272;
        public static final int AppCompatTheme_actionBarSize = 10273;
        public static final int AppCompatTheme_actionBarSplitStyle = 10274;
        public static final int AppCompatTheme_actionBarStyle = 10275;
        public static final int AppCompatTheme_actionBarTabBarStyle = 10276;
        public static final int AppCompatTheme_actionBarTabStyle = 10277;
        public static final int AppCompatTheme_actionBarTabTextStyle = 10278;
        public static final int AppCompatTheme_actionBarTheme = 10279;
        public static final int AppCompatTheme_actionBarWidgetTheme = 10280;
        public static final int AppCompatTheme_actionButtonStyle = 10281;
        public static final int AppCompatTheme_actionDropDownStyle = 10282;
        public static final int AppCompatTheme_actionMenuTextAppearance = 10283;
        public static final int AppCompatTheme_actionMenuTextColor = 10284;
        public static final int AppCompatTheme_actionModeBackground = 10285;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 10286;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 10287;
        public static final int AppCompatTheme_actionModeCloseDrawable = 10288;
        public static final int AppCompatTheme_actionModeCopyDrawable = 10289;
        public static final int AppCompatTheme_actionModeCutDrawable = 10290;
        public static final int AppCompatTheme_actionModeFindDrawable = 10291;
        public static final int AppCompatTheme_actionModePasteDrawable = 10292;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 10293;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 10294;
        public static final int AppCompatTheme_actionModeShareDrawable = 10295;
        public static final int AppCompatTheme_actionModeSplitBackground = 10296;
        public static final int AppCompatTheme_actionModeStyle = 10297;
        public static final int AppCompatTheme_actionModeTheme = 10298;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 10299;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 10300;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 10301;
        public static final int AppCompatTheme_activityChooserViewStyle = 10302;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 10303;
        public static final int AppCompatTheme_alertDialogCenterButtons = 10304;
        public static final int AppCompatTheme_alertDialogStyle = 10305;
        public static final int AppCompatTheme_alertDialogTheme = 10306;
        /**
         * Names with android_ after the prefix follow the same numbering rule as the rest. For
         * example, AppCompatTheme_android_windowAnimationStyle is 10307, and no separate range
         * holds them.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 10307;
        public static final int AppCompatTheme_android_windowIsFloating = 10308;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 10309;
        public static final int AppCompatTheme_borderlessButtonStyle = 10310;
        public static final int AppCompatTheme_buttonBarButtonStyle = 10311;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 10312;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 10313;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 10314;
        public static final int AppCompatTheme_buttonBarStyle = 10315;
        public static final int AppCompatTheme_buttonStyle = 10316;
        public static final int AppCompatTheme_buttonStyleSmall = 10317;
        public static final int AppCompatTheme_checkboxStyle = 10318;
        public static final int AppCompatTheme_checkedTextViewStyle = 10319;
        public static final int AppCompatTheme_colorAccent = 10320;
        public static final int AppCompatTheme_colorBackgroundFloating = 10321;
        public static final int AppCompatTheme_colorButtonNormal = 10322;
        public static final int AppCompatTheme_colorControlActivated = 10323;
        public static final int AppCompatTheme_colorControlHighlight = 10324;
        public static final int AppCompatTheme_colorControlNormal = 10325;
        public static final int AppCompatTheme_colorError = 10326;
        public static final int AppCompatTheme_colorPrimary = 10327;
        public static final int AppCompatTheme_colorPrimaryDark = 10328;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 10329;
        public static final int AppCompatTheme_controlBackground = 10330;
        public static final int AppCompatTheme_dialogCornerRadius = 10331;
        public static final int AppCompatTheme_dialogPreferredPadding = 10332;
        public static final int AppCompatTheme_dialogTheme = 10333;
        public static final int AppCompatTheme_dividerHorizontal = 10334;
        public static final int AppCompatTheme_dividerVertical = 10335;
        public static final int AppCompatTheme_dropDownListViewStyle = 10336;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 10337;
        public static final int AppCompatTheme_editTextBackground = 10338;
        public static final int AppCompatTheme_editTextColor = 10339;
        public static final int AppCompatTheme_editTextStyle = 10340;
        /**
         * AppCompatTheme_homeAsUpIndicator (10341) and ActionBar_homeAsUpIndicator (10174) differ
         * only by prefix and have different values, so the prefix must always be part of the
         * lookup.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 10341;
        public static final int AppCompatTheme_imageButtonStyle = 10342;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 10343;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 10344;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 10345;
        public static final int AppCompatTheme_listDividerAlertDialog = 10346;
        public static final int AppCompatTheme_listMenuViewStyle = 10347;
        public static final int AppCompatTheme_listPopupWindowStyle = 10348;
        public static final int AppCompatTheme_listPreferredItemHeight = 10349;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 10350;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 10351;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 10352;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 10353;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 10354;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 10355;
        public static final int AppCompatTheme_panelBackground = 10356;
        public static final int AppCompatTheme_panelMenuListTheme = 10357;
        public static final int AppCompatTheme_panelMenuListWidth = 10358;
        public static final int AppCompatTheme_popupMenuStyle = 10359;
        public static final int AppCompatTheme_popupWindowStyle = 10360;
        public static final int AppCompatTheme_radioButtonStyle = 10361;
        public static final int AppCompatTheme_ratingBarStyle = 10362;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 10363;
        public static final int AppCompatTheme_ratingBarStyleSmall = 10364;
        public static final int AppCompatTheme_searchViewStyle = 10365;
        public static final int AppCompatTheme_seekBarStyle = 10366;
        public static final int AppCompatTheme_selectableItemBackground = 10367;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 10368;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 10369;
        public static final int AppCompatTheme_spinnerStyle = 10370;
        public static final int AppCompatTheme_switchStyle = 10371;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 10372;
        public static final int AppCompatTheme_textAppearanceListItem = 10373;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 10374;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 10375;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 10376;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 10377;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 10378;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 10379;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 10380;
        public static final int AppCompatTheme_textColorSearchUrl = 10381;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 10382;
        public static final int AppCompatTheme_toolbarStyle = 10383;
        public static final int AppCompatTheme_tooltipForegroundColor = 10384;
        public static final int AppCompatTheme_tooltipFrameBackground = 10385;
        public static final int AppCompatTheme_viewInflaterClass = 10386;
        public static final int AppCompatTheme_windowActionBar = 10387;
        public static final int AppCompatTheme_windowActionBarOverlay = 10388;
        public static final int AppCompatTheme_windowActionModeOverlay = 10389;
        public static final int AppCompatTheme_windowFixedHeightMajor = 10390;
        public static final int AppCompatTheme_windowFixedHeightMinor = 10391;
        public static final int AppCompatTheme_windowFixedWidthMajor = 10392;
        public static final int AppCompatTheme_windowFixedWidthMinor = 10393;
        public static final int AppCompatTheme_windowMinWidthMajor = 10394;
        public static final int AppCompatTheme_windowMinWidthMinor = 10395;
        public static final int AppCompatTheme_windowNoTitle = 10396;
        /**
         * AutoLoopStyle_radioRadius is 10398 and AutoRadioGroup_radioRadius is 10403. Swapping one
         * for the other compiles without error but selects a different number.
         */
        public static final int AutoLoopStyle_duration = 10397;
        public static final int AutoLoopStyle_radioRadius = 10398;
        public static final int AutoRadioGroup_radioArray = 10399;
        public static final int AutoRadioGroup_radioCheckedFullColor = 10400;
        public static final int AutoRadioGroup_radioCheckedStrokeColor = 10401;
        public static final int AutoRadioGroup_radioCheckedTextColor = 10402;
        public static final int AutoRadioGroup_radioRadius = 10403;
        public static final int AutoRadioGroup_radioSize = 10404;
        public static final int AutoRadioGroup_radioStrokeBottom = 10405;
        public static final int AutoRadioGroup_radioStrokeWidth = 10406;
        public static final int AutoRadioGroup_radioUnCheckFullColor = 10407;
        public static final int AutoRadioGroup_radioUnCheckStrokeColor = 10408;
        public static final int AutoRadioGroup_radioUnCheckTextColor = 10409;
        public static final int AutoTitle_titleCenterAppearance = 10410;
        public static final int AutoTitle_titleCenterDrawable = 10411;
        public static final int AutoTitle_titleCenterText = 10412;
        public static final int AutoTitle_titleCenterTextColor = 10413;
        public static final int AutoTitle_titleCenterTextSize = 10414;
        public static final int AutoTitle_titleCenterView = 10415;
        public static final int AutoTitle_titleLeftAppearance = 10416;
        public static final int AutoTitle_titleLeftDrawable = 10417;
        public static final int AutoTitle_titleLeftText = 10418;
        public static final int AutoTitle_titleLeftTextColor = 10419;
        public static final int AutoTitle_titleLeftTextSize = 10420;
        public static final int AutoTitle_titleLeftView = 10421;
        /**
         * Left and right padding are spelled with a lowercase p, as titleLeftpadding and
         * titleRightpadding, unlike the other camel-case names. References must use that exact
         * spelling.
         */
        public static final int AutoTitle_titleLeftpadding = 10422;
        public static final int AutoTitle_titleRightAppearance = 10423;
        public static final int AutoTitle_titleRightDrawable = 10424;
        public static final int AutoTitle_titleRightText = 10425;
        public static final int AutoTitle_titleRightTextColor = 10426;
        public static final int AutoTitle_titleRightTextSize = 10427;
        public static final int AutoTitle_titleRightView = 10428;
        public static final int AutoTitle_titleRightpadding = 10429;
        public static final int Badge_backgroundColor = 10430;
        public static final int Badge_badgeGravity = 10431;
        public static final int Badge_badgeTextColor = 10432;
        public static final int Badge_horizontalOffset = 10433;
        public static final int Badge_maxCharacterCount = 10434;
        public static final int Badge_number = 10435;
        public static final int Badge_verticalOffset = 10436;
        public static final int BallPulseFooter_srlAnimatingColor = 10437;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 10438;
        public static final int BallPulseFooter_srlIndicatorColor = 10439;
        public static final int BallPulseFooter_srlNormalColor = 10440;
        /**
         * Within a prefix, names are in sorted order and each takes the next number. Banner_ runs
         * from 10441 to 10458 and ends just before the BannerViewPager_ names at 10459.
         */
        public static final int Banner_banner_auto_loop = 10441;
        public static final int Banner_banner_indicator_gravity = 10442;
        public static final int Banner_banner_indicator_height = 10443;
        public static final int Banner_banner_indicator_margin = 10444;
        public static final int Banner_banner_indicator_marginBottom = 10445;
        public static final int Banner_banner_indicator_marginLeft = 10446;
        public static final int Banner_banner_indicator_marginRight = 10447;
        public static final int Banner_banner_indicator_marginTop = 10448;
        public static final int Banner_banner_indicator_normal_color = 10449;
        public static final int Banner_banner_indicator_normal_width = 10450;
        public static final int Banner_banner_indicator_radius = 10451;
        public static final int Banner_banner_indicator_selected_color = 10452;
        public static final int Banner_banner_indicator_selected_width = 10453;
        public static final int Banner_banner_indicator_space = 10454;
        public static final int Banner_banner_infinite_loop = 10455;
        public static final int Banner_banner_loop_time = 10456;
        public static final int Banner_banner_orientation = 10457;
        public static final int Banner_banner_radius = 10458;
        public static final int BannerViewPager_bvp_auto_play = 10459;
        public static final int BannerViewPager_bvp_can_loop = 10460;
        public static final int BannerViewPager_bvp_indicator_checked_color = 10461;
        public static final int BannerViewPager_bvp_indicator_gravity = 10462;
        public static final int BannerViewPager_bvp_indicator_normal_color = 10463;
        public static final int BannerViewPager_bvp_indicator_radius = 10464;
        public static final int BannerViewPager_bvp_indicator_slide_mode = 10465;
        public static final int BannerViewPager_bvp_indicator_style = 10466;
        public static final int BannerViewPager_bvp_indicator_visibility = 10467;
        public static final int BannerViewPager_bvp_interval = 10468;
        public static final int BannerViewPager_bvp_page_margin = 10469;
        public static final int BannerViewPager_bvp_page_style = 10470;
        public static final int BannerViewPager_bvp_reveal_width = 10471;
        public static final int BannerViewPager_bvp_round_corner = 10472;
        public static final int BannerViewPager_bvp_scroll_duration = 10473;
        public static final int BaseProgressIndicator_android_indeterminate = 10474;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 10475;
        public static final int BaseProgressIndicator_indicatorColor = 10476;
        public static final int BaseProgressIndicator_minHideDelay = 10477;
        public static final int BaseProgressIndicator_showAnimationBehavior = 10478;
        public static final int BaseProgressIndicator_showDelay = 10479;
        public static final int BaseProgressIndicator_trackColor = 10480;
        public static final int BaseProgressIndicator_trackCornerRadius = 10481;
        public static final int BaseProgressIndicator_trackThickness = 10482;
        public static final int BezierRadarHeader_srlAccentColor = 10483;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 10484;
        public static final int BezierRadarHeader_srlPrimaryColor = 10485;
        public static final int BottomAppBar_backgroundTint = 10486;
        public static final int BottomAppBar_elevation = 10487;
        public static final int BottomAppBar_fabAlignmentMode = 10488;
        public static final int BottomAppBar_fabAnimationMode = 10489;
        /**
         * This is the highest value in the class, 10490. A name added after it would take 10491 to
         * keep the run unbroken.
         */
        public static final int BottomAppBar_fabCradleMargin = 10490;
    }
}
