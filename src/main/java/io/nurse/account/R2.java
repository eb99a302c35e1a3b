/*
 * Gives integer constants names, grouped by kind into eleven nested static classes: styleable,
 * style, id, integer, layout, drawable, bool, attr, color, anim and array. Other code refers to
 * them by name, such as R2.id.btn_ok. The file has no state, no methods and no order of use. Every
 * member is a public static final int set from a literal, so each one is a compile-time constant.
 * Java copies that value into every class that reads it, which means an edited number only reaches
 * those classes when they are recompiled. The shown number ranges of the kinds do not overlap, and
 * anim, array, attr and bool number one after another.
 */
package io.nurse.account;

// Holds the nested classes of integer constants, one per resource kind.
public final class R2 {
    /**
     * Holds the styleable constants, each named Group_attribute, such as ActionBar_background.
     * Values come in four runs: 10159 to 10490, 10779 to 10902, 11253 to 11483 and 12182 to 12516.
     * The entries written with less indentation are still members of this class, because the brace
     * that closes it comes only after the last ykfsdk entry. Reach them as
     * R2.styleable.Constraint_android_alpha like any other.
     */
    public static final class styleable {
        /**
         * This first run counts up by exactly one per entry. For example, ActionBar_background is
         * 10159, and ActionBar_titleTextStyle, 28 entries later, is 10187. The run stays in step
         * until BottomAppBar_fabCradleMargin at 10490, so an entry inserted in the middle would
         * shift every later number.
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
         * ActionBarLayout comes after all ActionBar_ entries and carries on their count at 10188.
         * In this run the value order is the same as the line order, group by group.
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
        /**
         * AdImageView and AdRelativeLayout both end in adAspect but get separate values, 10198 and
         * 10199. A value belongs to the full group-and-attribute name, not to the attribute alone.
         */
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
        /**
         * The AppBarLayout entries end at 10227. AppBarLayoutStates continues at 10228, and
         * AppBarLayout_Layout follows at 10232. Here the numbers rise in line order even though
         * the three groups share a prefix.
         */
        public static final int AppBarLayout_android_background = 10220;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 10221;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 10222;
        public static final int AppBarLayout_elevation = 10223;
        public static final int AppBarLayout_expanded = 10224;
        public static final int AppBarLayout_liftOnScroll = 10225;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 10226;
        public static final int AppBarLayout_statusBarForeground = 10227;
        /**
         * The four state_ entries of AppBarLayoutStates take 10228 through 10231. Their names
         * repeat attr names such as state_collapsed, but the values differ: attr.state_collapsed
         * is 1381.
         */
        public static final int AppBarLayoutStates_state_collapsed = 10228;
        public static final int AppBarLayoutStates_state_collapsible = 10229;
        public static final int AppBarLayoutStates_state_liftable = 10230;
        public static final int AppBarLayoutStates_state_lifted = 10231;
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
        /**
         * AppCompatTextView and AppCompatTextHelper both have an android_textAppearance entry,
         * with the values 10248 and 10249. Code that reads one group must use that group's
         * constant.
         */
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
        /**
         * AppCompatTheme is the largest group in this run, with 127 entries from 10270 to 10396.
         * Its names match attr names such as actionBarDivider, but the numbers differ:
         * attr.actionBarDivider is 109, while this entry is 10270.
         */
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
         * The android_ entries sit inside the group where their text sorts, between
         * alertDialogTheme and autoCompleteTextViewStyle, rather than at the start. So
         * android_windowAnimationStyle gets 10307 and android_windowIsFloating gets 10308.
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
         * AutoLoopStyle_radioRadius (10398) and AutoRadioGroup_radioRadius (10403) are distinct
         * constants that share a suffix. Reading the wrong group's constant gives a different
         * number.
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
        /**
         * AutoTitle names are ordered by character code, so titleLeftView (10421) comes before
         * titleLeftpadding (10422). A lowercase p sorts after an uppercase V, and the same holds
         * for the titleRight pair at 10428 and 10429.
         */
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
        public static final int AutoTitle_titleLeftpadding = 10422;
        public static final int AutoTitle_titleRightAppearance = 10423;
        public static final int AutoTitle_titleRightDrawable = 10424;
        public static final int AutoTitle_titleRightText = 10425;
        public static final int AutoTitle_titleRightTextColor = 10426;
        public static final int AutoTitle_titleRightTextSize = 10427;
        public static final int AutoTitle_titleRightView = 10428;
        public static final int AutoTitle_titleRightpadding = 10429;
        /**
         * The seven Badge entries run from 10430 to 10436, in alphabetical order of the attribute
         * part.
         */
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
         * The Banner entries all carry a banner_ prefix after the group name, for example
         * Banner_banner_loop_time at 10456. The doubled word is part of the identifier and must be
         * written in full.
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
        /**
         * The BannerViewPager entries use a bvp_ attribute prefix and run from 10459 to 10473.
         * They mirror attr.bvp_auto_play at 268 and onward under different numbers.
         */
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
        /**
         * BaseProgressIndicator is the only group here that mixes an android_ entry (10474) with
         * plain names. The android_ one sorts first because a lowercase a precedes the other
         * lowercase initials used in the group.
         */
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
        /**
         * BottomAppBar closes the first decimal run. fabCradleMargin at 10490 is its highest
         * value.
         */
        public static final int BottomAppBar_backgroundTint = 10486;
        public static final int BottomAppBar_elevation = 10487;
        public static final int BottomAppBar_fabAlignmentMode = 10488;
        public static final int BottomAppBar_fabAnimationMode = 10489;
        public static final int BottomAppBar_fabCradleMargin = 10490;
    /**
     * From here the values are written in hexadecimal. 0x2a1b is 10779, which jumps 289 past the
     * 10490 just above, so neighbouring lines need not hold neighbouring numbers. Within the
     * Constraint group, each entry is one more than the one before, up to 0x2a96, which is 10902.
     */
    public static final int Constraint_android_alpha = 0x2a1b;
    public static final int Constraint_android_elevation = 0x2a1c;
    public static final int Constraint_android_id = 0x2a1d;
    public static final int Constraint_android_layout_height = 0x2a1e;
    public static final int Constraint_android_layout_marginBottom = 0x2a1f;
    public static final int Constraint_android_layout_marginEnd = 0x2a20;
    public static final int Constraint_android_layout_marginLeft = 0x2a21;
    public static final int Constraint_android_layout_marginRight = 0x2a22;
    public static final int Constraint_android_layout_marginStart = 0x2a23;
    public static final int Constraint_android_layout_marginTop = 0x2a24;
    public static final int Constraint_android_layout_width = 0x2a25;
    public static final int Constraint_android_maxHeight = 0x2a26;
    public static final int Constraint_android_maxWidth = 0x2a27;
    public static final int Constraint_android_minHeight = 0x2a28;
    public static final int Constraint_android_minWidth = 0x2a29;
    public static final int Constraint_android_orientation = 0x2a2a;
    public static final int Constraint_android_rotation = 0x2a2b;
    public static final int Constraint_android_rotationX = 0x2a2c;
    public static final int Constraint_android_rotationY = 0x2a2d;
    public static final int Constraint_android_scaleX = 0x2a2e;
    public static final int Constraint_android_scaleY = 0x2a2f;
    public static final int Constraint_android_transformPivotX = 0x2a30;
    public static final int Constraint_android_transformPivotY = 0x2a31;
    public static final int Constraint_android_translationX = 0x2a32;
    public static final int Constraint_android_translationY = 0x2a33;
    public static final int Constraint_android_translationZ = 0x2a34;
    public static final int Constraint_android_visibility = 0x2a35;
    /**
     * Constraint_animateRelativeTo (0x2a37) and Constraint_animate_relativeTo (0x2a38) differ only
     * by an underscore and are two separate constants. Pick the spelling that matches the
     * attribute being read.
     */
    public static final int Constraint_animateCircleAngleTo = 0x2a36;
    public static final int Constraint_animateRelativeTo = 0x2a37;
    public static final int Constraint_animate_relativeTo = 0x2a38;
    public static final int Constraint_barrierAllowsGoneWidgets = 0x2a39;
    public static final int Constraint_barrierDirection = 0x2a3a;
    public static final int Constraint_barrierMargin = 0x2a3b;
    public static final int Constraint_chainUseRtl = 0x2a3c;
    /**
     * The referenced_ids and referenced_tags entries are adjacent, at 0x2a3d and 0x2a3e, because
     * their names sort together.
     */
    public static final int Constraint_constraint_referenced_ids = 0x2a3d;
    public static final int Constraint_constraint_referenced_tags = 0x2a3e;
    public static final int Constraint_drawPath = 0x2a3f;
    /**
     * The flow_ entries run from 0x2a40 to 0x2a51 and are ordered by full name, so first, last and
     * plain variants interleave. For example, flow_firstHorizontalBias is 0x2a40 and
     * flow_horizontalAlign is 0x2a44.
     */
    public static final int Constraint_flow_firstHorizontalBias = 0x2a40;
    public static final int Constraint_flow_firstHorizontalStyle = 0x2a41;
    public static final int Constraint_flow_firstVerticalBias = 0x2a42;
    public static final int Constraint_flow_firstVerticalStyle = 0x2a43;
    public static final int Constraint_flow_horizontalAlign = 0x2a44;
    public static final int Constraint_flow_horizontalBias = 0x2a45;
    public static final int Constraint_flow_horizontalGap = 0x2a46;
    public static final int Constraint_flow_horizontalStyle = 0x2a47;
    public static final int Constraint_flow_lastHorizontalBias = 0x2a48;
    public static final int Constraint_flow_lastHorizontalStyle = 0x2a49;
    public static final int Constraint_flow_lastVerticalBias = 0x2a4a;
    public static final int Constraint_flow_lastVerticalStyle = 0x2a4b;
    public static final int Constraint_flow_maxElementsWrap = 0x2a4c;
    public static final int Constraint_flow_verticalAlign = 0x2a4d;
    public static final int Constraint_flow_verticalBias = 0x2a4e;
    public static final int Constraint_flow_verticalGap = 0x2a4f;
    public static final int Constraint_flow_verticalStyle = 0x2a50;
    public static final int Constraint_flow_wrapMode = 0x2a51;
    public static final int Constraint_layout_constrainedHeight = 0x2a52;
    public static final int Constraint_layout_constrainedWidth = 0x2a53;
    /**
     * Each side of the layout_constraint entries has a creator entry next to its toXOf entries.
     * For example, Baseline_creator is 0x2a54, right before Baseline_toBaselineOf at 0x2a55.
     */
    public static final int Constraint_layout_constraintBaseline_creator = 0x2a54;
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x2a55;
    public static final int Constraint_layout_constraintBaseline_toBottomOf = 0x2a56;
    public static final int Constraint_layout_constraintBaseline_toTopOf = 0x2a57;
    public static final int Constraint_layout_constraintBottom_creator = 0x2a58;
    public static final int Constraint_layout_constraintBottom_toBottomOf = 0x2a59;
    public static final int Constraint_layout_constraintBottom_toTopOf = 0x2a5a;
    public static final int Constraint_layout_constraintCircle = 0x2a5b;
    public static final int Constraint_layout_constraintCircleAngle = 0x2a5c;
    public static final int Constraint_layout_constraintCircleRadius = 0x2a5d;
    public static final int Constraint_layout_constraintDimensionRatio = 0x2a5e;
    public static final int Constraint_layout_constraintEnd_toEndOf = 0x2a5f;
    public static final int Constraint_layout_constraintEnd_toStartOf = 0x2a60;
    public static final int Constraint_layout_constraintGuide_begin = 0x2a61;
    public static final int Constraint_layout_constraintGuide_end = 0x2a62;
    public static final int Constraint_layout_constraintGuide_percent = 0x2a63;
    public static final int Constraint_layout_constraintHeight = 0x2a64;
    public static final int Constraint_layout_constraintHeight_default = 0x2a65;
    public static final int Constraint_layout_constraintHeight_max = 0x2a66;
    public static final int Constraint_layout_constraintHeight_min = 0x2a67;
    public static final int Constraint_layout_constraintHeight_percent = 0x2a68;
    public static final int Constraint_layout_constraintHorizontal_bias = 0x2a69;
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x2a6a;
    public static final int Constraint_layout_constraintHorizontal_weight = 0x2a6b;
    public static final int Constraint_layout_constraintLeft_creator = 0x2a6c;
    public static final int Constraint_layout_constraintLeft_toLeftOf = 0x2a6d;
    public static final int Constraint_layout_constraintLeft_toRightOf = 0x2a6e;
    public static final int Constraint_layout_constraintRight_creator = 0x2a6f;
    public static final int Constraint_layout_constraintRight_toLeftOf = 0x2a70;
    public static final int Constraint_layout_constraintRight_toRightOf = 0x2a71;
    public static final int Constraint_layout_constraintStart_toEndOf = 0x2a72;
    public static final int Constraint_layout_constraintStart_toStartOf = 0x2a73;
    public static final int Constraint_layout_constraintTag = 0x2a74;
    public static final int Constraint_layout_constraintTop_creator = 0x2a75;
    public static final int Constraint_layout_constraintTop_toBottomOf = 0x2a76;
    public static final int Constraint_layout_constraintTop_toTopOf = 0x2a77;
    public static final int Constraint_layout_constraintVertical_bias = 0x2a78;
    public static final int Constraint_layout_constraintVertical_chainStyle = 0x2a79;
    public static final int Constraint_layout_constraintVertical_weight = 0x2a7a;
    public static final int Constraint_layout_constraintWidth = 0x2a7b;
    public static final int Constraint_layout_constraintWidth_default = 0x2a7c;
    public static final int Constraint_layout_constraintWidth_max = 0x2a7d;
    public static final int Constraint_layout_constraintWidth_min = 0x2a7e;
    public static final int Constraint_layout_constraintWidth_percent = 0x2a7f;
    /**
     * The editor_absoluteX and editor_absoluteY pair sit at 0x2a80 and 0x2a81, just before the
     * goneMargin series at 0x2a82 to 0x2a88.
     */
    public static final int Constraint_layout_editor_absoluteX = 0x2a80;
    public static final int Constraint_layout_editor_absoluteY = 0x2a81;
    public static final int Constraint_layout_goneMarginBaseline = 0x2a82;
    public static final int Constraint_layout_goneMarginBottom = 0x2a83;
    public static final int Constraint_layout_goneMarginEnd = 0x2a84;
    public static final int Constraint_layout_goneMarginLeft = 0x2a85;
    public static final int Constraint_layout_goneMarginRight = 0x2a86;
    public static final int Constraint_layout_goneMarginStart = 0x2a87;
    public static final int Constraint_layout_goneMarginTop = 0x2a88;
    public static final int Constraint_layout_marginBaseline = 0x2a89;
    public static final int Constraint_layout_wrapBehaviorInParent = 0x2a8a;
    /**
     * The motion and transition entries that close the Constraint group stop at visibilityMode,
     * 0x2a96, which is 10902.
     */
    public static final int Constraint_motionProgress = 0x2a8b;
    public static final int Constraint_motionStagger = 0x2a8c;
    public static final int Constraint_pathMotionArc = 0x2a8d;
    public static final int Constraint_pivotAnchor = 0x2a8e;
    public static final int Constraint_polarRelativeTo = 0x2a8f;
    public static final int Constraint_quantizeMotionInterpolator = 0x2a90;
    public static final int Constraint_quantizeMotionPhase = 0x2a91;
    public static final int Constraint_quantizeMotionSteps = 0x2a92;
    public static final int Constraint_transformPivotTarget = 0x2a93;
    public static final int Constraint_transitionEasing = 0x2a94;
    public static final int Constraint_transitionPathRotate = 0x2a95;
    public static final int Constraint_visibilityMode = 0x2a96;
    /**
     * The CoordinatorLayout_Layout entries come first in the text but start at 0x2bf7, which is
     * 11255. CoordinatorLayout_keylines and statusBarBackground, listed after them, hold the lower
     * 0x2bf5 and 0x2bf6. In this hex run, line order follows the names, not the values.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x2bf7;
    public static final int CoordinatorLayout_Layout_layout_anchor = 0x2bf8;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x2bf9;
    public static final int CoordinatorLayout_Layout_layout_behavior = 0x2bfa;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x2bfb;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x2bfc;
    public static final int CoordinatorLayout_Layout_layout_keyline = 0x2bfd;
    /**
     * keylines is 0x2bf5 (11253), the lowest value in the CoordinatorLayout block. It is 351 above
     * the 0x2a96 that ends the Constraint group, so the numbering jumps again here.
     */
    public static final int CoordinatorLayout_keylines = 0x2bf5;
    public static final int CoordinatorLayout_statusBarBackground = 0x2bf6;
    /**
     * CustomAttribute continues at 0x2bfe, one past the highest CoordinatorLayout value 0x2bfd.
     * The count continues from the highest value before it, not from the line above.
     */
    public static final int CustomAttribute_attributeName = 0x2bfe;
    public static final int CustomAttribute_customBoolean = 0x2bff;
    public static final int CustomAttribute_customColorDrawableValue = 0x2c00;
    public static final int CustomAttribute_customColorValue = 0x2c01;
    public static final int CustomAttribute_customDimension = 0x2c02;
    public static final int CustomAttribute_customFloatValue = 0x2c03;
    public static final int CustomAttribute_customIntegerValue = 0x2c04;
    public static final int CustomAttribute_customPixelDimension = 0x2c05;
    public static final int CustomAttribute_customReference = 0x2c06;
    public static final int CustomAttribute_customStringValue = 0x2c07;
    public static final int CustomAttribute_methodName = 0x2c08;
    /**
     * DesignTheme takes 0x2c09 and 0x2c0a, and DrawerArrowToggle continues from 0x2c0b to 0x2c12
     * with no gap.
     */
    public static final int DesignTheme_bottomSheetDialogTheme = 0x2c09;
    public static final int DesignTheme_bottomSheetStyle = 0x2c0a;
    public static final int DrawerArrowToggle_arrowHeadLength = 0x2c0b;
    public static final int DrawerArrowToggle_arrowShaftLength = 0x2c0c;
    public static final int DrawerArrowToggle_barLength = 0x2c0d;
    public static final int DrawerArrowToggle_color = 0x2c0e;
    public static final int DrawerArrowToggle_drawableSize = 0x2c0f;
    public static final int DrawerArrowToggle_gapBetweenBars = 0x2c10;
    public static final int DrawerArrowToggle_spinBars = 0x2c11;
    public static final int DrawerArrowToggle_thickness = 0x2c12;
    public static final int DropboxHeader_dhDrawable1 = 0x2c13;
    public static final int DropboxHeader_dhDrawable2 = 0x2c14;
    public static final int DropboxHeader_dhDrawable3 = 0x2c15;
    /**
     * The ExpandableTextView entries use an ep_ attribute prefix and span 0x2c16 to 0x2c27, which
     * is 18 values.
     */
    public static final int ExpandableTextView_ep_contract_color = 0x2c16;
    public static final int ExpandableTextView_ep_contract_text = 0x2c17;
    public static final int ExpandableTextView_ep_end_color = 0x2c18;
    public static final int ExpandableTextView_ep_expand_color = 0x2c19;
    public static final int ExpandableTextView_ep_expand_text = 0x2c1a;
    public static final int ExpandableTextView_ep_link_color = 0x2c1b;
    public static final int ExpandableTextView_ep_link_res = 0x2c1c;
    public static final int ExpandableTextView_ep_max_line = 0x2c1d;
    public static final int ExpandableTextView_ep_mention_color = 0x2c1e;
    public static final int ExpandableTextView_ep_need_always_showright = 0x2c1f;
    public static final int ExpandableTextView_ep_need_animation = 0x2c20;
    public static final int ExpandableTextView_ep_need_contract = 0x2c21;
    public static final int ExpandableTextView_ep_need_convert_url = 0x2c22;
    public static final int ExpandableTextView_ep_need_expand = 0x2c23;
    public static final int ExpandableTextView_ep_need_link = 0x2c24;
    public static final int ExpandableTextView_ep_need_mention = 0x2c25;
    public static final int ExpandableTextView_ep_need_self = 0x2c26;
    public static final int ExpandableTextView_ep_self_color = 0x2c27;
    /**
     * The ExtendedFloatingActionButton_Behavior_Layout pair is listed first but holds 0x2c2e and
     * 0x2c2f. The plain group entries below, collapsedSize through shrinkMotionSpec, take the
     * lower 0x2c28 to 0x2c2d.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x2c2e;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x2c2f;
    public static final int ExtendedFloatingActionButton_collapsedSize = 0x2c28;
    public static final int ExtendedFloatingActionButton_elevation = 0x2c29;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x2c2a;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x2c2b;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 0x2c2c;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x2c2d;
    /**
     * The FlexboxLayout_Layout entries (0x2c3c to 0x2c45) come first in the text. Their values
     * follow the twelve plain FlexboxLayout entries, which run from 0x2c30 to 0x2c3b.
     */
    public static final int FlexboxLayout_Layout_layout_alignSelf = 0x2c3c;
    public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 0x2c3d;
    public static final int FlexboxLayout_Layout_layout_flexGrow = 0x2c3e;
    public static final int FlexboxLayout_Layout_layout_flexShrink = 0x2c3f;
    public static final int FlexboxLayout_Layout_layout_maxHeight = 0x2c40;
    public static final int FlexboxLayout_Layout_layout_maxWidth = 0x2c41;
    public static final int FlexboxLayout_Layout_layout_minHeight = 0x2c42;
    public static final int FlexboxLayout_Layout_layout_minWidth = 0x2c43;
    public static final int FlexboxLayout_Layout_layout_order = 0x2c44;
    public static final int FlexboxLayout_Layout_layout_wrapBefore = 0x2c45;
    public static final int FlexboxLayout_alignContent = 0x2c30;
    public static final int FlexboxLayout_alignItems = 0x2c31;
    public static final int FlexboxLayout_dividerDrawable = 0x2c32;
    public static final int FlexboxLayout_dividerDrawableHorizontal = 0x2c33;
    public static final int FlexboxLayout_dividerDrawableVertical = 0x2c34;
    public static final int FlexboxLayout_flexDirection = 0x2c35;
    public static final int FlexboxLayout_flexWrap = 0x2c36;
    public static final int FlexboxLayout_justifyContent = 0x2c37;
    public static final int FlexboxLayout_maxLine = 0x2c38;
    public static final int FlexboxLayout_showDivider = 0x2c39;
    public static final int FlexboxLayout_showDividerHorizontal = 0x2c3a;
    public static final int FlexboxLayout_showDividerVertical = 0x2c3b;
    /**
     * FloatingActionButton_Behavior_Layout_behavior_autoHide is the first line of the group but
     * holds its highest value, 0x2c57. android_enabled, below it, starts the group's numbers at
     * 0x2c46.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x2c57;
    public static final int FloatingActionButton_android_enabled = 0x2c46;
    public static final int FloatingActionButton_backgroundTint = 0x2c47;
    public static final int FloatingActionButton_backgroundTintMode = 0x2c48;
    public static final int FloatingActionButton_borderWidth = 0x2c49;
    public static final int FloatingActionButton_elevation = 0x2c4a;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x2c4b;
    public static final int FloatingActionButton_fabCustomSize = 0x2c4c;
    public static final int FloatingActionButton_fabSize = 0x2c4d;
    public static final int FloatingActionButton_hideMotionSpec = 0x2c4e;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x2c4f;
    public static final int FloatingActionButton_maxImageSize = 0x2c50;
    public static final int FloatingActionButton_pressedTranslationZ = 0x2c51;
    public static final int FloatingActionButton_rippleColor = 0x2c52;
    public static final int FloatingActionButton_shapeAppearance = 0x2c53;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 0x2c54;
    public static final int FloatingActionButton_showMotionSpec = 0x2c55;
    public static final int FloatingActionButton_useCompatPadding = 0x2c56;
    /**
     * FlowLayout and FlowTextStyle each have two entries, at 0x2c58 to 0x2c59 and 0x2c5a to
     * 0x2c5b.
     */
    public static final int FlowLayout_itemSpacing = 0x2c58;
    public static final int FlowLayout_lineSpacing = 0x2c59;
    public static final int FlowTextStyle_horizontalSpace = 0x2c5a;
    public static final int FlowTextStyle_verticalSpace = 0x2c5b;
    /**
     * FontFamilyFont (0x2c63 to 0x2c6c) is written before FontFamily (0x2c5c to 0x2c62) but
     * numbered after it. Its android_font and plain font entries, 0x2c63 and 0x2c68, are distinct
     * constants.
     */
    public static final int FontFamilyFont_android_font = 0x2c63;
    public static final int FontFamilyFont_android_fontStyle = 0x2c64;
    public static final int FontFamilyFont_android_fontVariationSettings = 0x2c65;
    public static final int FontFamilyFont_android_fontWeight = 0x2c66;
    public static final int FontFamilyFont_android_ttcIndex = 0x2c67;
    public static final int FontFamilyFont_font = 0x2c68;
    public static final int FontFamilyFont_fontStyle = 0x2c69;
    public static final int FontFamilyFont_fontVariationSettings = 0x2c6a;
    public static final int FontFamilyFont_fontWeight = 0x2c6b;
    public static final int FontFamilyFont_ttcIndex = 0x2c6c;
    public static final int FontFamily_fontProviderAuthority = 0x2c5c;
    public static final int FontFamily_fontProviderCerts = 0x2c5d;
    public static final int FontFamily_fontProviderFetchStrategy = 0x2c5e;
    public static final int FontFamily_fontProviderFetchTimeout = 0x2c5f;
    public static final int FontFamily_fontProviderPackage = 0x2c60;
    public static final int FontFamily_fontProviderQuery = 0x2c61;
    public static final int FontFamily_fontProviderSystemFontFamily = 0x2c62;
    /**
     * ForegroundLinearLayout takes 0x2c6d to 0x2c6f, just before the Fragment numbers start at
     * 0x2c70.
     */
    public static final int ForegroundLinearLayout_android_foreground = 0x2c6d;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 0x2c6e;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x2c6f;
    /**
     * FragmentContainerView (0x2c73 and 0x2c74) is written before Fragment (0x2c70 to 0x2c72). As
     * with the other nested groups, the shorter group name gets the lower numbers.
     */
    public static final int FragmentContainerView_android_name = 0x2c73;
    public static final int FragmentContainerView_android_tag = 0x2c74;
    public static final int Fragment_android_id = 0x2c70;
    public static final int Fragment_android_name = 0x2c71;
    public static final int Fragment_android_tag = 0x2c72;
    /**
     * The FrameContentContainer entries use snake_case attribute names, such as auto_reset_area at
     * 0x2c75, matching attr.auto_reset_area at 180.
     */
    public static final int FrameContentContainer_auto_reset_area = 0x2c75;
    public static final int FrameContentContainer_auto_reset_enable = 0x2c76;
    public static final int FrameContentContainer_edit_view = 0x2c77;
    /**
     * The three FunGame groups carry fgv attribute prefixes. Header, HitBlockHeader and View run
     * in that order from 0x2c78 to 0x2c84.
     */
    public static final int FunGameHeader_fgvBottomTextSize = 0x2c78;
    public static final int FunGameHeader_fgvMaskBottomText = 0x2c79;
    public static final int FunGameHeader_fgvMaskTopText = 0x2c7a;
    public static final int FunGameHeader_fgvTopTextSize = 0x2c7b;
    public static final int FunGameHitBlockHeader_fgvBallSpeed = 0x2c7c;
    public static final int FunGameHitBlockHeader_fgvBlockHorizontalNum = 0x2c7d;
    public static final int FunGameView_fgvBackColor = 0x2c7e;
    public static final int FunGameView_fgvLeftColor = 0x2c7f;
    public static final int FunGameView_fgvMiddleColor = 0x2c80;
    public static final int FunGameView_fgvRightColor = 0x2c81;
    public static final int FunGameView_fgvTextGameOver = 0x2c82;
    public static final int FunGameView_fgvTextLoading = 0x2c83;
    public static final int FunGameView_fgvTextLoadingFinished = 0x2c84;
    /**
     * GifTextureView (0x2c85 and 0x2c86) and GifView (0x2c87) come before the gradient entries.
     */
    public static final int GifTextureView_gifSource = 0x2c85;
    public static final int GifTextureView_isOpaque = 0x2c86;
    public static final int GifView_freezesAnimation = 0x2c87;
    /**
     * GradientColorItem (0x2c94 and 0x2c95) is written before GradientColor but numbered after its
     * twelve entries, which run from 0x2c88 to 0x2c93.
     */
    public static final int GradientColorItem_android_color = 0x2c94;
    public static final int GradientColorItem_android_offset = 0x2c95;
    public static final int GradientColor_android_centerColor = 0x2c88;
    public static final int GradientColor_android_centerX = 0x2c89;
    public static final int GradientColor_android_centerY = 0x2c8a;
    public static final int GradientColor_android_endColor = 0x2c8b;
    public static final int GradientColor_android_endX = 0x2c8c;
    public static final int GradientColor_android_endY = 0x2c8d;
    public static final int GradientColor_android_gradientRadius = 0x2c8e;
    public static final int GradientColor_android_startColor = 0x2c8f;
    public static final int GradientColor_android_startX = 0x2c90;
    public static final int GradientColor_android_startY = 0x2c91;
    public static final int GradientColor_android_tileMode = 0x2c92;
    public static final int GradientColor_android_type = 0x2c93;
    /**
     * The fourteen ImageFilterView entries take 0x2c96 to 0x2ca3 in alphabetical order of the
     * attribute.
     */
    public static final int ImageFilterView_altSrc = 0x2c96;
    public static final int ImageFilterView_blendSrc = 0x2c97;
    public static final int ImageFilterView_brightness = 0x2c98;
    public static final int ImageFilterView_contrast = 0x2c99;
    public static final int ImageFilterView_crossfade = 0x2c9a;
    public static final int ImageFilterView_imagePanX = 0x2c9b;
    public static final int ImageFilterView_imagePanY = 0x2c9c;
    public static final int ImageFilterView_imageRotate = 0x2c9d;
    public static final int ImageFilterView_imageZoom = 0x2c9e;
    public static final int ImageFilterView_overlay = 0x2c9f;
    public static final int ImageFilterView_round = 0x2ca0;
    public static final int ImageFilterView_roundPercent = 0x2ca1;
    public static final int ImageFilterView_saturation = 0x2ca2;
    public static final int ImageFilterView_warmth = 0x2ca3;
    public static final int IndexBar_indexBarPressBackground = 0x2ca4;
    public static final int IndexBar_indexBarTextSize = 0x2ca5;
    /**
     * The IndicatorView entries use a vpi_ prefix, from 0x2ca6 to 0x2cac. The same suffixes appear
     * in attr at 1612 to 1618.
     */
    public static final int IndicatorView_vpi_orientation = 0x2ca6;
    public static final int IndicatorView_vpi_rtl = 0x2ca7;
    public static final int IndicatorView_vpi_slide_mode = 0x2ca8;
    public static final int IndicatorView_vpi_slider_checked_color = 0x2ca9;
    public static final int IndicatorView_vpi_slider_normal_color = 0x2caa;
    public static final int IndicatorView_vpi_slider_radius = 0x2cab;
    public static final int IndicatorView_vpi_style = 0x2cac;
    public static final int Insets_paddingBottomSystemWindowInsets = 0x2cad;
    public static final int Insets_paddingLeftSystemWindowInsets = 0x2cae;
    public static final int Insets_paddingRightSystemWindowInsets = 0x2caf;
    /**
     * The JCameraView entries span 0x2cb0 to 0x2cb5 and precede the KeyAttribute block.
     */
    public static final int JCameraView_duration_max = 0x2cb0;
    public static final int JCameraView_iconLeft = 0x2cb1;
    public static final int JCameraView_iconMargin = 0x2cb2;
    public static final int JCameraView_iconRight = 0x2cb3;
    public static final int JCameraView_iconSize = 0x2cb4;
    public static final int JCameraView_iconSrc = 0x2cb5;
    /**
     * KeyAttribute has 19 entries, from 0x2cb6 (11446) to 0x2cc8 (11464). Its android_ entries
     * come first because they sort before curveFit.
     */
    public static final int KeyAttribute_android_alpha = 0x2cb6;
    public static final int KeyAttribute_android_elevation = 0x2cb7;
    public static final int KeyAttribute_android_rotation = 0x2cb8;
    public static final int KeyAttribute_android_rotationX = 0x2cb9;
    public static final int KeyAttribute_android_rotationY = 0x2cba;
    public static final int KeyAttribute_android_scaleX = 0x2cbb;
    public static final int KeyAttribute_android_scaleY = 0x2cbc;
    public static final int KeyAttribute_android_transformPivotX = 0x2cbd;
    public static final int KeyAttribute_android_transformPivotY = 0x2cbe;
    public static final int KeyAttribute_android_translationX = 0x2cbf;
    public static final int KeyAttribute_android_translationY = 0x2cc0;
    public static final int KeyAttribute_android_translationZ = 0x2cc1;
    public static final int KeyAttribute_curveFit = 0x2cc2;
    public static final int KeyAttribute_framePosition = 0x2cc3;
    public static final int KeyAttribute_motionProgress = 0x2cc4;
    public static final int KeyAttribute_motionTarget = 0x2cc5;
    public static final int KeyAttribute_transformPivotTarget = 0x2cc6;
    public static final int KeyAttribute_transitionEasing = 0x2cc7;
    public static final int KeyAttribute_transitionPathRotate = 0x2cc8;
    /**
     * KeyCycle continues at 0x2cc9 and ends at 0x2cdb (11483), the last hexadecimal value in this
     * class.
     */
    public static final int KeyCycle_android_alpha = 0x2cc9;
    public static final int KeyCycle_android_elevation = 0x2cca;
    public static final int KeyCycle_android_rotation = 0x2ccb;
    public static final int KeyCycle_android_rotationX = 0x2ccc;
    public static final int KeyCycle_android_rotationY = 0x2ccd;
    public static final int KeyCycle_android_scaleX = 0x2cce;
    public static final int KeyCycle_android_scaleY = 0x2ccf;
    public static final int KeyCycle_android_translationX = 0x2cd0;
    public static final int KeyCycle_android_translationY = 0x2cd1;
    public static final int KeyCycle_android_translationZ = 0x2cd2;
    public static final int KeyCycle_curveFit = 0x2cd3;
    public static final int KeyCycle_framePosition = 0x2cd4;
    public static final int KeyCycle_motionProgress = 0x2cd5;
    public static final int KeyCycle_motionTarget = 0x2cd6;
    public static final int KeyCycle_transitionEasing = 0x2cd7;
    public static final int KeyCycle_transitionPathRotate = 0x2cd8;
    public static final int KeyCycle_waveOffset = 0x2cd9;
    public static final int KeyCycle_wavePeriod = 0x2cda;
    public static final int KeyCycle_wavePhase = 0x2cdb;
        /**
         * The values return to decimal and to the deeper indentation, starting at 12182. That is
         * 699 above the 11483 just before, so this run is counted separately and still belongs to
         * styleable.
         */
        public static final int TRTCCallingRoundCornerImageView_radius = 12182;
        public static final int TRTCCallingRoundCornerImageView_right_bottom_radius = 12183;
        public static final int TRTCCallingRoundCornerImageView_right_top_radius = 12184;
        /**
         * The three TabItem entries, 12185 to 12187, come before TabLayout because TabI sorts
         * before TabL.
         */
        public static final int TabItem_android_icon = 12185;
        public static final int TabItem_android_layout = 12186;
        public static final int TabItem_android_text = 12187;
        /**
         * The TabLayout entries run from 12188 to 12213. Their attribute names match attr names
         * such as tabBackground (1414) but carry different numbers.
         */
        public static final int TabLayout_tabBackground = 12188;
        public static final int TabLayout_tabContentStart = 12189;
        public static final int TabLayout_tabGravity = 12190;
        public static final int TabLayout_tabIconTint = 12191;
        public static final int TabLayout_tabIconTintMode = 12192;
        public static final int TabLayout_tabIndicator = 12193;
        public static final int TabLayout_tabIndicatorAnimationDuration = 12194;
        public static final int TabLayout_tabIndicatorAnimationMode = 12195;
        public static final int TabLayout_tabIndicatorColor = 12196;
        public static final int TabLayout_tabIndicatorFullWidth = 12197;
        public static final int TabLayout_tabIndicatorGravity = 12198;
        public static final int TabLayout_tabIndicatorHeight = 12199;
        public static final int TabLayout_tabInlineLabel = 12200;
        public static final int TabLayout_tabMaxWidth = 12201;
        public static final int TabLayout_tabMinWidth = 12202;
        public static final int TabLayout_tabMode = 12203;
        public static final int TabLayout_tabPadding = 12204;
        public static final int TabLayout_tabPaddingBottom = 12205;
        public static final int TabLayout_tabPaddingEnd = 12206;
        public static final int TabLayout_tabPaddingStart = 12207;
        public static final int TabLayout_tabPaddingTop = 12208;
        public static final int TabLayout_tabRippleColor = 12209;
        public static final int TabLayout_tabSelectedTextColor = 12210;
        public static final int TabLayout_tabTextAppearance = 12211;
        public static final int TabLayout_tabTextColor = 12212;
        public static final int TabLayout_tabUnboundedRipple = 12213;
        /**
         * TasksCompletedView_radius (12215) is separate from
         * TRTCCallingRoundCornerImageView_radius (12182), even though both end in radius.
         */
        public static final int TasksCompletedView_circleColor = 12214;
        public static final int TasksCompletedView_radius = 12215;
        public static final int TasksCompletedView_ringBgColor = 12216;
        public static final int TasksCompletedView_ringColor = 12217;
        public static final int TasksCompletedView_strokeWidth = 12218;
        public static final int TasksCompletedView_textPaintColor = 12219;
        public static final int TaurusHeader_thPrimaryColor = 12220;
        /**
         * TextAppearance_android_fontFamily (12221) and TextAppearance_fontFamily (12233) are two
         * constants, 12 apart. The android_ forms all come first, and the plain forms after.
         */
        public static final int TextAppearance_android_fontFamily = 12221;
        public static final int TextAppearance_android_shadowColor = 12222;
        public static final int TextAppearance_android_shadowDx = 12223;
        public static final int TextAppearance_android_shadowDy = 12224;
        public static final int TextAppearance_android_shadowRadius = 12225;
        public static final int TextAppearance_android_textColor = 12226;
        public static final int TextAppearance_android_textColorHint = 12227;
        public static final int TextAppearance_android_textColorLink = 12228;
        public static final int TextAppearance_android_textFontWeight = 12229;
        public static final int TextAppearance_android_textSize = 12230;
        public static final int TextAppearance_android_textStyle = 12231;
        public static final int TextAppearance_android_typeface = 12232;
        public static final int TextAppearance_fontFamily = 12233;
        public static final int TextAppearance_fontVariationSettings = 12234;
        public static final int TextAppearance_textAllCaps = 12235;
        public static final int TextAppearance_textLocale = 12236;
        /**
         * TextEffects repeats several TextAppearance suffixes under its own numbers, for example
         * android_fontFamily is 12237 here.
         */
        public static final int TextEffects_android_fontFamily = 12237;
        public static final int TextEffects_android_shadowColor = 12238;
        public static final int TextEffects_android_shadowDx = 12239;
        public static final int TextEffects_android_shadowDy = 12240;
        public static final int TextEffects_android_shadowRadius = 12241;
        public static final int TextEffects_android_text = 12242;
        public static final int TextEffects_android_textSize = 12243;
        public static final int TextEffects_android_textStyle = 12244;
        public static final int TextEffects_android_typeface = 12245;
        public static final int TextEffects_borderRound = 12246;
        public static final int TextEffects_borderRoundPercent = 12247;
        public static final int TextEffects_textFillColor = 12248;
        public static final int TextEffects_textOutlineColor = 12249;
        public static final int TextEffects_textOutlineThickness = 12250;
        /**
         * TextInputEditText has the single entry 12251. TextInputLayout then runs from 12252 to
         * 12314, 63 entries.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12251;
        public static final int TextInputLayout_android_enabled = 12252;
        public static final int TextInputLayout_android_hint = 12253;
        public static final int TextInputLayout_android_textColorHint = 12254;
        public static final int TextInputLayout_boxBackgroundColor = 12255;
        public static final int TextInputLayout_boxBackgroundMode = 12256;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 12257;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 12258;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 12259;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 12260;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 12261;
        public static final int TextInputLayout_boxStrokeColor = 12262;
        public static final int TextInputLayout_boxStrokeErrorColor = 12263;
        public static final int TextInputLayout_boxStrokeWidth = 12264;
        public static final int TextInputLayout_boxStrokeWidthFocused = 12265;
        public static final int TextInputLayout_counterEnabled = 12266;
        public static final int TextInputLayout_counterMaxLength = 12267;
        public static final int TextInputLayout_counterOverflowTextAppearance = 12268;
        public static final int TextInputLayout_counterOverflowTextColor = 12269;
        public static final int TextInputLayout_counterTextAppearance = 12270;
        public static final int TextInputLayout_counterTextColor = 12271;
        /**
         * endIcon, error, helper and hint entries are alphabetically interleaved rather than
         * grouped by feature. For example, endIconTintMode (12277) is followed by
         * errorContentDescription (12278).
         */
        public static final int TextInputLayout_endIconCheckable = 12272;
        public static final int TextInputLayout_endIconContentDescription = 12273;
        public static final int TextInputLayout_endIconDrawable = 12274;
        public static final int TextInputLayout_endIconMode = 12275;
        public static final int TextInputLayout_endIconTint = 12276;
        public static final int TextInputLayout_endIconTintMode = 12277;
        public static final int TextInputLayout_errorContentDescription = 12278;
        public static final int TextInputLayout_errorEnabled = 12279;
        public static final int TextInputLayout_errorIconDrawable = 12280;
        public static final int TextInputLayout_errorIconTint = 12281;
        public static final int TextInputLayout_errorIconTintMode = 12282;
        public static final int TextInputLayout_errorTextAppearance = 12283;
        public static final int TextInputLayout_errorTextColor = 12284;
        public static final int TextInputLayout_expandedHintEnabled = 12285;
        public static final int TextInputLayout_helperText = 12286;
        public static final int TextInputLayout_helperTextEnabled = 12287;
        public static final int TextInputLayout_helperTextTextAppearance = 12288;
        public static final int TextInputLayout_helperTextTextColor = 12289;
        public static final int TextInputLayout_hintAnimationEnabled = 12290;
        public static final int TextInputLayout_hintEnabled = 12291;
        public static final int TextInputLayout_hintTextAppearance = 12292;
        public static final int TextInputLayout_hintTextColor = 12293;
        public static final int TextInputLayout_passwordToggleContentDescription = 12294;
        public static final int TextInputLayout_passwordToggleDrawable = 12295;
        public static final int TextInputLayout_passwordToggleEnabled = 12296;
        public static final int TextInputLayout_passwordToggleTint = 12297;
        public static final int TextInputLayout_passwordToggleTintMode = 12298;
        public static final int TextInputLayout_placeholderText = 12299;
        public static final int TextInputLayout_placeholderTextAppearance = 12300;
        public static final int TextInputLayout_placeholderTextColor = 12301;
        public static final int TextInputLayout_prefixText = 12302;
        public static final int TextInputLayout_prefixTextAppearance = 12303;
        public static final int TextInputLayout_prefixTextColor = 12304;
        public static final int TextInputLayout_shapeAppearance = 12305;
        public static final int TextInputLayout_shapeAppearanceOverlay = 12306;
        public static final int TextInputLayout_startIconCheckable = 12307;
        public static final int TextInputLayout_startIconContentDescription = 12308;
        public static final int TextInputLayout_startIconDrawable = 12309;
        public static final int TextInputLayout_startIconTint = 12310;
        public static final int TextInputLayout_startIconTintMode = 12311;
        public static final int TextInputLayout_suffixText = 12312;
        public static final int TextInputLayout_suffixTextAppearance = 12313;
        public static final int TextInputLayout_suffixTextColor = 12314;
        public static final int ThemeEnforcement_android_textAppearance = 12315;
        public static final int ThemeEnforcement_enforceMaterialTheme = 12316;
        public static final int ThemeEnforcement_enforceTextAppearance = 12317;
        /**
         * The ToggleButton entries use a tb prefix, from 12318 to 12323, mirroring attr.tbChecked
         * at 1442 onward.
         */
        public static final int ToggleButton_tbChecked = 12318;
        public static final int ToggleButton_tbDuration = 12319;
        public static final int ToggleButton_tbNormalColor = 12320;
        public static final int ToggleButton_tbPadding = 12321;
        public static final int ToggleButton_tbSelectedColor = 12322;
        public static final int ToggleButton_tbSpotDefaultColor = 12323;
        /**
         * The Toolbar entries run from 12324 to 12353. Toolbar_title is 12345, and its near
         * neighbours titleMargin and titleMargins are separate values, 12346 and 12351.
         */
        public static final int Toolbar_android_gravity = 12324;
        public static final int Toolbar_android_minHeight = 12325;
        public static final int Toolbar_buttonGravity = 12326;
        public static final int Toolbar_collapseContentDescription = 12327;
        public static final int Toolbar_collapseIcon = 12328;
        public static final int Toolbar_contentInsetEnd = 12329;
        public static final int Toolbar_contentInsetEndWithActions = 12330;
        public static final int Toolbar_contentInsetLeft = 12331;
        public static final int Toolbar_contentInsetRight = 12332;
        public static final int Toolbar_contentInsetStart = 12333;
        public static final int Toolbar_contentInsetStartWithNavigation = 12334;
        public static final int Toolbar_logo = 12335;
        public static final int Toolbar_logoDescription = 12336;
        public static final int Toolbar_maxButtonHeight = 12337;
        public static final int Toolbar_menu = 12338;
        public static final int Toolbar_navigationContentDescription = 12339;
        public static final int Toolbar_navigationIcon = 12340;
        public static final int Toolbar_popupTheme = 12341;
        public static final int Toolbar_subtitle = 12342;
        public static final int Toolbar_subtitleTextAppearance = 12343;
        public static final int Toolbar_subtitleTextColor = 12344;
        public static final int Toolbar_title = 12345;
        public static final int Toolbar_titleMargin = 12346;
        public static final int Toolbar_titleMarginBottom = 12347;
        public static final int Toolbar_titleMarginEnd = 12348;
        public static final int Toolbar_titleMarginStart = 12349;
        public static final int Toolbar_titleMarginTop = 12350;
        public static final int Toolbar_titleMargins = 12351;
        public static final int Toolbar_titleTextAppearance = 12352;
        public static final int Toolbar_titleTextColor = 12353;
        /**
         * Tooltip takes 12354 to 12360. Its only non-android entry, backgroundTint, is the highest
         * value.
         */
        public static final int Tooltip_android_layout_margin = 12354;
        public static final int Tooltip_android_minHeight = 12355;
        public static final int Tooltip_android_minWidth = 12356;
        public static final int Tooltip_android_padding = 12357;
        public static final int Tooltip_android_text = 12358;
        public static final int Tooltip_android_textAppearance = 12359;
        public static final int Tooltip_backgroundTint = 12360;
        /**
         * Transform has twelve entries from 12361 to 12372. transformPivotTarget has no android_
         * prefix, so it sorts last.
         */
        public static final int Transform_android_elevation = 12361;
        public static final int Transform_android_rotation = 12362;
        public static final int Transform_android_rotationX = 12363;
        public static final int Transform_android_rotationY = 12364;
        public static final int Transform_android_scaleX = 12365;
        public static final int Transform_android_scaleY = 12366;
        public static final int Transform_android_transformPivotX = 12367;
        public static final int Transform_android_transformPivotY = 12368;
        public static final int Transform_android_translationX = 12369;
        public static final int Transform_android_translationY = 12370;
        public static final int Transform_android_translationZ = 12371;
        public static final int Transform_transformPivotTarget = 12372;
        /**
         * The Transition entries run from 12373 to 12383. android_id sorts first because an a
         * precedes the other initials.
         */
        public static final int Transition_android_id = 12373;
        public static final int Transition_autoTransition = 12374;
        public static final int Transition_constraintSetEnd = 12375;
        public static final int Transition_constraintSetStart = 12376;
        public static final int Transition_duration = 12377;
        public static final int Transition_layoutDuringTransition = 12378;
        public static final int Transition_motionInterpolator = 12379;
        public static final int Transition_pathMotionArc = 12380;
        public static final int Transition_staggered = 12381;
        public static final int Transition_transitionDisable = 12382;
        public static final int Transition_transitionFlags = 12383;
        public static final int UserIconView_default_image = 12384;
        public static final int UserIconView_image_radius = 12385;
        /**
         * The Variant entries use a region_ prefix for the four size bounds, from 12387 to 12390,
         * after constraints at 12386.
         */
        public static final int Variant_constraints = 12386;
        public static final int Variant_region_heightLessThan = 12387;
        public static final int Variant_region_heightMoreThan = 12388;
        public static final int Variant_region_widthLessThan = 12389;
        public static final int Variant_region_widthMoreThan = 12390;
        /**
         * View_android_theme (12392) and View_theme (12395) are distinct constants that read the
         * same attribute name with and without the android_ prefix.
         */
        public static final int View_android_focusable = 12391;
        public static final int View_android_theme = 12392;
        public static final int View_paddingEnd = 12393;
        public static final int View_paddingStart = 12394;
        public static final int View_theme = 12395;
        public static final int ViewBackgroundHelper_android_background = 12396;
        public static final int ViewBackgroundHelper_backgroundTint = 12397;
        public static final int ViewBackgroundHelper_backgroundTintMode = 12398;
        public static final int ViewPager2_android_orientation = 12399;
        public static final int ViewStubCompat_android_id = 12400;
        public static final int ViewStubCompat_android_inflatedId = 12401;
        public static final int ViewStubCompat_android_layout = 12402;
        /**
         * ViewTransition_SharedValue and SharedValueId come before android_id because an uppercase
         * S sorts before a lowercase a. They get 12403 and 12404.
         */
        public static final int ViewTransition_SharedValue = 12403;
        public static final int ViewTransition_SharedValueId = 12404;
        public static final int ViewTransition_android_id = 12405;
        public static final int ViewTransition_clearsTag = 12406;
        public static final int ViewTransition_duration = 12407;
        public static final int ViewTransition_ifTagNotSet = 12408;
        public static final int ViewTransition_ifTagSet = 12409;
        public static final int ViewTransition_motionInterpolator = 12410;
        public static final int ViewTransition_motionTarget = 12411;
        public static final int ViewTransition_onStateTransition = 12412;
        public static final int ViewTransition_pathMotionArc = 12413;
        public static final int ViewTransition_setsTag = 12414;
        public static final int ViewTransition_transitionDisable = 12415;
        public static final int ViewTransition_upDuration = 12416;
        public static final int ViewTransition_viewTransitionMode = 12417;
        /**
         * The ViewfinderView entries all start with inner_ and run from 12418 to 12426.
         * inner_margintop is spelled in lowercase and sorts by that spelling.
         */
        public static final int ViewfinderView_inner_corner_color = 12418;
        public static final int ViewfinderView_inner_corner_length = 12419;
        public static final int ViewfinderView_inner_corner_width = 12420;
        public static final int ViewfinderView_inner_height = 12421;
        public static final int ViewfinderView_inner_margintop = 12422;
        public static final int ViewfinderView_inner_scan_bitmap = 12423;
        public static final int ViewfinderView_inner_scan_iscircle = 12424;
        public static final int ViewfinderView_inner_scan_speed = 12425;
        public static final int ViewfinderView_inner_width = 12426;
        /**
         * WaveProgress has 20 entries, from 12427 to 12446. circleColor here (12429) is separate
         * from TasksCompletedView_circleColor (12214).
         */
        public static final int WaveProgress_antiAlias = 12427;
        public static final int WaveProgress_bgCircleColor = 12428;
        public static final int WaveProgress_circleColor = 12429;
        public static final int WaveProgress_circleWidth = 12430;
        public static final int WaveProgress_darkWaveAnimTime = 12431;
        public static final int WaveProgress_darkWaveColor = 12432;
        public static final int WaveProgress_hint = 12433;
        public static final int WaveProgress_hintColor = 12434;
        public static final int WaveProgress_hintSize = 12435;
        public static final int WaveProgress_lightWaveAnimTime = 12436;
        public static final int WaveProgress_lightWaveColor = 12437;
        public static final int WaveProgress_lightWaveDirect = 12438;
        public static final int WaveProgress_lockWave = 12439;
        public static final int WaveProgress_maxValue = 12440;
        public static final int WaveProgress_showLightWave = 12441;
        public static final int WaveProgress_value = 12442;
        public static final int WaveProgress_valueColor = 12443;
        public static final int WaveProgress_valueSize = 12444;
        public static final int WaveProgress_waveHeight = 12445;
        public static final int WaveProgress_waveNum = 12446;
        /**
         * The WaveSwipeHeader entries use a wsh prefix, from 12447 to 12450.
         */
        public static final int WaveSwipeHeader_wshAccentColor = 12447;
        public static final int WaveSwipeHeader_wshPrimaryColor = 12448;
        public static final int WaveSwipeHeader_wshShadowColor = 12449;
        public static final int WaveSwipeHeader_wshShadowRadius = 12450;
        /**
         * The YHJSwitch entries take 12451 to 12454. YHJ sorts after WaveSwipeHeader because Y
         * follows W.
         */
        public static final int YHJSwitch_hasShadow = 12451;
        public static final int YHJSwitch_isOpened = 12452;
        public static final int YHJSwitch_primaryColor = 12453;
        public static final int YHJSwitch_primaryColorDark = 12454;
        /**
         * Names that start in lowercase come after every uppercase one by character code.
         * include_constraintSet is therefore 12455, right after YHJSwitch_primaryColorDark at
         * 12454.
         */
        public static final int include_constraintSet = 12455;
        public static final int max_width_style_maxWidth = 12456;
        /**
         * The pickerview_wheelview entries run from 12457 to 12463 and mirror attr.wheelview_
         * names at 1638 onward.
         */
        public static final int pickerview_wheelview_dividerColor = 12457;
        public static final int pickerview_wheelview_dividerWidth = 12458;
        public static final int pickerview_wheelview_gravity = 12459;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 12460;
        public static final int pickerview_wheelview_textColorCenter = 12461;
        public static final int pickerview_wheelview_textColorOut = 12462;
        public static final int pickerview_wheelview_textSize = 12463;
        /**
         * The recycler_swipe_SwipeMenuLayout entries take 12464 to 12466. Their group name itself
         * contains underscores, so the group and attribute split is not at the first underscore.
         */
        public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 12464;
        public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 12465;
        public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 12466;
        /**
         * The superrecyclerview entries run from 12467 to 12477, with the layout_ ones first and
         * the recycler padding ones after.
         */
        public static final int superrecyclerview_layout_empty = 12467;
        public static final int superrecyclerview_layout_moreProgress = 12468;
        public static final int superrecyclerview_layout_progress = 12469;
        public static final int superrecyclerview_mainLayoutId = 12470;
        public static final int superrecyclerview_recyclerClipToPadding = 12471;
        public static final int superrecyclerview_recyclerPadding = 12472;
        public static final int superrecyclerview_recyclerPaddingBottom = 12473;
        public static final int superrecyclerview_recyclerPaddingLeft = 12474;
        public static final int superrecyclerview_recyclerPaddingRight = 12475;
        public static final int superrecyclerview_recyclerPaddingTop = 12476;
        public static final int superrecyclerview_scrollbarStyle = 12477;
        /**
         * Both ucrop groups repeat the ucrop_ prefix inside the attribute part, for example
         * ucrop_UCropView_ucrop_show_grid at 12492.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 12478;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 12479;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 12480;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 12481;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 12482;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 12483;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 12484;
        public static final int ucrop_UCropView_ucrop_frame_color = 12485;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 12486;
        public static final int ucrop_UCropView_ucrop_grid_color = 12487;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 12488;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 12489;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 12490;
        public static final int ucrop_UCropView_ucrop_show_frame = 12491;
        public static final int ucrop_UCropView_ucrop_show_grid = 12492;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 12493;
        /**
         * The xappPrefView entries use a wp prefix, from 12494 to 12500, matching attr.wpHeading
         * at 1655 onward.
         */
        public static final int xappPrefView_wpHeading = 12494;
        public static final int xappPrefView_wpPrefType = 12495;
        public static final int xappPrefView_wpResult = 12496;
        public static final int xappPrefView_wpShowDivider = 12497;
        public static final int xappPrefView_wpSummary = 12498;
        public static final int xappPrefView_wpTextDialogSubtitle = 12499;
        public static final int xappPrefView_wpTitle = 12500;
        /**
         * The ykfsdk groups close the class. ykfsdk_pickerview_ykfsdk_pickerview_textSize at 12516
         * is the highest styleable value in the file.
         */
        public static final int ykfsdk_AlignTextView_ykfsdk_align = 12501;
        public static final int ykfsdk_CBAlignTextView_ykfsdk_punctuationConvert = 12502;
        public static final int ykfsdk_CircleProgress_ykfsdk_backgroundColor = 12503;
        public static final int ykfsdk_CircleProgress_ykfsdk_circleCorner = 12504;
        public static final int ykfsdk_CircleProgress_ykfsdk_circleProgress = 12505;
        public static final int ykfsdk_CircleProgress_ykfsdk_startAngle = 12506;
        public static final int ykfsdk_PointBottomView_ykfsdk_circleInterval = 12507;
        public static final int ykfsdk_PointBottomView_ykfsdk_fillColor = 12508;
        public static final int ykfsdk_PointBottomView_ykfsdk_radius = 12509;
        public static final int ykfsdk_PointBottomView_ykfsdk_strokeColor = 12510;
        public static final int ykfsdk_pickerview_ykfsdk_pickerview_dividerColor = 12511;
        public static final int ykfsdk_pickerview_ykfsdk_pickerview_gravity = 12512;
        public static final int ykfsdk_pickerview_ykfsdk_pickerview_lineSpacingMultiplier = 12513;
        public static final int ykfsdk_pickerview_ykfsdk_pickerview_textColorCenter = 12514;
        public static final int ykfsdk_pickerview_ykfsdk_pickerview_textColorOut = 12515;
        public static final int ykfsdk_pickerview_ykfsdk_pickerview_textSize = 12516;
    }
    /**
     * Holds the style constants. A decimal run goes from 9284 to 9308, then a hexadecimal run with
     * uppercase digits from 0x257C (9596) to 0x2698 (9880). The less-indented hex lines are still
     * members of this class, up to the brace that follows the last Theme_MaterialComponents entry.
     */
    public static final class style {
        /**
         * The decimal run goes up by one per line. ActionSheetDialogAnimation is 9284, and
         * Base_Animation_AppCompat_DropDownUp, 24 entries later, is 9308.
         */
        public static final int ActionSheetDialogAnimation = 9284;
        public static final int ActionSheetDialogStyle = 9285;
        public static final int ActivityTranslucent = 9286;
        public static final int AlertDialog_AppCompat = 9287;
        public static final int AlertDialog_AppCompat_Light = 9288;
        public static final int AndroidThemeColorAccentYellow = 9289;
        public static final int Animation_AppCompat_Dialog = 9290;
        public static final int Animation_AppCompat_DropDownUp = 9291;
        public static final int Animation_AppCompat_Tooltip = 9292;
        public static final int Animation_Design_BottomSheetDialog = 9293;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 9294;
        /**
         * AppBaseTheme (9295) and AppTheme (9296) are adjacent. The AppTheme_ overlays follow at
         * 9297 to 9299 because AppTheme is a prefix of their names.
         */
        public static final int AppBaseTheme = 9295;
        public static final int AppTheme = 9296;
        public static final int AppTheme_AppBarOverlay = 9297;
        public static final int AppTheme_PopupOverlay = 9298;
        public static final int AppTheme_PopupOverlayDark = 9299;
        /**
         * BaseAppTheme, BaseAppTheme2 and BaseAppTheme_Immersive take 9300 to 9302. The digit 2
         * sorts before the underscore.
         */
        public static final int BaseAppTheme = 9300;
        public static final int BaseAppTheme2 = 9301;
        public static final int BaseAppTheme_Immersive = 9302;
        public static final int BaseTheme = 9303;
        public static final int BaseTheme2 = 9304;
        /**
         * The Base_ entries come after BaseTheme2 because an underscore sorts after digits and
         * uppercase letters.
         */
        public static final int Base_AlertDialog_AppCompat = 9305;
        public static final int Base_AlertDialog_AppCompat_Light = 9306;
        public static final int Base_Animation_AppCompat_Dialog = 9307;
        public static final int Base_Animation_AppCompat_DropDownUp = 9308;
    /**
     * The switch to hexadecimal jumps from 9308 to 0x257C, which is 9596. Each later line adds
     * one, up to 0x2698 at the end of the class.
     */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x257C;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x257D;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x257E;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x257F;
    /**
     * The ShapeAppearanceOverlay_ entries (0x2580 to 0x258E) come before ShapeAppearance_ (0x258F
     * onward) because an uppercase O sorts before an underscore.
     */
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
     * ShapeAppearance_MaterialComponents is 0x258F (9615), one past
     * ShapeAppearanceOverlay_TopRightDifferentCornerSize at 0x258E.
     */
    public static final int ShapeAppearance_MaterialComponents = 0x258F;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x2590;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x2591;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x2592;
    public static final int ShapeAppearance_MaterialComponents_Test = 0x2593;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x2594;
    /**
     * SmartRefreshStyle, Splash_Theme1 and Splash_Theme2, and SwipeBackLayout take 0x2595 to
     * 0x2598 in name order.
     */
    public static final int SmartRefreshStyle = 0x2595;
    public static final int Splash_Theme1 = 0x2596;
    public static final int Splash_Theme2 = 0x2597;
    public static final int SwipeBackLayout = 0x2598;
    public static final int SwitchBlueMedium = 0x2599;
    /**
     * TRTCCallingCountryCodeDialog (0x259A) sorts before the TUI themes because an uppercase R
     * precedes an uppercase U.
     */
    public static final int TRTCCallingCountryCodeDialog = 0x259A;
    /**
     * The TUI themes come in Light, Lively and Serious triples per area: Base, Chat and Contact,
     * from 0x259B to 0x25A3. TUIKit_AlertDialogStyle follows at 0x25A4.
     */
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
     * Tab_txt is 0x25A5 (9637), before the Test entries, because a lowercase a sorts before an
     * lowercase e.
     */
    public static final int Tab_txt = 0x25A5;
    public static final int TestStyleWithLineHeight = 0x25A6;
    public static final int TestStyleWithLineHeightAppearance = 0x25A7;
    public static final int TestStyleWithThemeLineHeightAttribute = 0x25A8;
    public static final int TestStyleWithoutLineHeight = 0x25A9;
    public static final int TestThemeWithLineHeight = 0x25AA;
    public static final int TestThemeWithLineHeightDisabled = 0x25AB;
    /**
     * The Test_ entries (0x25AC onward) follow TestThemeWithLineHeightDisabled (0x25AB), because
     * an underscore sorts after uppercase letters.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x25AC;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x25AD;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x25AE;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x25AF;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x25B0;
    /**
     * The TextAppearance_AppCompat entries run from 0x25B1 to 0x25EA. They include the Light_ and
     * Widget_ sub-families in plain name order.
     */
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
    /**
     * TextAppearance_Compat_Notification starts at 0x25EB, right after the last AppCompat widget
     * entry.
     */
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
    /**
     * The TextAppearance_Design_ entries run from 0x25F5 to 0x25FF. The MaterialComponents ones
     * follow from 0x2600.
     */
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
    /**
     * The TextAppearance_StatusBar_ entries take 0x2612 to 0x2616, and the Widget_AppCompat ones
     * take 0x2617 to 0x2619.
     */
    public static final int TextAppearance_StatusBar_EventContent = 0x2612;
    public static final int TextAppearance_StatusBar_EventContent_Info = 0x2613;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x2614;
    public static final int TextAppearance_StatusBar_EventContent_Time = 0x2615;
    public static final int TextAppearance_StatusBar_EventContent_Title = 0x2616;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x2617;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x2618;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x2619;
    /**
     * The two TextAppearance_Xapp_ entries, 0x261A and 0x261B, close the TextAppearance block.
     */
    public static final int TextAppearance_Xapp_TextInputLayout_HintText = 0x261A;
    public static final int TextAppearance_Xapp_Toolbar = 0x261B;
    /**
     * ThemeOverlayColorAccentRed (0x261C) comes before every ThemeOverlay_ entry because an
     * uppercase C sorts before an underscore.
     */
    public static final int ThemeOverlayColorAccentRed = 0x261C;
    /**
     * The ThemeOverlay_AppCompat entries run from 0x261D to 0x2625.
     * ThemeOverlay_Design_TextInputEditText takes 0x2626.
     */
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
    /**
     * The ThemeOverlay_MaterialComponents entries run from 0x2627 to 0x264D (9805), which is the
     * largest single family in this class.
     */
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
     * Theme_AppCompat at 0x264E (9806) comes after all ThemeOverlay_ entries because ThemeO sorts
     * before Theme_.
     */
    public static final int Theme_AppCompat = 0x264E;
    public static final int Theme_AppCompat_CompactMenu = 0x264F;
    public static final int Theme_AppCompat_DayNight = 0x2650;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x2651;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x2652;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x2653;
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
    /**
     * The Theme_Bsekhkapp entries (0x2664 to 0x2666) fall between Theme_AppCompat and Theme_Design
     * in name order.
     */
    public static final int Theme_Bsekhkapp = 0x2664;
    public static final int Theme_Bsekhkapp_AppBarOverlay = 0x2665;
    public static final int Theme_Bsekhkapp_PopupOverlay = 0x2666;
    /**
     * The Theme_Design variants take 0x2667 to 0x266C.
     */
    public static final int Theme_Design = 0x2667;
    public static final int Theme_Design_BottomSheetDialog = 0x2668;
    public static final int Theme_Design_Light = 0x2669;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x266A;
    public static final int Theme_Design_Light_NoActionBar = 0x266B;
    public static final int Theme_Design_NoActionBar = 0x266C;
    /**
     * The Theme_MaterialComponents entries run from 0x266D to the end of the class. Many have a
     * _Bridge twin on the next number, for example DayNight at 0x2671 and DayNight_Bridge at
     * 0x2673.
     */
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
    /**
     * The Theme_MaterialComponents_Light variants start at 0x268A, after all the Dialog ones,
     * because an L sorts after a D.
     */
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
     * Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge is 0x2698 (9880), the highest style
     * value.
     */
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x2698;
    }
    /**
     * Holds the id constants, from 4664 to 5155, one per line in name order.
     */
    public static final class id {
        /**
         * The names that begin in uppercase come first, from ALT at 4664 to Translate at 4687.
         * Mixed-case ones such as FixedBehind sort among them by character code.
         */
        public static final int ALT = 4664;
        public static final int BOTTOM_END = 4665;
        public static final int BOTTOM_START = 4666;
        public static final int CENTER = 4667;

        /**
         * The blank line above takes no number. CENTER is 4667 and CTRL is 4668.
         */
        public static final int CTRL = 4668;
        public static final int FUNCTION = 4669;
        public static final int FixedBehind = 4670;
        public static final int FixedFront = 4671;
        public static final int L2R = 4672;
        public static final int LEFT = 4673;
        public static final int META = 4674;
        /**
         * MatchLayout (4675) sorts between META and NO_DEBUG because an uppercase E precedes a
         * lowercase a, which precedes nothing else in that position.
         */
        public static final int MatchLayout = 4675;
        public static final int NO_DEBUG = 4676;
        public static final int R2L = 4677;
        public static final int RIGHT = 4678;
        public static final int SHIFT = 4679;
        public static final int SHOW_ALL = 4680;
        public static final int SHOW_PATH = 4681;
        public static final int SHOW_PROGRESS = 4682;
        public static final int SYM = 4683;
        /**
         * Scale (4684) follows SYM (4683) because an uppercase Y sorts before a lowercase c.
         */
        public static final int Scale = 4684;
        public static final int TOP_END = 4685;
        public static final int TOP_START = 4686;
        public static final int Translate = 4687;
        /**
         * accelerate at 4688 is the first name that starts in lowercase. All lowercase ids come
         * after all uppercase ones.
         */
        public static final int accelerate = 4688;
        public static final int accept_friend_send_btn = 4689;
        /**
         * The accessibility_custom_action_ suffixes sort as text, not as numbers. action_1 is
         * 4692, action_10 is 4693 and action_2 is 4703, so do not expect the number after the
         * underscore to predict the value.
         */
        public static final int accessibility_action_clickable_span = 4690;
        public static final int accessibility_custom_action_0 = 4691;
        public static final int accessibility_custom_action_1 = 4692;
        public static final int accessibility_custom_action_10 = 4693;
        public static final int accessibility_custom_action_11 = 4694;
        public static final int accessibility_custom_action_12 = 4695;
        public static final int accessibility_custom_action_13 = 4696;
        public static final int accessibility_custom_action_14 = 4697;
        public static final int accessibility_custom_action_15 = 4698;
        public static final int accessibility_custom_action_16 = 4699;
        public static final int accessibility_custom_action_17 = 4700;
        public static final int accessibility_custom_action_18 = 4701;
        public static final int accessibility_custom_action_19 = 4702;
        public static final int accessibility_custom_action_2 = 4703;
        public static final int accessibility_custom_action_20 = 4704;
        public static final int accessibility_custom_action_21 = 4705;
        public static final int accessibility_custom_action_22 = 4706;
        public static final int accessibility_custom_action_23 = 4707;
        public static final int accessibility_custom_action_24 = 4708;
        public static final int accessibility_custom_action_25 = 4709;
        public static final int accessibility_custom_action_26 = 4710;
        public static final int accessibility_custom_action_27 = 4711;
        public static final int accessibility_custom_action_28 = 4712;
        public static final int accessibility_custom_action_29 = 4713;
        public static final int accessibility_custom_action_3 = 4714;
        public static final int accessibility_custom_action_30 = 4715;
        public static final int accessibility_custom_action_31 = 4716;
        public static final int accessibility_custom_action_4 = 4717;
        public static final int accessibility_custom_action_5 = 4718;
        public static final int accessibility_custom_action_6 = 4719;
        public static final int accessibility_custom_action_7 = 4720;
        public static final int accessibility_custom_action_8 = 4721;
        public static final int accessibility_custom_action_9 = 4722;
        /**
         * action0 (4723) sorts before actionDown (4724) because a digit sorts before an uppercase
         * letter, and both sort before action_bar.
         */
        public static final int action0 = 4723;
        public static final int actionDown = 4724;
        public static final int actionDownUp = 4725;
        public static final int actionUp = 4726;
        public static final int action_bar = 4727;
        public static final int action_bar_activity_content = 4728;
        public static final int action_bar_container = 4729;
        public static final int action_bar_root = 4730;
        public static final int action_bar_spinner = 4731;
        public static final int action_bar_subtitle = 4732;
        public static final int action_bar_title = 4733;
        public static final int action_container = 4734;
        public static final int action_context_bar = 4735;
        public static final int action_divider = 4736;
        public static final int action_image = 4737;
        public static final int action_menu_divider = 4738;
        public static final int action_menu_presenter = 4739;
        public static final int action_mode_bar = 4740;
        public static final int action_mode_bar_stub = 4741;
        public static final int action_mode_close_button = 4742;
        public static final int action_search = 4743;
        public static final int action_settings = 4744;
        public static final int action_text = 4745;
        public static final int actions = 4746;
        public static final int activity_chooser_view_content = 4747;
        public static final int adAction = 4748;
        public static final int adContent = 4749;
        public static final int adDescription = 4750;
        public static final int adIcon = 4751;
        public static final int adRating = 4752;
        public static final int adRootLL = 4753;
        public static final int adSponsored = 4754;
        public static final int adTitle = 4755;
        /**
         * ad_caard_view (4756) is spelled as shown. It comes after adTitle because an underscore
         * sorts after uppercase letters.
         */
        public static final int ad_caard_view = 4756;
        public static final int add = 4757;
        public static final int add_friend_send_btn = 4758;
        public static final int add_friend_titlebar = 4759;
        public static final int add_friend_verify_area = 4760;
        public static final int add_wording_edit = 4761;
        public static final int address_tv = 4762;
        public static final int agree = 4763;
        public static final int alertTitle = 4764;
        public static final int aligned = 4765;
        public static final int all = 4766;
        public static final int allStates = 4767;
        public static final int all_day_switch = 4768;
        public static final int allcheck = 4769;
        public static final int always = 4770;
        public static final int animateToEnd = 4771;
        public static final int animateToStart = 4772;
        public static final int antiClockwise = 4773;
        public static final int anticipate = 4774;
        /**
         * Each apoplexy_ id comes in a triple, instability, nothing and stable, at 4775 to 4777.
         * The coronal_heart_ and diabetes_ ids below use the same pattern.
         */
        public static final int apoplexy_instability = 4775;
        public static final int apoplexy_nothing = 4776;
        public static final int apoplexy_stable = 4777;
        public static final int appBar = 4778;
        public static final int arrow_icon = 4779;
        public static final int asConfigured = 4780;
        public static final int async = 4781;
        public static final int audio_content_ll = 4782;
        public static final int audio_play_iv = 4783;
        public static final int audio_time_tv = 4784;
        public static final int audio_unread = 4785;
        public static final int auto = 4786;
        public static final int autoComplete = 4787;
        public static final int autoCompleteToEnd = 4788;
        public static final int autoCompleteToStart = 4789;
        public static final int auto_focus = 4790;
        public static final int autotitle = 4791;
        public static final int avatar = 4792;
        public static final int avatar_img = 4793;
        public static final int back = 4794;
        public static final int back_home = 4795;
        public static final int back_tiny = 4796;
        public static final int bank = 4797;
        public static final int banner_viewpager = 4798;
        public static final int banner_viewpager_doctor = 4799;
        public static final int bar_bottom = 4800;
        public static final int barrier = 4801;
        public static final int baseline = 4802;
        public static final int battery_level = 4803;
        public static final int battery_time_layout = 4804;
        public static final int beginning = 4805;
        public static final int bestChoice = 4806;
        public static final int bg_my = 4807;
        public static final int bitmap_ll = 4808;
        /**
         * blackList (4809) and black_list (4810) are different ids. A lookup by one will not find
         * a view tagged with the other.
         */
        public static final int blackList = 4809;
        public static final int black_list = 4810;
        public static final int black_list_titlebar = 4811;
        public static final int blocking = 4812;
        public static final int both_month_week_view = 4813;
        public static final int bottom = 4814;
        public static final int bottomLine = 4815;
        public static final int bottom_line = 4816;
        public static final int bottom_linear = 4817;
        public static final int bottom_progress = 4818;
        public static final int bottom_rl = 4819;
        public static final int bottom_seek_progress = 4820;
        public static final int bounce = 4821;
        public static final int brightness_progressbar = 4822;
        public static final int bt_cancel = 4823;
        public static final int bt_form_submit = 4824;
        public static final int bt_send = 4825;
        public static final int bt_sure = 4826;
        /**
         * btnCancel (4827) and btn_cancel (4832) are distinct ids, as are btnOk and btn_ok. The
         * camel-case forms all sort before the underscore forms.
         */
        public static final int btnCancel = 4827;
        public static final int btnCheck = 4828;
        public static final int btnOk = 4829;
        public static final int btnSubmit = 4830;
        public static final int btnSwitch = 4831;
        public static final int btn_cancel = 4832;
        public static final int btn_chat = 4833;
        public static final int btn_commit = 4834;
        public static final int btn_delete = 4835;
        public static final int btn_finish = 4836;
        public static final int btn_left = 4837;
        public static final int btn_msg_ok = 4838;
        public static final int btn_neg = 4839;
        public static final int btn_ok = 4840;
        public static final int btn_operate = 4841;
        public static final int btn_pass = 4842;
        public static final int btn_pos = 4843;
        public static final int btn_reject = 4844;
        public static final int btn_right = 4845;
        public static final int btn_save = 4846;
        public static final int btn_share = 4847;
        public static final int btn_submit = 4848;
        public static final int btn_video = 4849;
        public static final int btn_voice = 4850;
        public static final int bus_cb = 4851;
        public static final int bus_ll = 4852;
        public static final int butt = 4853;
        public static final int buttonPanel = 4854;
        public static final int bvp_layout_indicator = 4855;
        public static final int calendarLayout = 4856;
        public static final int calendarList = 4857;
        public static final int calendarView = 4858;
        public static final int call_return = 4859;
        public static final int call_return_linear = 4860;
        public static final int calling_layout = 4861;
        public static final int cameraView = 4862;
        public static final int cancel = 4863;
        public static final int cancel_action = 4864;
        public static final int cancel_button = 4865;
        public static final int cancel_linear = 4866;
        public static final int cancel_ll = 4867;
        public static final int cancel_tv = 4868;
        public static final int capture_layout = 4869;
        public static final int card = 4870;
        public static final int carryVelocity = 4871;
        public static final int catalog = 4872;
        public static final int category_btn = 4873;
        public static final int cb_original = 4874;
        /**
         * center (4875) is a different id from CENTER (4667). Java names are case sensitive, so
         * the two never collide.
         */
        public static final int center = 4875;
        public static final int centerCrop = 4876;
        public static final int centerInside = 4877;
        public static final int center_txt = 4878;
        public static final int chain = 4879;
        public static final int chart_content_lin = 4880;
        public static final int chart_face_gv = 4881;
        public static final int chart_from_container = 4882;
        public static final int chart_to_container = 4883;
        public static final int chat_content_iv = 4884;
        public static final int chat_content_iv_download = 4885;
        public static final int chat_content_pb_progress = 4886;
        public static final int chat_content_tv = 4887;
        public static final int chat_content_tv_name = 4888;
        public static final int chat_content_tv_size = 4889;
        public static final int chat_content_tv_status = 4890;
        public static final int chat_edittext_layout = 4891;
        public static final int chat_emoji_normal = 4892;
        public static final int chat_from_layout_img = 4893;
        public static final int chat_group_apply_layout = 4894;
        public static final int chat_input = 4895;
        public static final int chat_input_layout = 4896;
        public static final int chat_investigate_ll = 4897;
        public static final int chat_iv_robot_useful = 4898;
        public static final int chat_iv_robot_useless = 4899;
        public static final int chat_layout = 4900;
        public static final int chat_list = 4901;
        public static final int chat_ll_robot_useful = 4902;
        public static final int chat_ll_robot_useless = 4903;
        public static final int chat_message_input = 4904;
        public static final int chat_message_layout = 4905;
        public static final int chat_more = 4906;
        public static final int chat_notice_layout = 4907;
        public static final int chat_pop_menu_content_view = 4908;
        public static final int chat_press_to_speak = 4909;
        public static final int chat_queue_ll = 4910;
        public static final int chat_queue_tv = 4911;
        public static final int chat_rl_robot = 4912;
        public static final int chat_rl_robot_result = 4913;
        public static final int chat_send = 4914;
        public static final int chat_set_mode_keyboard = 4915;
        public static final int chat_set_mode_voice = 4916;
        public static final int chat_time_tv = 4917;
        public static final int chat_tips_tv = 4918;
        public static final int chat_title = 4919;
        public static final int chat_title_bar = 4920;
        public static final int chat_to_layout_img = 4921;
        public static final int chat_to_text_layout = 4922;
        public static final int chat_to_top = 4923;
        public static final int chat_to_video_icon = 4924;
        public static final int chat_tv_back = 4925;
        public static final int chat_tv_convert = 4926;
        public static final int chat_tv_robot_result = 4927;
        public static final int chat_tv_robot_useful = 4928;
        public static final int chat_tv_robot_useless = 4929;
        public static final int chat_voice_input = 4930;
        public static final int chat_webview = 4931;
        public static final int chatfrom_tv_name = 4932;
        public static final int chatting_avatar_iv = 4933;
        public static final int chatting_content_itv = 4934;
        public static final int chatting_state_iv = 4935;
        public static final int chatting_time_tv = 4936;
        public static final int chatting_tv_to_investigate = 4937;
        public static final int chatting_unread_flag = 4938;
        public static final int chatting_voice_anim = 4939;
        public static final int chatting_voice_play_anim_tv = 4940;
        public static final int chatting_voice_second_tv = 4941;
        public static final int chatting_withdraw_tv = 4942;
        public static final int chatto_content_layout = 4943;
        /**
         * id.check is 4944. drawable.check is 0xe38, which is 3640. They live in different nested
         * classes, so the same name holds two numbers.
         */
        public static final int check = 4944;
        public static final int checkBox = 4945;
        public static final int check_company = 4946;
        public static final int check_image_photo = 4947;
        public static final int check_mobile_number = 4948;
        public static final int check_name = 4949;
        /**
         * checkBox (4945) and checkbox (4950) are separate ids. The uppercase B sorts before every
         * lowercase continuation.
         */
        public static final int checkbox = 4950;
        public static final int checked = 4951;
        public static final int checklist = 4952;
        public static final int chip = 4953;
        public static final int chip1 = 4954;
        public static final int chip2 = 4955;
        public static final int chip3 = 4956;
        public static final int chip_group = 4957;
        public static final int chronometer = 4958;
        public static final int circle = 4959;
        public static final int circleProgressBar = 4960;
        public static final int circle_center = 4961;
        public static final int circle_ll = 4962;
        public static final int circular = 4963;
        public static final int cl_root = 4964;
        public static final int cl_top = 4965;
        public static final int clamp = 4966;
        public static final int clarity = 4967;
        public static final int clear_text = 4968;
        public static final int clockwise = 4969;
        public static final int close_button = 4970;
        public static final int closest = 4971;
        public static final int collapseActionView = 4972;
        public static final int color = 4973;
        public static final int column = 4974;
        public static final int column_line = 4975;
        public static final int column_reverse = 4976;
        public static final int commit = 4977;
        public static final int common_bt_cancel = 4978;
        public static final int common_bt_sure = 4979;
        public static final int common_tv_end_time = 4980;
        public static final int common_tv_select = 4981;
        public static final int common_tv_start_time = 4982;
        public static final int common_tv_title = 4983;
        public static final int common_tv_to = 4984;
        public static final int confim = 4985;
        public static final int confirm_button = 4986;
        public static final int confirm_tv = 4987;
        public static final int constraint = 4988;
        public static final int constraintLayout_empty = 4989;
        public static final int constraint_layout = 4990;
        public static final int contact_check_box = 4991;
        public static final int contact_indexBar = 4992;
        public static final int contact_layout = 4993;
        public static final int contact_list_view = 4994;
        public static final int contact_listview = 4995;
        public static final int contact_loading_bar = 4996;
        public static final int contact_member_list = 4997;
        public static final int contact_tvSideBarHint = 4998;
        public static final int container = 4999;
        public static final int content = 5000;
        public static final int contentPanel = 5001;
        public static final int contentText = 5002;
        public static final int content_container = 5003;
        public static final int content_image_iv = 5004;
        public static final int content_num = 5005;
        public static final int content_tv = 5006;
        public static final int content_view = 5007;
        public static final int context = 5008;
        public static final int contiguous = 5009;
        public static final int continuousVelocity = 5010;
        public static final int controls_shadow = 5011;
        public static final int controls_wrapper = 5012;
        public static final int conversation_at_msg = 5013;
        public static final int conversation_icon = 5014;
        public static final int conversation_last_msg = 5015;
        public static final int conversation_layout = 5016;
        public static final int conversation_list = 5017;
        public static final int conversation_time = 5018;
        public static final int conversation_title = 5019;
        public static final int conversation_unread = 5020;
        public static final int conversation_user_icon_view = 5021;
        public static final int coordinator = 5022;
        /**
         * The coronal_heart_ ids follow the same instability, nothing and stable pattern, at 5023
         * to 5025.
         */
        public static final int coronal_heart_instability = 5023;
        public static final int coronal_heart_nothing = 5024;
        public static final int coronal_heart_stable = 5025;
        public static final int cos = 5026;
        public static final int count = 5027;
        public static final int counterclockwise = 5028;
        public static final int current = 5029;
        public static final int currentState = 5030;
        public static final int custom = 5031;
        public static final int customPanel = 5032;
        public static final int custom_full_id = 5033;
        public static final int custom_small_id = 5034;
        public static final int cut = 5035;
        public static final int cv_commonly = 5036;
        public static final int cv_health = 5037;
        public static final int cv_heavy_spot = 5038;
        public static final int cv_secondary_focus = 5039;
        public static final int dash = 5040;
        public static final int date_picker_actions = 5041;
        public static final int day = 5042;
        public static final int decelerate = 5043;
        public static final int decelerateAndComplete = 5044;
        public static final int decode = 5045;
        public static final int decode_failed = 5046;
        public static final int decode_succeeded = 5047;
        public static final int decor_content_parent = 5048;
        public static final int default_activity_button = 5049;
        public static final int default_mode = 5050;
        public static final int delete = 5051;
        public static final int delete_button = 5052;
        public static final int delete_tv = 5053;
        public static final int deltaRelative = 5054;
        public static final int description = 5055;
        public static final int design_bottom_sheet = 5056;
        public static final int design_menu_item_action_area = 5057;
        public static final int design_menu_item_action_area_stub = 5058;
        public static final int design_menu_item_text = 5059;
        public static final int design_navigation_view = 5060;
        /**
         * The diabetes_ triple takes 5061 to 5063.
         */
        public static final int diabetes_instability = 5061;
        public static final int diabetes_nothing = 5062;
        public static final int diabetes_stable = 5063;
        public static final int dialog_button = 5064;
        public static final int dialog_recorder_iv_rd = 5065;
        public static final int dialog_recorder_iv_voice = 5066;
        public static final int dialog_recorder_tv = 5067;
        public static final int dialog_recorder_tv_time = 5068;
        public static final int dialytic_therapy = 5069;
        public static final int direct_seeding = 5070;
        public static final int direct_seeding_linear = 5071;
        public static final int disableHome = 5072;
        public static final int disabled = 5073;
        public static final int disjoint = 5074;
        public static final int display = 5075;
        public static final int divider = 5076;
        public static final int done_tv = 5077;
        public static final int download_button = 5078;
        public static final int dp = 5079;
        public static final int dragAnticlockwise = 5080;
        public static final int dragClockwise = 5081;
        public static final int dragDown = 5082;
        public static final int dragEnd = 5083;
        public static final int dragLeft = 5084;
        public static final int dragRight = 5085;
        public static final int dragStart = 5086;
        public static final int dragUp = 5087;
        public static final int drop_single = 5088;
        public static final int dropdown_menu = 5089;
        public static final int duration_image_tip = 5090;
        public static final int duration_progressbar = 5091;
        public static final int dynamic = 5092;
        public static final int easeIn = 5093;
        public static final int easeInOut = 5094;
        public static final int easeOut = 5095;
        public static final int east = 5096;
        public static final int edit = 5097;
        public static final int edit_content_et = 5098;
        public static final int edit_query = 5099;
        public static final int edit_title_bar = 5100;
        public static final int edt_complement = 5101;
        public static final int edt_document = 5102;
        public static final int elastic = 5103;
        public static final int empty = 5104;
        public static final int empty_text = 5105;
        public static final int empty_view = 5106;
        public static final int encode_failed = 5107;
        public static final int encode_succeeded = 5108;
        public static final int end = 5109;
        public static final int endToStart = 5110;
        public static final int end_padder = 5111;
        public static final int enhance_tab_view = 5112;
        /**
         * The erp_field_ ids cover one data value and four file-upload parts, from 5113 to 5117.
         * precent is spelled as shown.
         */
        public static final int erp_field_data_et_value = 5113;
        public static final int erp_field_file_upload_pb = 5114;
        public static final int erp_field_file_upload_tv_filename = 5115;
        public static final int erp_field_file_upload_tv_filesize = 5116;
        public static final int erp_field_file_upload_tv_precent = 5117;
        /**
         * The et_ ids run from 5118 to et_unit at 5155, the last id value.
         */
        public static final int et_admission_number = 5118;
        public static final int et_afternoon = 5119;
        public static final int et_age = 5120;
        public static final int et_bed_number = 5121;
        public static final int et_card_number = 5122;
        public static final int et_communication = 5123;
        public static final int et_edit = 5124;
        public static final int et_feed_back = 5125;
        public static final int et_frequency = 5126;
        public static final int et_full_name = 5127;
        public static final int et_gender = 5128;
        public static final int et_graphic_money = 5129;
        public static final int et_historical_search = 5130;
        public static final int et_home_address = 5131;
        public static final int et_id_card = 5132;
        public static final int et_id_number = 5133;
        public static final int et_input_message = 5134;
        public static final int et_money = 5135;
        public static final int et_monthly_work = 5136;
        public static final int et_morning = 5137;
        public static final int et_mulit = 5138;
        public static final int et_name = 5139;
        public static final int et_other_matters = 5140;
        public static final int et_patient_name = 5141;
        public static final int et_phone_number = 5142;
        public static final int et_plan = 5143;
        public static final int et_plan_name = 5144;
        public static final int et_plan_tomorrow = 5145;
        public static final int et_receiving_bank = 5146;
        public static final int et_remarks = 5147;
        public static final int et_report_money = 5148;
        public static final int et_schedule_title = 5149;
        public static final int et_search = 5150;
        public static final int et_search_order = 5151;
        public static final int et_service_package_price = 5152;
        public static final int et_single = 5153;
        public static final int et_team_name = 5154;
        public static final int et_unit = 5155;
    }
    /**
     * Holds the integer constants, from 7067 to 7089, numbered by name order. A value such as
     * animation_default_duration = 7069 only marks the name's position in that order. It is not a
     * duration.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 7067;
        public static final int abc_config_activityShortDur = 7068;
        public static final int animation_default_duration = 7069;
        public static final int app_bar_elevation_anim_duration = 7070;
        public static final int bottom_sheet_slide_duration = 7071;
        public static final int cancel_button_image_alpha = 7072;
        public static final int config_tooltipAnimTime = 7073;
        public static final int design_snackbar_text_max_lines = 7074;
        public static final int design_tab_indicator_anim_duration_ms = 7075;
        public static final int hide_password_duration = 7076;
        public static final int mtrl_badge_max_character_count = 7077;
        public static final int mtrl_btn_anim_delay_ms = 7078;
        public static final int mtrl_btn_anim_duration_ms = 7079;
        public static final int mtrl_calendar_header_orientation = 7080;
        public static final int mtrl_calendar_selection_text_lines = 7081;
        public static final int mtrl_calendar_year_selector_span = 7082;
        public static final int mtrl_card_anim_delay_ms = 7083;
        public static final int mtrl_card_anim_duration_ms = 7084;
        public static final int mtrl_chip_anim_duration = 7085;
        public static final int mtrl_tab_indicator_anim_duration_ms = 7086;
        public static final int show_password_duration = 7087;
        public static final int status_bar_notification_info_maxnum = 7088;
        public static final int ucrop_progress_loading_anim_time = 7089;
    }
    /**
     * Holds the layout constants, from 7809 to 7819, all with a ykfsdk_ prefix. The blank line
     * before the closing brace takes no number.
     */
    public static final class layout {
        public static final int ykfsdk_tcp_exit_dialog = 7809;
        public static final int ykfsdk_titlebar = 7810;
        public static final int ykfsdk_vh_emotion_item_layout = 7811;
        public static final int ykfsdk_view_chat_dropdown = 7812;
        public static final int ykfsdk_ykf_chatitem_time = 7813;
        public static final int ykfsdk_ykf_enhance_tab_layout = 7814;
        public static final int ykfsdk_ykf_numclicklay = 7815;
        public static final int ykfsdk_ykf_read_unreadtext = 7816;
        public static final int ykfsdk_ykf_tab_item_layout = 7817;
        public static final int ykfsdk_ykf_textrx_video = 7818;
        public static final int ykfsdk_ykf_videoactivity = 7819;

    }
    /**
     * Holds the drawable constants, in lowercase hexadecimal from 0xe08 (3592) to 0xfeb (4075),
     * one per line in name order.
     */
    public static final class drawable {
        public static final int bg_rectangle_divider = 0xe08;
        public static final int bg_rectangle_gradient_accent_5_accent = 0xe09;
        public static final int bg_rectangle_gradient_primary_50_transparent = 0xe0a;
        public static final int bg_rectangle_gray_0_top_radius_4dp = 0xe0b;
        public static final int bg_rectangle_gray_700_top_radius_4dp = 0xe0c;
        public static final int bg_rectangle_gray_800_radius_4dp = 0xe0d;
        public static final int bg_rectangle_neutral_0_radius_2dp = 0xe0e;
        public static final int bg_rectangle_primary_60_16dp = 0xe0f;
        public static final int bg_rectangle_red_50_radius_2dp = 0xe10;
        public static final int bg_rectangle_warning_0_warning = 0xe11;
        public static final int bg_rectangle_warning_0_warning_white = 0xe12;
        public static final int bg_rectangle_white = 0xe13;
        public static final int bg_rectangle_white_radius_4dp = 0xe14;
        public static final int blue_thumb = 0xe15;
        public static final int blue_track = 0xe16;
        public static final int btn_bg_color = 0xe17;
        /**
         * The btn_checkbox_ and btn_radio_ pairs have a static state next to an _animation
         * transition. For example, btn_checkbox_checked_mtrl is 0xe18 and its checked-to-unchecked
         * animation is 0xe19.
         */
        public static final int btn_checkbox_checked_mtrl = 0xe18;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0xe19;
        public static final int btn_checkbox_unchecked_mtrl = 0xe1a;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0xe1b;
        public static final int btn_radio_off_mtrl = 0xe1c;
        public static final int btn_radio_off_to_on_mtrl_animation = 0xe1d;
        public static final int btn_radio_on_mtrl = 0xe1e;
        public static final int btn_radio_on_to_off_mtrl_animation = 0xe1f;
        /**
         * The chat_bubble_ entries come as light, lively and serious variants, with a separate
         * cavity entry for each side, from 0xe21 to 0xe28.
         */
        public static final int chat_back = 0xe20;
        public static final int chat_bubble_other_bg_light = 0xe21;
        public static final int chat_bubble_other_bg_lively = 0xe22;
        public static final int chat_bubble_other_bg_serious = 0xe23;
        public static final int chat_bubble_other_cavity_bg = 0xe24;
        public static final int chat_bubble_self_bg_light = 0xe25;
        public static final int chat_bubble_self_bg_lively = 0xe26;
        public static final int chat_bubble_self_bg_serious = 0xe27;
        public static final int chat_bubble_self_cavity_bg = 0xe28;
        public static final int chat_divide_line = 0xe29;
        public static final int chat_input_face = 0xe2a;
        public static final int chat_input_keyboard = 0xe2b;
        public static final int chat_input_more = 0xe2c;
        public static final int chat_input_voice = 0xe2d;
        public static final int chat_other_bg = 0xe2e;
        public static final int chat_permission_icon_camera = 0xe2f;
        public static final int chat_permission_icon_file = 0xe30;
        public static final int chat_permission_icon_mic = 0xe31;
        public static final int chat_pop_menu_divider = 0xe32;
        public static final int chat_right_live_group_bg = 0xe33;
        public static final int chat_time_border = 0xe34;
        public static final int chat_title_bar_more_menu_light = 0xe35;
        public static final int chat_title_bar_more_menu_lively = 0xe36;
        public static final int chat_title_bar_more_menu_serious = 0xe37;
        public static final int check = 0xe38;
        public static final int check_box_checked_green = 0xe39;
        public static final int check_box_selected = 0xe3a;
        public static final int check_box_unselected = 0xe3b;
        public static final int check_square_style = 0xe3c;
        public static final int checkbox_selector = 0xe3d;
        public static final int checkbox_style = 0xe3e;
        public static final int choosephoto_back = 0xe3f;
        public static final int choosephoto_camera = 0xe40;
        public static final int choosephoto_gif = 0xe41;
        public static final int choosephoto_imgbg = 0xe42;
        public static final int choosephoto_indicator = 0xe43;
        public static final int choosephoto_selected = 0xe44;
        public static final int choosephoto_unselected = 0xe45;
        public static final int choosephoto_video = 0xe46;
        public static final int close = 0xe47;
        public static final int common_ic_select_bg = 0xe48;
        public static final int common_ic_unselect_bg = 0xe49;
        public static final int common_selector_text_color = 0xe4a;
        public static final int common_selector_time_bg = 0xe4b;
        public static final int common_shape_corners = 0xe4c;
        public static final int consult_view_num = 0xe4d;
        /**
         * The contact_ and core_ icons repeat the light, lively and serious suffix triple, one
         * number apart each. For example, contact_black_list_icon runs from 0xe4e to 0xe50.
         */
        public static final int contact_black_list_icon_light = 0xe4e;
        public static final int contact_black_list_icon_lively = 0xe4f;
        public static final int contact_black_list_icon_serious = 0xe50;
        public static final int contact_group_list_icon_light = 0xe51;
        public static final int contact_group_list_icon_lively = 0xe52;
        public static final int contact_group_list_icon_serious = 0xe53;
        public static final int contact_new_friend_icon_light = 0xe54;
        public static final int contact_new_friend_icon_lively = 0xe55;
        public static final int contact_new_friend_icon_serious = 0xe56;
        public static final int contact_shape_search = 0xe57;
        public static final int conversation_more = 0xe58;
        public static final int core_default_group_icon_light = 0xe59;
        public static final int core_default_group_icon_lively = 0xe5a;
        public static final int core_default_group_icon_serious = 0xe5b;
        public static final int core_default_user_icon_light = 0xe5c;
        public static final int core_default_user_icon_lively = 0xe5d;
        public static final int core_default_user_icon_serious = 0xe5e;
        public static final int core_delete_icon = 0xe5f;
        public static final int core_edit_cursor = 0xe60;
        public static final int core_edit_text_bg = 0xe61;
        public static final int core_list_divider = 0xe62;
        public static final int core_permission_dialog_bg = 0xe63;
        public static final int core_positive_btn_bg = 0xe64;
        public static final int core_positive_btn_normal_bg = 0xe65;
        public static final int core_positive_btn_pressed_bg = 0xe66;
        public static final int core_search_icon = 0xe67;
        public static final int core_selected_icon_light = 0xe68;
        public static final int core_selected_icon_lively = 0xe69;
        public static final int core_selected_icon_serious = 0xe6a;
        public static final int core_title_bar_back_light = 0xe6b;
        public static final int core_title_bar_back_lively = 0xe6c;
        public static final int core_title_bar_back_serious = 0xe6d;
        public static final int core_title_bar_bg_light = 0xe6e;
        public static final int core_title_bar_bg_lively = 0xe6f;
        public static final int core_title_bar_bg_serious = 0xe70;
        public static final int corner_red_999dp = 0xe71;
        public static final int create_c2c = 0xe72;
        public static final int custom = 0xe73;
        public static final int custom_progress_dialog_bg = 0xe74;
        public static final int cv_bg_material = 0xe75;
        public static final int default_arrow_right = 0xe76;
        public static final int default_avatar = 0xe77;
        public static final int default_icon_search_flock = 0xe78;
        public static final int default_icon_search_x = 0xe79;
        public static final int default_idcard_back = 0xe7a;
        public static final int default_idcard_front = 0xe7b;
        public static final int default_menu_share = 0xe7c;
        public static final int default_nothing = 0xe7d;
        public static final int design_bottom_navigation_item_background = 0xe7e;
        public static final int design_fab_background = 0xe7f;
        public static final int design_ic_visibility = 0xe80;
        public static final int design_ic_visibility_off = 0xe81;
        public static final int design_password_eye = 0xe82;
        public static final int design_snackbar_background = 0xe83;
        public static final int drawable_flow_text = 0xe84;
        public static final int drawable_ratingbar = 0xe85;
        public static final int dui = 0xe86;
        /**
         * The emoji_kf_ numbers sort as text. emoji_kf_1 is 0xe88, emoji_kf_10 is 0xe89 and
         * emoji_kf_2 is 0xe93, so adding an emoji shifts the values of every name after it.
         */
        public static final int emoji_default = 0xe87;
        public static final int emoji_kf_1 = 0xe88;
        public static final int emoji_kf_10 = 0xe89;
        public static final int emoji_kf_11 = 0xe8a;
        public static final int emoji_kf_12 = 0xe8b;
        public static final int emoji_kf_13 = 0xe8c;
        public static final int emoji_kf_14 = 0xe8d;
        public static final int emoji_kf_15 = 0xe8e;
        public static final int emoji_kf_16 = 0xe8f;
        public static final int emoji_kf_17 = 0xe90;
        public static final int emoji_kf_18 = 0xe91;
        public static final int emoji_kf_19 = 0xe92;
        public static final int emoji_kf_2 = 0xe93;
        public static final int emoji_kf_20 = 0xe94;
        public static final int emoji_kf_21 = 0xe95;
        public static final int emoji_kf_22 = 0xe96;
        public static final int emoji_kf_23 = 0xe97;
        public static final int emoji_kf_24 = 0xe98;
        public static final int emoji_kf_25 = 0xe99;
        public static final int emoji_kf_26 = 0xe9a;
        public static final int emoji_kf_27 = 0xe9b;
        public static final int emoji_kf_28 = 0xe9c;
        public static final int emoji_kf_29 = 0xe9d;
        public static final int emoji_kf_3 = 0xe9e;
        public static final int emoji_kf_30 = 0xe9f;
        public static final int emoji_kf_31 = 0xea0;
        public static final int emoji_kf_32 = 0xea1;
        public static final int emoji_kf_33 = 0xea2;
        public static final int emoji_kf_34 = 0xea3;
        public static final int emoji_kf_35 = 0xea4;
        public static final int emoji_kf_36 = 0xea5;
        public static final int emoji_kf_37 = 0xea6;
        public static final int emoji_kf_38 = 0xea7;
        public static final int emoji_kf_39 = 0xea8;
        public static final int emoji_kf_4 = 0xea9;
        public static final int emoji_kf_40 = 0xeaa;
        public static final int emoji_kf_5 = 0xeab;
        public static final int emoji_kf_6 = 0xeac;
        public static final int emoji_kf_7 = 0xead;
        public static final int emoji_kf_8 = 0xeae;
        public static final int emoji_kf_9 = 0xeaf;
        public static final int face_delete = 0xeb0;
        public static final int file_icon = 0xeb1;
        public static final int gray_thumb = 0xeb2;
        public static final int gray_track = 0xeb3;
        public static final int group_icon = 0xeb4;
        public static final int group_msg_receipt_line_bg = 0xeb5;
        public static final int group_search_x = 0xeb6;
        /**
         * The ic_ entries run from 0xeb7 to 0xf68 in name order. Underscore-separated words sort
         * by their characters, so ic_add_avatar precedes ic_address.
         */
        public static final int ic_add_avatar = 0xeb7;
        public static final int ic_add_bank_card = 0xeb8;
        public static final int ic_add_follow = 0xeb9;
        public static final int ic_add_grouping = 0xeba;
        public static final int ic_add_img = 0xebb;
        public static final int ic_add_patients = 0xebc;
        public static final int ic_address = 0xebd;
        public static final int ic_appointment_record = 0xebe;
        public static final int ic_archives_address = 0xebf;
        public static final int ic_archives_phone = 0xec0;
        public static final int ic_archives_search = 0xec1;
        public static final int ic_arrow_down = 0xec2;
        public static final int ic_arrow_expanding = 0xec3;
        public static final int ic_arrow_folding = 0xec4;
        public static final int ic_arrow_up = 0xec5;
        public static final int ic_audio_call = 0xec6;
        public static final int ic_authentication = 0xec7;
        public static final int ic_autograph = 0xec8;
        public static final int ic_back = 0xec9;
        public static final int ic_back_code = 0xeca;
        public static final int ic_black_down = 0xecb;
        public static final int ic_button_picture = 0xecc;
        public static final int ic_camera = 0xecd;
        public static final int ic_captain = 0xece;
        public static final int ic_chat = 0xecf;
        public static final int ic_chat_play_icon = 0xed0;
        public static final int ic_chat_schedule = 0xed1;
        public static final int ic_chat_video = 0xed2;
        public static final int ic_chat_voice = 0xed3;
        public static final int ic_clock_black_24dp = 0xed4;
        public static final int ic_close = 0xed5;
        public static final int ic_close_button = 0xed6;
        public static final int ic_close_follow = 0xed7;
        public static final int ic_commonly = 0xed8;
        public static final int ic_configure_information = 0xed9;
        public static final int ic_consultation_room = 0xeda;
        public static final int ic_contact = 0xedb;
        public static final int ic_contact_customer = 0xedc;
        public static final int ic_contact_join_group = 0xedd;
        public static final int ic_cooperative_doctor = 0xede;
        public static final int ic_copy = 0xedf;
        public static final int ic_crying_face = 0xee0;
        public static final int ic_customer_name = 0xee1;
        public static final int ic_data_board = 0xee2;
        public static final int ic_default = 0xee3;
        public static final int ic_default_avatar = 0xee4;
        public static final int ic_default_education = 0xee5;
        public static final int ic_default_package = 0xee6;
        public static final int ic_default_unscramble = 0xee7;
        public static final int ic_delete = 0xee8;
        public static final int ic_department_screen = 0xee9;
        public static final int ic_disturb = 0xeea;
        public static final int ic_doctor_order = 0xeeb;
        public static final int ic_doctor_team = 0xeec;
        public static final int ic_down = 0xeed;
        public static final int ic_down_paint = 0xeee;
        public static final int ic_down_quest = 0xeef;
        public static final int ic_download = 0xef0;
        public static final int ic_download_button = 0xef1;
        public static final int ic_edit = 0xef2;
        public static final int ic_empty = 0xef3;
        public static final int ic_enjoy_health = 0xef4;
        public static final int ic_fail = 0xef5;
        public static final int ic_female = 0xef6;
        public static final int ic_first = 0xef7;
        public static final int ic_follow_down = 0xef8;
        public static final int ic_follow_management = 0xef9;
        public static final int ic_follow_plan = 0xefa;
        public static final int ic_follow_up_times = 0xefb;
        public static final int ic_free = 0xefc;
        public static final int ic_grey_close = 0xefd;
        public static final int ic_group_chat = 0xefe;
        public static final int ic_grouping_unseleted = 0xeff;
        public static final int ic_health_records_top = 0xf00;
        public static final int ic_heavy_spot = 0xf01;
        public static final int ic_identity_card = 0xf02;
        public static final int ic_im_chat = 0xf03;
        public static final int ic_im_questionnaire = 0xf04;
        public static final int ic_keyboard_black_24dp = 0xf05;
        public static final int ic_launcher = 0xf06;
        public static final int ic_location = 0xf07;
        public static final int ic_male = 0xf08;
        public static final int ic_mass_messaging = 0xf09;
        public static final int ic_medicine_online = 0xf0a;
        public static final int ic_missionary_materials = 0xf0b;
        public static final int ic_monthly_report = 0xf0c;
        public static final int ic_more_camera = 0xf0d;
        public static final int ic_more_features = 0xf0e;
        public static final int ic_more_file = 0xf0f;
        public static final int ic_more_picture = 0xf10;
        public static final int ic_more_video = 0xf11;
        /**
         * The ic_mtrl_ entries (0xf12 to 0xf15) sit between ic_more_video and ic_new_group in name
         * order.
         */
        public static final int ic_mtrl_checked_circle = 0xf12;
        public static final int ic_mtrl_chip_checked_black = 0xf13;
        public static final int ic_mtrl_chip_checked_circle = 0xf14;
        public static final int ic_mtrl_chip_close_circle = 0xf15;
        public static final int ic_new_group = 0xf16;
        public static final int ic_not_vaccinated = 0xf17;
        public static final int ic_open = 0xf18;
        public static final int ic_open_all_day = 0xf19;
        public static final int ic_open_department = 0xf1a;
        public static final int ic_other_video_call = 0xf1b;
        public static final int ic_patient_file = 0xf1c;
        public static final int ic_patient_management = 0xf1d;
        public static final int ic_pause_center = 0xf1e;
        public static final int ic_pause_icon = 0xf1f;
        public static final int ic_personal_member = 0xf20;
        public static final int ic_pharmacy = 0xf21;
        public static final int ic_photo = 0xf22;
        public static final int ic_play_icon = 0xf23;
        public static final int ic_plus_application = 0xf24;
        public static final int ic_positioning = 0xf25;
        public static final int ic_poster_check = 0xf26;
        public static final int ic_poster_uncheck = 0xf27;
        public static final int ic_propaganda = 0xf28;
        public static final int ic_propaganda_collect = 0xf29;
        public static final int ic_put_away = 0xf2a;
        public static final int ic_qr_code = 0xf2b;
        public static final int ic_questionnaire = 0xf2c;
        public static final int ic_quick_reply = 0xf2d;
        public static final int ic_reduce_red = 0xf2e;
        public static final int ic_refuse = 0xf2f;
        public static final int ic_regional_team = 0xf30;
        public static final int ic_required = 0xf31;
        public static final int ic_right = 0xf32;
        public static final int ic_sales_raking = 0xf33;
        public static final int ic_schedule = 0xf34;
        public static final int ic_schedule_default = 0xf35;
        public static final int ic_screen = 0xf36;
        public static final int ic_second = 0xf37;
        public static final int ic_secondary_focus = 0xf38;
        public static final int ic_self_video_call = 0xf39;
        public static final int ic_send_failed = 0xf3a;
        public static final int ic_sending_status = 0xf3b;
        public static final int ic_service_package = 0xf3c;
        public static final int ic_share_pyq = 0xf3d;
        public static final int ic_share_wx = 0xf3e;
        public static final int ic_shut_all_day = 0xf3f;
        public static final int ic_sign_in = 0xf40;
        public static final int ic_smiling_face = 0xf41;
        public static final int ic_speed = 0xf42;
        public static final int ic_square_select = 0xf43;
        public static final int ic_square_unselect = 0xf44;
        public static final int ic_take_photo = 0xf45;
        public static final int ic_team_data = 0xf46;
        public static final int ic_team_edit = 0xf47;
        public static final int ic_team_explain = 0xf48;
        public static final int ic_team_not_created = 0xf49;
        public static final int ic_telephone = 0xf4a;
        public static final int ic_third = 0xf4b;
        public static final int ic_time_slot = 0xf4c;
        public static final int ic_upload_report = 0xf4d;
        public static final int ic_vaccinated = 0xf4e;
        public static final int ic_video = 0xf4f;
        public static final int ic_visit = 0xf50;
        public static final int ic_visit_content = 0xf51;
        public static final int ic_visit_daily = 0xf52;
        public static final int ic_visit_location = 0xf53;
        public static final int ic_visit_plan = 0xf54;
        public static final int ic_visit_record = 0xf55;
        public static final int ic_voice = 0xf56;
        /**
         * ic_volume_1 through ic_volume_8 happen to be single digits, so their values rise in
         * numeric order, from 0xf57 to 0xf5e.
         */
        public static final int ic_volume_1 = 0xf57;
        public static final int ic_volume_2 = 0xf58;
        public static final int ic_volume_3 = 0xf59;
        public static final int ic_volume_4 = 0xf5a;
        public static final int ic_volume_5 = 0xf5b;
        public static final int ic_volume_6 = 0xf5c;
        public static final int ic_volume_7 = 0xf5d;
        public static final int ic_volume_8 = 0xf5e;
        public static final int ic_volume_dialog_bg = 0xf5f;
        public static final int ic_volume_dialog_cancel = 0xf60;
        public static final int ic_volume_dialog_length_short = 0xf61;
        public static final int ic_white_close = 0xf62;
        public static final int ic_work_enjoy_health = 0xf63;
        public static final int ic_work_medicine_online = 0xf64;
        public static final int ic_write_off = 0xf65;
        public static final int ic_write_off_code = 0xf66;
        public static final int ic_write_off_top = 0xf67;
        public static final int ic_xiaoxi = 0xf68;
        /**
         * The icon_ entries start at 0xf69 and come after every ic_ entry because an o sorts after
         * an underscore.
         */
        public static final int icon_address = 0xf69;
        public static final int icon_address_white = 0xf6a;
        public static final int icon_alarm = 0xf6b;
        public static final int icon_apply_person = 0xf6c;
        public static final int icon_arrow_right = 0xf6d;
        public static final int icon_ask = 0xf6e;
        public static final int icon_back = 0xf6f;
        public static final int icon_custome = 0xf70;
        public static final int icon_doctor_default = 0xf71;
        public static final int icon_doctor_service = 0xf72;
        public static final int icon_document = 0xf73;
        public static final int icon_door_service = 0xf74;
        /**
         * The number-word icons, icon_one to icon_ten, are scattered by spelling: icon_eight is
         * 0xf75, icon_five is 0xf7a and icon_one is 0xf8a.
         */
        public static final int icon_eight = 0xf75;
        public static final int icon_empty = 0xf76;
        public static final int icon_ensure = 0xf77;
        public static final int icon_evalute = 0xf78;
        public static final int icon_expire = 0xf79;
        public static final int icon_five = 0xf7a;
        public static final int icon_flock_search = 0xf7b;
        public static final int icon_four = 0xf7c;
        public static final int icon_go = 0xf7d;
        public static final int icon_hint = 0xf7e;
        public static final int icon_hospital = 0xf7f;
        public static final int icon_idcard = 0xf80;
        public static final int icon_idcard_back = 0xf81;
        public static final int icon_idcard_small = 0xf82;
        public static final int icon_idcard_white = 0xf83;
        public static final int icon_insured_success = 0xf84;
        public static final int icon_logo_small = 0xf85;
        public static final int icon_money = 0xf86;
        public static final int icon_my_income = 0xf87;
        public static final int icon_nine = 0xf88;
        public static final int icon_note = 0xf89;
        public static final int icon_one = 0xf8a;
        public static final int icon_order_default = 0xf8b;
        public static final int icon_order_no = 0xf8c;
        public static final int icon_order_status = 0xf8d;
        public static final int icon_order_surrender = 0xf8e;
        public static final int icon_orders = 0xf8f;
        public static final int icon_package_phone = 0xf90;
        public static final int icon_paient_tag = 0xf91;
        public static final int icon_pay_success = 0xf92;
        public static final int icon_phone = 0xf93;
        public static final int icon_phone_white = 0xf94;
        public static final int icon_poster = 0xf95;
        public static final int icon_push_turnoff = 0xf96;
        public static final int icon_question = 0xf97;
        public static final int icon_reason_checked = 0xf98;
        public static final int icon_reason_uncheck = 0xf99;
        public static final int icon_reply = 0xf9a;
        public static final int icon_scan = 0xf9b;
        public static final int icon_search = 0xf9c;
        public static final int icon_service = 0xf9d;
        public static final int icon_service_content = 0xf9e;
        public static final int icon_service_count = 0xf9f;
        public static final int icon_service_list = 0xfa0;
        public static final int icon_service_name = 0xfa1;
        public static final int icon_service_note = 0xfa2;
        public static final int icon_service_package = 0xfa3;
        public static final int icon_service_packet = 0xfa4;
        public static final int icon_service_product = 0xfa5;
        public static final int icon_service_setting = 0xfa6;
        public static final int icon_service_time = 0xfa7;
        public static final int icon_seven = 0xfa8;
        public static final int icon_share = 0xfa9;
        public static final int icon_sign = 0xfaa;
        public static final int icon_sign_apply = 0xfab;
        public static final int icon_sign_data = 0xfac;
        public static final int icon_sign_reject = 0xfad;
        public static final int icon_sign_userinfo = 0xfae;
        public static final int icon_six = 0xfaf;
        public static final int icon_star_normal = 0xfb0;
        public static final int icon_star_press = 0xfb1;
        public static final int icon_surrender = 0xfb2;
        public static final int icon_td = 0xfb3;
        public static final int icon_ten = 0xfb4;
        public static final int icon_terminal_checked = 0xfb5;
        public static final int icon_terminal_uncheck = 0xfb6;
        public static final int icon_three = 0xfb7;
        public static final int icon_time = 0xfb8;
        public static final int icon_to_effect = 0xfb9;
        public static final int icon_to_pay = 0xfba;
        public static final int icon_two = 0xfbb;
        public static final int icon_waste = 0xfbc;
        public static final int icon_zhanwei_big_ = 0xfbd;
        public static final int icon_zhanye = 0xfbe;
        public static final int img_bg_selector = 0xfbf;
        public static final int indicator_point_nomal = 0xfc0;
        public static final int indicator_point_select = 0xfc1;
        /**
         * The jz_ entries run from 0xfc2 to the end of the class.
         */
        public static final int jz_add_volume = 0xfc2;
        public static final int jz_back_normal = 0xfc3;
        public static final int jz_back_pressed = 0xfc4;
        public static final int jz_back_tiny_normal = 0xfc5;
        public static final int jz_back_tiny_pressed = 0xfc6;
        public static final int jz_backward_icon = 0xfc7;
        /**
         * The jz_battery_level_ suffixes sort as text. _10 is 0xfc8, _100 is 0xfc9 and _30 is
         * 0xfca.
         */
        public static final int jz_battery_level_10 = 0xfc8;
        public static final int jz_battery_level_100 = 0xfc9;
        public static final int jz_battery_level_30 = 0xfca;
        public static final int jz_battery_level_50 = 0xfcb;
        public static final int jz_battery_level_70 = 0xfcc;
        public static final int jz_battery_level_90 = 0xfcd;
        public static final int jz_bottom_bg = 0xfce;
        public static final int jz_bottom_progress = 0xfcf;
        public static final int jz_bottom_seek_poster = 0xfd0;
        public static final int jz_bottom_seek_progress = 0xfd1;
        public static final int jz_brightness_video = 0xfd2;
        public static final int jz_clarity_popwindow_bg = 0xfd3;
        public static final int jz_click_back_selector = 0xfd4;
        public static final int jz_click_back_tiny_selector = 0xfd5;
        public static final int jz_click_pause_selector = 0xfd6;
        public static final int jz_click_play_selector = 0xfd7;
        public static final int jz_click_replay_selector = 0xfd8;
        public static final int jz_click_share_selector = 0xfd9;
        public static final int jz_close_volume = 0xfda;
        public static final int jz_dialog_progress = 0xfdb;
        public static final int jz_dialog_progress_bg = 0xfdc;
        public static final int jz_enlarge = 0xfdd;
        public static final int jz_forward_icon = 0xfde;
        public static final int jz_loading = 0xfdf;
        public static final int jz_loading_bg = 0xfe0;
        public static final int jz_pause_normal = 0xfe1;
        public static final int jz_pause_pressed = 0xfe2;
        public static final int jz_play_normal = 0xfe3;
        public static final int jz_play_pressed = 0xfe4;
        public static final int jz_restart_normal = 0xfe5;
        public static final int jz_restart_pressed = 0xfe6;
        public static final int jz_retry = 0xfe7;
        public static final int jz_seek_poster_normal = 0xfe8;
        public static final int jz_seek_poster_pressed = 0xfe9;
        public static final int jz_share_normal = 0xfea;
        /**
         * jz_share_pressed at 0xfeb (4075) is the highest drawable value.
         */
        public static final int jz_share_pressed = 0xfeb;
    }
    /**
     * Holds the bool constants, from 1717 to 1723. They start one past attr's last value, 1716.
     * The style here has no spaces around the equals sign, which does not change the values.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=1717;
        public static final int abc_allow_stacked_button_bar=1718;
        public static final int abc_config_actionMenuItemAllCaps=1719;
        public static final int abc_config_closeDialogWhenTouchOutside=1720;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1721;
        public static final int mtrl_btn_textappearance_all_caps=1722;
        public static final int ykfsdk_pickerview_customTextSize=1723;
    }
    /**
     * Holds the attr constants in two runs, 105 to 365 and 1355 to 1716. The first run writes the
     * equals sign without spaces and the second with spaces. The value jumps by 990 between
     * circleColor and srlHeaderTriggerRate.
     */
    public static final class attr {
        /**
         * The four uppercase-initial names, ConstraintRotate to SwipeBackLayoutStyle, take 105 to
         * 108 before every lowercase name. 105 is one past array's last value, 104.
         */
        public static final int ConstraintRotate=105;
        public static final int SharedValue=106;
        public static final int SharedValueId=107;
        public static final int SwipeBackLayoutStyle=108;
        public static final int actionBarDivider=109;
        public static final int actionBarItemBackground=110;
        public static final int actionBarPopupTheme=111;
        public static final int actionBarSize=112;
        public static final int actionBarSplitStyle=113;
        public static final int actionBarStyle=114;
        public static final int actionBarTabBarStyle=115;
        public static final int actionBarTabStyle=116;
        public static final int actionBarTabTextStyle=117;
        public static final int actionBarTheme=118;
        public static final int actionBarWidgetTheme=119;
        public static final int actionButtonStyle=120;
        public static final int actionDropDownStyle=121;
        public static final int actionLayout=122;
        public static final int actionMenuTextAppearance=123;
        public static final int actionMenuTextColor=124;
        public static final int actionModeBackground=125;
        public static final int actionModeCloseButtonStyle=126;
        public static final int actionModeCloseContentDescription=127;
        public static final int actionModeCloseDrawable=128;
        public static final int actionModeCopyDrawable=129;
        public static final int actionModeCutDrawable=130;
        public static final int actionModeFindDrawable=131;
        public static final int actionModePasteDrawable=132;
        public static final int actionModePopupWindowStyle=133;
        public static final int actionModeSelectAllDrawable=134;
        public static final int actionModeShareDrawable=135;
        public static final int actionModeSplitBackground=136;
        public static final int actionModeStyle=137;
        public static final int actionModeTheme=138;
        public static final int actionModeWebSearchDrawable=139;
        public static final int actionOverflowButtonStyle=140;
        public static final int actionOverflowMenuStyle=141;
        public static final int actionProviderClass=142;
        public static final int actionTextColorAlpha=143;
        public static final int actionViewClass=144;
        public static final int activityChooserViewStyle=145;
        public static final int adAspect=146;
        public static final int adjustHeightOffset=147;
        public static final int alertDialogButtonGroupStyle=148;
        public static final int alertDialogCenterButtons=149;
        public static final int alertDialogStyle=150;
        public static final int alertDialogTheme=151;
        public static final int alignContent=152;
        public static final int alignItems=153;
        public static final int allowStacking=154;
        public static final int alpha=155;
        public static final int alphabeticModifiers=156;
        public static final int altSrc=157;
        public static final int animateCircleAngleTo=158;
        public static final int animateRelativeTo=159;
        /**
         * animateRelativeTo (159) and animate_relativeTo (160) are two attrs, matching the
         * styleable pair Constraint_animateRelativeTo and Constraint_animate_relativeTo.
         */
        public static final int animate_relativeTo=160;
        public static final int animationMode=161;
        public static final int animationSpeed=162;
        public static final int antiAlias=163;
        public static final int appBarLayoutStyle=164;
        public static final int applyMotionScene=165;
        public static final int arcMode=166;
        public static final int arrowHeadLength=167;
        public static final int arrowShaftLength=168;
        public static final int assetName=169;
        public static final int attributeName=170;
        public static final int autoAdjustHeightAtBottomView=171;
        public static final int autoCompleteMode=172;
        public static final int autoCompleteTextViewStyle=173;
        public static final int autoSizeMaxTextSize=174;
        public static final int autoSizeMinTextSize=175;
        public static final int autoSizePresetSizes=176;
        public static final int autoSizeStepGranularity=177;
        public static final int autoSizeTextType=178;
        public static final int autoTransition=179;
        public static final int auto_reset_area=180;
        public static final int auto_reset_enable=181;
        public static final int backColor=182;
        public static final int background=183;
        public static final int backgroundColor=184;
        public static final int backgroundInsetBottom=185;
        public static final int backgroundInsetEnd=186;
        public static final int backgroundInsetStart=187;
        public static final int backgroundInsetTop=188;
        public static final int backgroundOverlayColorAlpha=189;
        public static final int backgroundSplit=190;
        public static final int backgroundStacked=191;
        public static final int backgroundTint=192;
        public static final int backgroundTintMode=193;
        /**
         * background_color (194) is separate from backgroundColor (184). The underscore form sorts
         * after all the camel-case background names.
         */
        public static final int background_color=194;
        public static final int badgeGravity=195;
        public static final int badgeStyle=196;
        public static final int badgeTextColor=197;
        public static final int banner_auto_loop=198;
        public static final int banner_indicator_gravity=199;
        public static final int banner_indicator_height=200;
        public static final int banner_indicator_margin=201;
        public static final int banner_indicator_marginBottom=202;
        public static final int banner_indicator_marginLeft=203;
        public static final int banner_indicator_marginRight=204;
        public static final int banner_indicator_marginTop=205;
        public static final int banner_indicator_normal_color=206;
        public static final int banner_indicator_normal_width=207;
        public static final int banner_indicator_radius=208;
        public static final int banner_indicator_selected_color=209;
        public static final int banner_indicator_selected_width=210;
        public static final int banner_indicator_space=211;
        public static final int banner_infinite_loop=212;
        public static final int banner_loop_time=213;
        public static final int banner_orientation=214;
        public static final int banner_radius=215;
        public static final int barLength=216;
        public static final int barrierAllowsGoneWidgets=217;
        public static final int barrierDirection=218;
        public static final int barrierMargin=219;
        public static final int behavior_autoHide=220;
        public static final int behavior_autoShrink=221;
        public static final int behavior_draggable=222;
        public static final int behavior_expandedOffset=223;
        public static final int behavior_fitToContents=224;
        public static final int behavior_halfExpandedRatio=225;
        public static final int behavior_hideable=226;
        public static final int behavior_overlapTop=227;
        public static final int behavior_peekHeight=228;
        public static final int behavior_saveFlags=229;
        public static final int behavior_skipCollapsed=230;
        public static final int bgCircleColor=231;
        public static final int blendSrc=232;
        public static final int borderRound=233;
        public static final int borderRoundPercent=234;
        public static final int borderWidth=235;
        /**
         * border_color and border_width (236 and 237) are separate from borderWidth (235). The
         * same words in snake_case and camelCase give different constants.
         */
        public static final int border_color=236;
        public static final int border_width=237;
        public static final int borderlessButtonStyle=238;
        public static final int bottomAppBarStyle=239;
        public static final int bottomNavigationStyle=240;
        public static final int bottomSheetDialogTheme=241;
        public static final int bottomSheetStyle=242;
        public static final int boxBackgroundColor=243;
        public static final int boxBackgroundMode=244;
        public static final int boxCollapsedPaddingTop=245;
        public static final int boxCornerRadiusBottomEnd=246;
        public static final int boxCornerRadiusBottomStart=247;
        public static final int boxCornerRadiusTopEnd=248;
        public static final int boxCornerRadiusTopStart=249;
        public static final int boxStrokeColor=250;
        public static final int boxStrokeErrorColor=251;
        public static final int boxStrokeWidth=252;
        public static final int boxStrokeWidthFocused=253;
        public static final int brightness=254;
        public static final int buttonBarButtonStyle=255;
        public static final int buttonBarNegativeButtonStyle=256;
        public static final int buttonBarNeutralButtonStyle=257;
        public static final int buttonBarPositiveButtonStyle=258;
        public static final int buttonBarStyle=259;
        public static final int buttonCompat=260;
        public static final int buttonGravity=261;
        public static final int buttonIconDimen=262;
        public static final int buttonPanelSideLayout=263;
        public static final int buttonStyle=264;
        public static final int buttonStyleSmall=265;
        public static final int buttonTint=266;
        public static final int buttonTintMode=267;
        /**
         * The bvp_ attrs run from 268 to 282, in the same order as the styleable
         * BannerViewPager_bvp_ entries (10459 to 10473).
         */
        public static final int bvp_auto_play=268;
        public static final int bvp_can_loop=269;
        public static final int bvp_indicator_checked_color=270;
        public static final int bvp_indicator_gravity=271;
        public static final int bvp_indicator_normal_color=272;
        public static final int bvp_indicator_radius=273;
        public static final int bvp_indicator_slide_mode=274;
        public static final int bvp_indicator_style=275;
        public static final int bvp_indicator_visibility=276;
        public static final int bvp_interval=277;
        public static final int bvp_page_margin=278;
        public static final int bvp_page_style=279;
        public static final int bvp_reveal_width=280;
        public static final int bvp_round_corner=281;
        public static final int bvp_scroll_duration=282;
        public static final int calendar_content_view_id=283;
        public static final int calendar_height=284;
        public static final int calendar_match_parent=285;
        public static final int calendar_padding=286;
        public static final int calendar_padding_left=287;
        public static final int calendar_padding_right=288;
        public static final int calendar_show_mode=289;
        public static final int canNav=290;
        public static final int captureMode=291;
        public static final int cardBackgroundColor=292;
        public static final int cardCornerRadius=293;
        public static final int cardElevation=294;
        public static final int cardForegroundColor=295;
        public static final int cardMaxElevation=296;
        public static final int cardPreventCornerOverlap=297;
        public static final int cardUseCompatPadding=298;
        public static final int cardViewStyle=299;
        /**
         * The carousel_ attrs run from 300 to 309. touchUp_dampeningFactor sorts after touchUpMode
         * because an uppercase M precedes an underscore.
         */
        public static final int carousel_backwardTransition=300;
        public static final int carousel_emptyViewsBehavior=301;
        public static final int carousel_firstView=302;
        public static final int carousel_forwardTransition=303;
        public static final int carousel_infinite=304;
        public static final int carousel_nextState=305;
        public static final int carousel_previousState=306;
        public static final int carousel_touchUpMode=307;
        public static final int carousel_touchUp_dampeningFactor=308;
        public static final int carousel_touchUp_velocityThreshold=309;
        public static final int chainUseRtl=310;
        /**
         * The chat_ colour and drawable attrs run from 311 to 334, with each other/self pair
         * separated by name order.
         */
        public static final int chat_bubble_other_bg=311;
        public static final int chat_bubble_other_bg_color=312;
        public static final int chat_bubble_self_bg=313;
        public static final int chat_bubble_self_bg_color=314;
        public static final int chat_input_area_bg=315;
        public static final int chat_other_custom_msg_link_color=316;
        public static final int chat_other_custom_msg_text_color=317;
        public static final int chat_other_msg_text_color=318;
        public static final int chat_other_reply_line_bg_color=319;
        public static final int chat_other_reply_quote_bg_color=320;
        public static final int chat_other_reply_quote_text_color=321;
        public static final int chat_other_reply_text_color=322;
        public static final int chat_read_receipt_text_color=323;
        public static final int chat_self_custom_msg_link_color=324;
        public static final int chat_self_custom_msg_text_color=325;
        public static final int chat_self_msg_text_color=326;
        public static final int chat_self_reply_line_bg_color=327;
        public static final int chat_self_reply_quote_bg_color=328;
        public static final int chat_self_reply_quote_text_color=329;
        public static final int chat_self_reply_text_color=330;
        public static final int chat_tip_text_color=331;
        public static final int chat_title_bar_more_menu=332;
        public static final int chat_unread_dot_bg_color=333;
        public static final int chat_unread_dot_text_color=334;
        public static final int checkboxStyle=335;
        public static final int checkedButton=336;
        public static final int checkedChip=337;
        public static final int checkedIcon=338;
        public static final int checkedIconEnabled=339;
        public static final int checkedIconMargin=340;
        public static final int checkedIconSize=341;
        public static final int checkedIconTint=342;
        public static final int checkedIconVisible=343;
        public static final int checkedTextViewStyle=344;
        public static final int chipBackgroundColor=345;
        public static final int chipCornerRadius=346;
        public static final int chipEndPadding=347;
        public static final int chipGroupStyle=348;
        public static final int chipIcon=349;
        public static final int chipIconEnabled=350;
        public static final int chipIconSize=351;
        public static final int chipIconTint=352;
        public static final int chipIconVisible=353;
        public static final int chipMinHeight=354;
        public static final int chipMinTouchTargetSize=355;
        public static final int chipSpacing=356;
        public static final int chipSpacingHorizontal=357;
        public static final int chipSpacingVertical=358;
        public static final int chipStandaloneStyle=359;
        public static final int chipStartPadding=360;
        public static final int chipStrokeColor=361;
        public static final int chipStrokeWidth=362;
        public static final int chipStyle=363;
        public static final int chipSurfaceColor=364;
        /**
         * circleColor at 365 ends the first attr run.
         */
        public static final int circleColor=365;
        /**
         * The second attr run starts at 1355, 990 above circleColor, with the srl entries. It runs
         * without a break to zoomEnabled at 1716.
         */
        public static final int srlHeaderTriggerRate = 1355;
        public static final int srlIndicatorColor = 1356;
        public static final int srlNormalColor = 1357;
        public static final int srlPrimaryColor = 1358;
        public static final int srlReboundDuration = 1359;
        public static final int srlStyle = 1360;
        public static final int srlTextFailed = 1361;
        public static final int srlTextFinish = 1362;
        public static final int srlTextLoading = 1363;
        public static final int srlTextNothing = 1364;
        public static final int srlTextPulling = 1365;
        public static final int srlTextRefreshing = 1366;
        public static final int srlTextRelease = 1367;
        public static final int srlTextSecondary = 1368;
        public static final int srlTextSizeTime = 1369;
        public static final int srlTextSizeTitle = 1370;
        public static final int srlTextTimeMarginTop = 1371;
        public static final int srlTextUpdate = 1372;
        public static final int stackFromEnd = 1373;
        public static final int staggered = 1374;
        public static final int startIconCheckable = 1375;
        public static final int startIconContentDescription = 1376;
        public static final int startIconDrawable = 1377;
        public static final int startIconTint = 1378;
        public static final int startIconTintMode = 1379;
        public static final int state_above_anchor = 1380;
        public static final int state_collapsed = 1381;
        public static final int state_collapsible = 1382;
        public static final int state_dragged = 1383;
        public static final int state_liftable = 1384;
        public static final int state_lifted = 1385;
        public static final int statusBarBackground = 1386;
        public static final int statusBarForeground = 1387;
        public static final int statusBarScrim = 1388;
        public static final int stickyOffset = 1389;
        public static final int strokeColor = 1390;
        public static final int strokeWidth = 1391;
        /**
         * attr.style (1392) is a field named style. It does not clash with the nested class
         * R2.style, because one is reached as R2.attr.style and the other as R2.style.
         */
        public static final int style = 1392;
        public static final int subMenuArrow = 1393;
        public static final int subject = 1394;
        public static final int submitBackground = 1395;
        public static final int subtitle = 1396;
        public static final int subtitleTextAppearance = 1397;
        public static final int subtitleTextColor = 1398;
        public static final int subtitleTextStyle = 1399;
        public static final int suffixColor = 1400;
        public static final int suffixText = 1401;
        public static final int suffixTextAppearance = 1402;
        public static final int suffixTextColor = 1403;
        public static final int suffixTrigger = 1404;
        public static final int suggestionRowLayout = 1405;
        public static final int switchMinWidth = 1406;
        public static final int switchPadding = 1407;
        public static final int switchStyle = 1408;
        public static final int switchTextAppearance = 1409;
        public static final int synthesized_default_image = 1410;
        public static final int synthesized_image_bg = 1411;
        public static final int synthesized_image_gap = 1412;
        public static final int synthesized_image_size = 1413;
        /**
         * The tab attrs from 1414 to 1440 match the styleable TabLayout_ suffixes but use their
         * own numbers.
         */
        public static final int tabBackground = 1414;
        public static final int tabContentStart = 1415;
        public static final int tabGravity = 1416;
        public static final int tabIconTint = 1417;
        public static final int tabIconTintMode = 1418;
        public static final int tabIndicator = 1419;
        public static final int tabIndicatorAnimationDuration = 1420;
        public static final int tabIndicatorAnimationMode = 1421;
        public static final int tabIndicatorColor = 1422;
        public static final int tabIndicatorFullWidth = 1423;
        public static final int tabIndicatorGravity = 1424;
        public static final int tabIndicatorHeight = 1425;
        public static final int tabInlineLabel = 1426;
        public static final int tabMaxWidth = 1427;
        public static final int tabMinWidth = 1428;
        public static final int tabMode = 1429;
        public static final int tabPadding = 1430;
        public static final int tabPaddingBottom = 1431;
        public static final int tabPaddingEnd = 1432;
        public static final int tabPaddingStart = 1433;
        public static final int tabPaddingTop = 1434;
        public static final int tabRippleColor = 1435;
        public static final int tabSelectedTextColor = 1436;
        public static final int tabStyle = 1437;
        public static final int tabTextAppearance = 1438;
        public static final int tabTextColor = 1439;
        public static final int tabUnboundedRipple = 1440;
        public static final int targetId = 1441;
        public static final int tbChecked = 1442;
        public static final int tbDuration = 1443;
        public static final int tbNormalColor = 1444;
        public static final int tbPadding = 1445;
        public static final int tbSelectedColor = 1446;
        public static final int tbSpotDefaultColor = 1447;
        public static final int telltales_tailColor = 1448;
        public static final int telltales_tailScale = 1449;
        public static final int telltales_velocityMode = 1450;
        /**
         * The textAppearance names run from 1452 to 1473. Headline1 to Headline6 happen to be
         * single digits, so they rise in numeric order.
         */
        public static final int textAllCaps = 1451;
        public static final int textAppearanceBody1 = 1452;
        public static final int textAppearanceBody2 = 1453;
        public static final int textAppearanceButton = 1454;
        public static final int textAppearanceCaption = 1455;
        public static final int textAppearanceHeadline1 = 1456;
        public static final int textAppearanceHeadline2 = 1457;
        public static final int textAppearanceHeadline3 = 1458;
        public static final int textAppearanceHeadline4 = 1459;
        public static final int textAppearanceHeadline5 = 1460;
        public static final int textAppearanceHeadline6 = 1461;
        public static final int textAppearanceLargePopupMenu = 1462;
        public static final int textAppearanceLineHeightEnabled = 1463;
        public static final int textAppearanceListItem = 1464;
        public static final int textAppearanceListItemSecondary = 1465;
        public static final int textAppearanceListItemSmall = 1466;
        public static final int textAppearanceOverline = 1467;
        public static final int textAppearancePopupMenuHeader = 1468;
        public static final int textAppearanceSearchResultSubtitle = 1469;
        public static final int textAppearanceSearchResultTitle = 1470;
        public static final int textAppearanceSmallPopupMenu = 1471;
        public static final int textAppearanceSubtitle1 = 1472;
        public static final int textAppearanceSubtitle2 = 1473;
        public static final int textBackground = 1474;
        public static final int textBackgroundPanX = 1475;
        public static final int textBackgroundPanY = 1476;
        public static final int textBackgroundRotate = 1477;
        public static final int textBackgroundZoom = 1478;
        public static final int textColorAlertDialogListItem = 1479;
        public static final int textColorSearchUrl = 1480;
        public static final int textEndPadding = 1481;
        public static final int textFillColor = 1482;
        public static final int textInputLayoutFocusedRectEnabled = 1483;
        public static final int textInputStyle = 1484;
        public static final int textLocale = 1485;
        public static final int textOutlineColor = 1486;
        public static final int textOutlineThickness = 1487;
        public static final int textPaintColor = 1488;
        public static final int textPanX = 1489;
        public static final int textPanY = 1490;
        public static final int textStartPadding = 1491;
        public static final int textureBlurFactor = 1492;
        public static final int textureEffect = 1493;
        public static final int textureHeight = 1494;
        public static final int textureWidth = 1495;
        public static final int thPrimaryColor = 1496;
        public static final int theme = 1497;
        public static final int themeLineHeight = 1498;
        public static final int thickness = 1499;
        public static final int thumbColor = 1500;
        public static final int thumbElevation = 1501;
        public static final int thumbRadius = 1502;
        public static final int thumbStrokeColor = 1503;
        public static final int thumbStrokeWidth = 1504;
        public static final int thumbTextPadding = 1505;
        public static final int thumbTint = 1506;
        public static final int thumbTintMode = 1507;
        public static final int tickColor = 1508;
        public static final int tickColorActive = 1509;
        public static final int tickColorInactive = 1510;
        public static final int tickMark = 1511;
        public static final int tickMarkTint = 1512;
        public static final int tickMarkTintMode = 1513;
        public static final int tickVisible = 1514;
        public static final int tileBackgroundColor = 1515;
        public static final int tint = 1516;
        public static final int tintMode = 1517;
        /**
         * title is 1518. The AutoTitle-style titleCenter, titleLeft and titleRight attrs follow,
         * with the lowercase-p padding names after each View name.
         */
        public static final int title = 1518;
        public static final int titleCenterAppearance = 1519;
        public static final int titleCenterDrawable = 1520;
        public static final int titleCenterText = 1521;
        public static final int titleCenterTextColor = 1522;
        public static final int titleCenterTextSize = 1523;
        public static final int titleCenterView = 1524;
        public static final int titleEnabled = 1525;
        public static final int titleLayoutHeight = 1526;
        public static final int titleLeftAppearance = 1527;
        public static final int titleLeftDrawable = 1528;
        public static final int titleLeftText = 1529;
        public static final int titleLeftTextColor = 1530;
        public static final int titleLeftTextSize = 1531;
        public static final int titleLeftView = 1532;
        public static final int titleLeftpadding = 1533;
        public static final int titleMargin = 1534;
        public static final int titleMarginBottom = 1535;
        public static final int titleMarginEnd = 1536;
        public static final int titleMarginStart = 1537;
        public static final int titleMarginTop = 1538;
        public static final int titleMargins = 1539;
        public static final int titleRightAppearance = 1540;
        public static final int titleRightDrawable = 1541;
        public static final int titleRightText = 1542;
        public static final int titleRightTextColor = 1543;
        public static final int titleRightTextSize = 1544;
        public static final int titleRightView = 1545;
        public static final int titleRightpadding = 1546;
        public static final int titleTextAppearance = 1547;
        public static final int titleTextColor = 1548;
        public static final int titleTextStyle = 1549;
        public static final int toolbarId = 1550;
        public static final int toolbarNavigationButtonStyle = 1551;
        public static final int toolbarStyle = 1552;
        public static final int tooltipForegroundColor = 1553;
        public static final int tooltipFrameBackground = 1554;
        public static final int tooltipStyle = 1555;
        public static final int tooltipText = 1556;
        public static final int touchAnchorId = 1557;
        public static final int touchAnchorSide = 1558;
        public static final int touchRegionId = 1559;
        public static final int track = 1560;
        public static final int trackColor = 1561;
        public static final int trackColorActive = 1562;
        public static final int trackColorInactive = 1563;
        public static final int trackCornerRadius = 1564;
        public static final int trackHeight = 1565;
        public static final int trackThickness = 1566;
        public static final int trackTint = 1567;
        public static final int trackTintMode = 1568;
        public static final int transformPivotTarget = 1569;
        public static final int transitionDisable = 1570;
        public static final int transitionEasing = 1571;
        public static final int transitionFlags = 1572;
        public static final int transitionPathRotate = 1573;
        public static final int transitionShapeAppearance = 1574;
        public static final int triggerId = 1575;
        public static final int triggerReceiver = 1576;
        public static final int triggerSlack = 1577;
        public static final int ttcIndex = 1578;
        /**
         * The ucrop_ attrs, 1579 to 1594, carry the same suffixes as the styleable ucrop_ entries,
         * under lower numbers.
         */
        public static final int ucrop_artv_ratio_title = 1579;
        public static final int ucrop_artv_ratio_x = 1580;
        public static final int ucrop_artv_ratio_y = 1581;
        public static final int ucrop_aspect_ratio_x = 1582;
        public static final int ucrop_aspect_ratio_y = 1583;
        public static final int ucrop_circle_dimmed_layer = 1584;
        public static final int ucrop_dimmed_color = 1585;
        public static final int ucrop_frame_color = 1586;
        public static final int ucrop_frame_stroke_size = 1587;
        public static final int ucrop_grid_color = 1588;
        public static final int ucrop_grid_column_count = 1589;
        public static final int ucrop_grid_row_count = 1590;
        public static final int ucrop_grid_stroke_size = 1591;
        public static final int ucrop_show_frame = 1592;
        public static final int ucrop_show_grid = 1593;
        public static final int ucrop_show_oval_crop_frame = 1594;
        public static final int upDuration = 1595;
        public static final int useCompatPadding = 1596;
        public static final int useMaterialThemeColors = 1597;
        public static final int value = 1598;
        public static final int valueColor = 1599;
        public static final int valueSize = 1600;
        public static final int values = 1601;
        public static final int verticalOffset = 1602;
        public static final int verticalSpace = 1603;
        public static final int verticalSwipeOffset = 1604;
        public static final int viewInflaterClass = 1605;
        public static final int viewTransitionMode = 1606;
        public static final int viewTransitionOnCross = 1607;
        public static final int viewTransitionOnNegativeCross = 1608;
        public static final int viewTransitionOnPositiveCross = 1609;
        public static final int visibilityMode = 1610;
        public static final int voiceIcon = 1611;
        public static final int vpi_orientation = 1612;
        public static final int vpi_rtl = 1613;
        public static final int vpi_slide_mode = 1614;
        public static final int vpi_slider_checked_color = 1615;
        public static final int vpi_slider_normal_color = 1616;
        public static final int vpi_slider_radius = 1617;
        public static final int vpi_style = 1618;
        public static final int warmth = 1619;
        public static final int waveDecay = 1620;
        public static final int waveHeight = 1621;
        public static final int waveNum = 1622;
        public static final int waveOffset = 1623;
        public static final int wavePeriod = 1624;
        public static final int wavePhase = 1625;
        public static final int waveShape = 1626;
        public static final int waveVariesBy = 1627;
        /**
         * The week_ attrs run from 1628 to 1637.
         */
        public static final int week_background = 1628;
        public static final int week_bar_height = 1629;
        public static final int week_bar_view = 1630;
        public static final int week_line_background = 1631;
        public static final int week_line_margin = 1632;
        public static final int week_start_with = 1633;
        public static final int week_text_color = 1634;
        public static final int week_text_size = 1635;
        public static final int week_view = 1636;
        public static final int week_view_scrollable = 1637;
        public static final int wheelview_dividerColor = 1638;
        public static final int wheelview_dividerWidth = 1639;
        public static final int wheelview_gravity = 1640;
        public static final int wheelview_lineSpacingMultiplier = 1641;
        public static final int wheelview_textColorCenter = 1642;
        public static final int wheelview_textColorOut = 1643;
        public static final int wheelview_textSize = 1644;
        public static final int windowActionBar = 1645;
        public static final int windowActionBarOverlay = 1646;
        public static final int windowActionModeOverlay = 1647;
        public static final int windowFixedHeightMajor = 1648;
        public static final int windowFixedHeightMinor = 1649;
        public static final int windowFixedWidthMajor = 1650;
        public static final int windowFixedWidthMinor = 1651;
        public static final int windowMinWidthMajor = 1652;
        public static final int windowMinWidthMinor = 1653;
        public static final int windowNoTitle = 1654;
        public static final int wpHeading = 1655;
        public static final int wpPrefType = 1656;
        public static final int wpResult = 1657;
        public static final int wpShowDivider = 1658;
        public static final int wpSummary = 1659;
        public static final int wpTextDialogSubtitle = 1660;
        public static final int wpTitle = 1661;
        public static final int wshAccentColor = 1662;
        public static final int wshPrimaryColor = 1663;
        public static final int wshShadowColor = 1664;
        public static final int wshShadowRadius = 1665;
        public static final int xappColorError = 1666;
        public static final int xappColorText = 1667;
        public static final int xappColorTextSubtle = 1668;
        /**
         * The year attrs run from 1669 to 1692. The camel-case yearSelectedStyle, yearStyle and
         * yearTodayStyle come before year_view because an uppercase letter precedes an underscore.
         */
        public static final int yearSelectedStyle = 1669;
        public static final int yearStyle = 1670;
        public static final int yearTodayStyle = 1671;
        public static final int year_view = 1672;
        public static final int year_view_background = 1673;
        public static final int year_view_current_day_text_color = 1674;
        public static final int year_view_day_text_color = 1675;
        public static final int year_view_day_text_size = 1676;
        public static final int year_view_month_height = 1677;
        public static final int year_view_month_padding_bottom = 1678;
        public static final int year_view_month_padding_left = 1679;
        public static final int year_view_month_padding_right = 1680;
        public static final int year_view_month_padding_top = 1681;
        public static final int year_view_month_text_color = 1682;
        public static final int year_view_month_text_size = 1683;
        public static final int year_view_padding = 1684;
        public static final int year_view_padding_left = 1685;
        public static final int year_view_padding_right = 1686;
        public static final int year_view_scheme_color = 1687;
        public static final int year_view_scrollable = 1688;
        public static final int year_view_select_text_color = 1689;
        public static final int year_view_week_height = 1690;
        public static final int year_view_week_text_color = 1691;
        public static final int year_view_week_text_size = 1692;
        /**
         * The ykfsdk_ attrs run from 1693 to 1715. The ykfsdk_ykf_theme_ names sort last because a
         * y follows every earlier initial.
         */
        public static final int ykfsdk_align = 1693;
        public static final int ykfsdk_backgroundColor = 1694;
        public static final int ykfsdk_circleCorner = 1695;
        public static final int ykfsdk_circleInterval = 1696;
        public static final int ykfsdk_circleProgress = 1697;
        public static final int ykfsdk_fillColor = 1698;
        public static final int ykfsdk_pickerview_dividerColor = 1699;
        public static final int ykfsdk_pickerview_gravity = 1700;
        public static final int ykfsdk_pickerview_lineSpacingMultiplier = 1701;
        public static final int ykfsdk_pickerview_textColorCenter = 1702;
        public static final int ykfsdk_pickerview_textColorOut = 1703;
        public static final int ykfsdk_pickerview_textSize = 1704;
        public static final int ykfsdk_punctuationConvert = 1705;
        public static final int ykfsdk_radius = 1706;
        public static final int ykfsdk_startAngle = 1707;
        public static final int ykfsdk_strokeColor = 1708;
        public static final int ykfsdk_ykf_theme_chat_activity_bg_default = 1709;
        public static final int ykfsdk_ykf_theme_chat_activity_default = 1710;
        public static final int ykfsdk_ykf_theme_color_bg_default = 1711;
        public static final int ykfsdk_ykf_theme_color_default = 1712;
        public static final int ykfsdk_ykf_theme_color_default_light_1 = 1713;
        public static final int ykfsdk_ykf_theme_text_color_default = 1714;
        public static final int ykfsdk_ykf_theme_text_dark_default = 1715;
        /**
         * zoomEnabled at 1716 is the last attr. bool resumes the count at 1717.
         */
        public static final int zoomEnabled = 1716;
    }
    /**
     * Holds the color constants, from 2568 to 2749, written without spaces around the equals sign.
     */
    public static final class color {
        public static final int trtccalling_color_green=2568;
        public static final int trtccalling_color_head_background=2569;
        public static final int trtccalling_color_line=2570;
        public static final int trtccalling_color_main=2571;
        public static final int trtccalling_color_primary=2572;
        public static final int trtccalling_color_second=2573;
        public static final int trtccalling_color_shade=2574;
        public static final int trtccalling_color_text_search_hit=2575;
        public static final int trtccalling_color_text_tips=2576;
        public static final int trtccalling_color_transparent=2577;
        public static final int trtccalling_color_videocall_background=2578;
        public static final int trtccalling_color_white=2579;
        public static final int trtccalling_text_second=2580;
        /**
         * The ucrop_color_ entries run from 2581 to 2606. ucrop_scale_text_view_selector follows
         * at 2607 because a lowercase s follows a lowercase c.
         */
        public static final int ucrop_color_active_aspect_ratio=2581;
        public static final int ucrop_color_active_controls_color=2582;
        public static final int ucrop_color_ba3=2583;
        public static final int ucrop_color_black=2584;
        public static final int ucrop_color_blaze_orange=2585;
        public static final int ucrop_color_crop_background=2586;
        public static final int ucrop_color_default_crop_frame=2587;
        public static final int ucrop_color_default_crop_grid=2588;
        public static final int ucrop_color_default_dimmed=2589;
        public static final int ucrop_color_default_logo=2590;
        public static final int ucrop_color_ebony_clay=2591;
        public static final int ucrop_color_ec=2592;
        public static final int ucrop_color_heather=2593;
        public static final int ucrop_color_inactive_aspect_ratio=2594;
        public static final int ucrop_color_inactive_controls_color=2595;
        public static final int ucrop_color_progress_wheel_line=2596;
        public static final int ucrop_color_statusbar=2597;
        public static final int ucrop_color_toolbar=2598;
        public static final int ucrop_color_toolbar_widget=2599;
        public static final int ucrop_color_white=2600;
        public static final int ucrop_color_widget=2601;
        public static final int ucrop_color_widget_active=2602;
        public static final int ucrop_color_widget_background=2603;
        public static final int ucrop_color_widget_rotate_angle=2604;
        public static final int ucrop_color_widget_rotate_mid_line=2605;
        public static final int ucrop_color_widget_text=2606;
        public static final int ucrop_scale_text_view_selector=2607;
        public static final int viewfinder_frame=2608;
        public static final int viewfinder_laser=2609;
        public static final int viewfinder_mask=2610;
        public static final int voice_normal=2611;
        public static final int voice_pressed=2612;
        public static final int warning=2613;
        /**
         * The shade suffixes sort as text. warning_0 is 2614, warning_10 is 2615, warning_100 is
         * 2616 and warning_5 is 2620. The woocommerce_purple, wordpress_blue and yellow families
         * below follow the same pattern.
         */
        public static final int warning_0=2614;
        public static final int warning_10=2615;
        public static final int warning_100=2616;
        public static final int warning_20=2617;
        public static final int warning_30=2618;
        public static final int warning_40=2619;
        public static final int warning_5=2620;
        public static final int warning_50=2621;
        public static final int warning_60=2622;
        public static final int warning_70=2623;
        public static final int warning_80=2624;
        public static final int warning_90=2625;
        public static final int warning_dark=2626;
        public static final int warning_light=2627;
        /**
         * white, white_dotorg_back, white_pressed and white_translucent_60 take 2628 to 2631.
         */
        public static final int white=2628;
        public static final int white_dotorg_back=2629;
        public static final int white_pressed=2630;
        public static final int white_translucent_60=2631;
        public static final int woocommerce_purple=2632;
        public static final int woocommerce_purple_0=2633;
        public static final int woocommerce_purple_10=2634;
        public static final int woocommerce_purple_100=2635;
        public static final int woocommerce_purple_20=2636;
        public static final int woocommerce_purple_30=2637;
        public static final int woocommerce_purple_40=2638;
        public static final int woocommerce_purple_5=2639;
        public static final int woocommerce_purple_50=2640;
        public static final int woocommerce_purple_60=2641;
        public static final int woocommerce_purple_70=2642;
        public static final int woocommerce_purple_80=2643;
        public static final int woocommerce_purple_90=2644;
        /**
         * wordpress_blue (2645) comes before its suffixed shades, which start at 2646, because the
         * bare name is a prefix of theirs.
         */
        public static final int wordpress_blue=2645;
        public static final int wordpress_blue_0=2646;
        public static final int wordpress_blue_10=2647;
        public static final int wordpress_blue_100=2648;
        public static final int wordpress_blue_20=2649;
        public static final int wordpress_blue_30=2650;
        public static final int wordpress_blue_40=2651;
        public static final int wordpress_blue_5=2652;
        public static final int wordpress_blue_50=2653;
        public static final int wordpress_blue_60=2654;
        public static final int wordpress_blue_70=2655;
        public static final int wordpress_blue_80=2656;
        public static final int wordpress_blue_90=2657;
        public static final int yellow=2658;
        public static final int yellow_0=2659;
        public static final int yellow_10=2660;
        public static final int yellow_100=2661;
        public static final int yellow_20=2662;
        public static final int yellow_30=2663;
        public static final int yellow_40=2664;
        public static final int yellow_5=2665;
        public static final int yellow_50=2666;
        public static final int yellow_60=2667;
        public static final int yellow_70=2668;
        public static final int yellow_80=2669;
        public static final int yellow_90=2670;
        /**
         * The ykfsdk_ colours run from 2671 to 2748.
         */
        public static final int ykfsdk_all_black=2671;
        public static final int ykfsdk_all_white=2672;
        public static final int ykfsdk_bg_gray_B3B3B3=2673;
        public static final int ykfsdk_chatlist_bg=2674;
        /**
         * The ykfsdk_color_ names order uppercase before lowercase. ykfsdk_color_FF6B6B is 2685
         * and ykfsdk_color_d9d9d9 is 2686, after the digit-led names.
         */
        public static final int ykfsdk_color_00C922=2675;
        public static final int ykfsdk_color_0D8BFF=2676;
        public static final int ykfsdk_color_151515=2677;
        public static final int ykfsdk_color_2684FF=2678;
        public static final int ykfsdk_color_333333=2679;
        public static final int ykfsdk_color_3c3c3c=2680;
        public static final int ykfsdk_color_666666=2681;
        public static final int ykfsdk_color_6d=2682;
        public static final int ykfsdk_color_878787=2683;
        public static final int ykfsdk_color_999999=2684;
        public static final int ykfsdk_color_FF6B6B=2685;
        public static final int ykfsdk_color_d9d9d9=2686;
        public static final int ykfsdk_color_e6e6e6=2687;
        public static final int ykfsdk_color_e7=2688;
        public static final int ykfsdk_color_ebebeb=2689;
        public static final int ykfsdk_color_ededed=2690;
        public static final int ykfsdk_color_f0=2691;
        public static final int ykfsdk_color_f5f5f5=2692;
        public static final int ykfsdk_color_f6=2693;
        public static final int ykfsdk_color_f7f7f7=2694;
        public static final int ykfsdk_default_menu_back=2695;
        public static final int ykfsdk_default_menu_press_back=2696;
        public static final int ykfsdk_default_menu_press_text=2697;
        public static final int ykfsdk_default_menu_text=2698;
        public static final int ykfsdk_grey=2699;
        public static final int ykfsdk_kf_hint_view=2700;
        public static final int ykfsdk_kf_line=2701;
        public static final int ykfsdk_kf_tag_select=2702;
        public static final int ykfsdk_kf_tag_unselect=2703;
        public static final int ykfsdk_lightgrey=2704;
        public static final int ykfsdk_lite_blue=2705;
        public static final int ykfsdk_maincolor=2706;
        public static final int ykfsdk_maincolordark=2707;
        public static final int ykfsdk_parent_dialog_bg=2708;
        public static final int ykfsdk_pickerview_bg_topbar=2709;
        public static final int ykfsdk_pickerview_timebtn_nor=2710;
        public static final int ykfsdk_pickerview_timebtn_pre=2711;
        public static final int ykfsdk_pickerview_topbar_title=2712;
        public static final int ykfsdk_pickerview_wheelview_textcolor_center=2713;
        public static final int ykfsdk_pickerview_wheelview_textcolor_divider=2714;
        public static final int ykfsdk_pickerview_wheelview_textcolor_out=2715;
        public static final int ykfsdk_pointed=2716;
        public static final int ykfsdk_robot_blue=2717;
        public static final int ykfsdk_sidebar_letter_normal=2718;
        public static final int ykfsdk_sidebar_letter_pressed=2719;
        public static final int ykfsdk_startcolor=2720;
        public static final int ykfsdk_textcolor=2721;
        public static final int ykfsdk_transparent=2722;
        public static final int ykfsdk_tv_red=2723;
        public static final int ykfsdk_unread=2724;
        /**
         * The ykfsdk_ykf_ entries often have a _1 twin on the next number, for example
         * chat_activity_bg_default at 2725 and _1 at 2726.
         */
        public static final int ykfsdk_ykf_chat_activity_bg_default=2725;
        public static final int ykfsdk_ykf_chat_activity_bg_default_1=2726;
        public static final int ykfsdk_ykf_chat_activity_default=2727;
        public static final int ykfsdk_ykf_chat_activity_default_1=2728;
        public static final int ykfsdk_ykf_chat_time=2729;
        public static final int ykfsdk_ykf_color_bg_default=2730;
        public static final int ykfsdk_ykf_color_bg_default_1=2731;
        public static final int ykfsdk_ykf_color_default=2732;
        public static final int ykfsdk_ykf_color_default_1=2733;
        public static final int ykfsdk_ykf_color_default_1_light_1=2734;
        public static final int ykfsdk_ykf_color_default_blue_bg=2735;
        public static final int ykfsdk_ykf_color_default_light_1=2736;
        public static final int ykfsdk_ykf_help_unno=2737;
        public static final int ykfsdk_ykf_help_unyes=2738;
        public static final int ykfsdk_ykf_light_gray=2739;
        public static final int ykfsdk_ykf_line_DDDDDD=2740;
        public static final int ykfsdk_ykf_no_helper=2741;
        public static final int ykfsdk_ykf_point_no=2742;
        public static final int ykfsdk_ykf_required=2743;
        public static final int ykfsdk_ykf_theme_text_color_default=2744;
        public static final int ykfsdk_ykf_theme_text_color_default_1=2745;
        public static final int ykfsdk_ykf_theme_text_dark_default=2746;
        public static final int ykfsdk_ykf_theme_text_dark_default_1=2747;
        public static final int ykfsdk_ykf_transparent=2748;
        /**
         * young_color at 2749 is the highest color value.
         */
        public static final int young_color=2749;
    }
    /**
     * Holds the anim constants, from 1 to 87, the lowest values in the file. array continues the
     * count at 88.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int actionsheet_dialog_in = 13;
        public static final int actionsheet_dialog_out = 14;
        public static final int alert_anim_enter = 15;
        public static final int alert_anim_exit = 16;
        public static final int alert_anim_right_enter = 17;
        public static final int alert_anim_right_exit = 18;
        public static final int bottom_anim_dialog_enter = 19;
        public static final int bottom_anim_dialog_exit = 20;
        /**
         * The btn_checkbox_to_ and btn_radio_to_ animation parts run from 21 to 32, in name order
         * of their direction and layer.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 21;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 22;
        public static final int btn_checkbox_to_checked_icon_null_animation = 23;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 24;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 25;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 26;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 27;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 28;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 29;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 30;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 31;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 32;
        public static final int design_bottom_sheet_slide_in = 33;
        public static final int design_bottom_sheet_slide_out = 34;
        public static final int design_snackbar_in = 35;
        public static final int design_snackbar_out = 36;
        /**
         * dialog_in (37) and dialog_iout (38) are spelled as shown. A reference must use the exact
         * spelling.
         */
        public static final int dialog_in = 37;
        public static final int dialog_iout = 38;
        public static final int fragment_close_enter = 39;
        public static final int fragment_close_exit = 40;
        public static final int fragment_fade_enter = 41;
        public static final int fragment_fade_exit = 42;
        public static final int fragment_fast_out_extra_slow_in = 43;
        public static final int fragment_open_enter = 44;
        public static final int fragment_open_exit = 45;
        public static final int mtrl_bottom_sheet_slide_in = 46;
        public static final int mtrl_bottom_sheet_slide_out = 47;
        public static final int mtrl_card_lowers_interpolator = 48;
        public static final int pickerview_dialog_scale_in = 49;
        public static final int pickerview_dialog_scale_out = 50;
        public static final int pickerview_slide_in_bottom = 51;
        public static final int pickerview_slide_out_bottom = 52;
        public static final int picture_anim_album_dismiss = 53;
        public static final int picture_anim_album_show = 54;
        public static final int picture_anim_anticipate_interpolator = 55;
        public static final int picture_anim_down_out = 56;
        public static final int picture_anim_enter = 57;
        public static final int picture_anim_exit = 58;
        public static final int picture_anim_fade_in = 59;
        public static final int picture_anim_fade_out = 60;
        public static final int picture_anim_modal_in = 61;
        public static final int picture_anim_modal_out = 62;
        public static final int picture_anim_overshoot_interpolator = 63;
        public static final int picture_anim_up_in = 64;
        public static final int pop_enter_anim = 65;
        public static final int pop_exit_anim = 66;
        public static final int pop_from_bottom_anim_in = 67;
        public static final int pop_from_bottom_anim_out = 68;
        public static final int tooltip_enter = 69;
        public static final int tooltip_exit = 70;
        public static final int translate_dialog_in = 71;
        public static final int translate_dialog_out = 72;
        public static final int ucrop_anim_fade_in = 73;
        public static final int ucrop_close = 74;
        public static final int ucrop_item_animation_fall_down = 75;
        public static final int ucrop_layout_animation_fall_down = 76;
        public static final int ucrop_loader_circle_path = 77;
        public static final int ucrop_loader_circle_scale = 78;
        /**
         * The ykfsdk_ anim entries take 79 to 87.
         */
        public static final int ykfsdk_anim_chat_cycle = 79;
        public static final int ykfsdk_pickerview_dialog_scale_in = 80;
        public static final int ykfsdk_pickerview_dialog_scale_out = 81;
        public static final int ykfsdk_pop_dialog_in = 82;
        public static final int ykfsdk_pop_dialog_out = 83;
        public static final int ykfsdk_slide_in_bottom = 84;
        public static final int ykfsdk_slide_out_bottom = 85;
        public static final int ykfsdk_view_bottom_dialogin = 86;
        public static final int ykfsdk_view_bottom_dialogout = 87;
    }
    /**
     * Holds the array constants, from 88 to 104. They follow anim's last value, 87, and attr
     * starts at 105 right after them.
     */
    public static final class array {
        public static final int branch_integer_array = 88;
        public static final int branch_string_array = 89;
        public static final int emoji_filter_key = 90;
        public static final int emoji_filter_value = 91;
        public static final int group_join_type = 92;
        public static final int group_type = 93;
        public static final int lunar_first_of_month = 94;
        public static final int lunar_str = 95;
        public static final int month_string_array = 96;
        public static final int solar_festival = 97;
        public static final int solar_term = 98;
        public static final int special_festivals = 99;
        public static final int tradition_festival = 100;
        public static final int trunk_integer_array = 101;
        public static final int trunk_string_array = 102;
        public static final int week_string_array = 103;
        /**
         * year_view_week_string_array at 104 is the last array value. attr's first entry,
         * ConstraintRotate, is 105.
         */
        public static final int year_view_week_string_array = 104;
    }
}
