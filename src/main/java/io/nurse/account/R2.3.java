package io.nurse.account;

/**
 * Holds resource numbers as static final int constants. Java treats these as compile-time
 * constants and copies their values into every class that reads them. A caller compiled against
 * one set of numbers keeps those numbers until it is recompiled. Changing a value here without
 * rebuilding its users leaves them pointing at a different resource.
 */
public final class R2 {
    /**
     * Each name is the owner's name, an underscore, then the attribute name, as in
     * TextInputLayout_hintEnabled. Entries are grouped by owner, and owners are sorted
     * case-sensitively, so upper-case names come before lower-case ones. Within an owner,
     * attributes are sorted the same way. Values rise by exactly one per line with no gaps or
     * repeats.
     */
    public static final class styleable {
        /**
         * The numbers run without a break from 12182 to 12516, which is 335 entries (12516 - 12182
         * + 1). Because of that, a new name placed in sorted order moves every value after it up
         * by one.
         */
        public static final int TRTCCallingRoundCornerImageView_radius = 12182;
        public static final int TRTCCallingRoundCornerImageView_right_bottom_radius = 12183;
        public static final int TRTCCallingRoundCornerImageView_right_top_radius = 12184;
        /**
         * Owner groups sort by the owner name alone, not by the whole constant name. That is why
         * TabItem (12185 to 12187) comes before TabLayout (12188 onward).
         */
        public static final int TabItem_android_icon = 12185;
        public static final int TabItem_android_layout = 12186;
        public static final int TabItem_android_text = 12187;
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
        public static final int TasksCompletedView_circleColor = 12214;
        public static final int TasksCompletedView_radius = 12215;
        public static final int TasksCompletedView_ringBgColor = 12216;
        public static final int TasksCompletedView_ringColor = 12217;
        public static final int TasksCompletedView_strokeWidth = 12218;
        public static final int TasksCompletedView_textPaintColor = 12219;
        public static final int TaurusHeader_thPrimaryColor = 12220;
        /**
         * An android_ prefix marks an attribute from the platform's own namespace. A name without
         * the prefix, such as TextAppearance_fontFamily at 12233, is a separate constant with its
         * own value, even though the attribute name matches.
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
        public static final int ToggleButton_tbChecked = 12318;
        public static final int ToggleButton_tbDuration = 12319;
        public static final int ToggleButton_tbNormalColor = 12320;
        public static final int ToggleButton_tbPadding = 12321;
        public static final int ToggleButton_tbSelectedColor = 12322;
        public static final int ToggleButton_tbSpotDefaultColor = 12323;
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
        public static final int Tooltip_android_layout_margin = 12354;
        public static final int Tooltip_android_minHeight = 12355;
        public static final int Tooltip_android_minWidth = 12356;
        public static final int Tooltip_android_padding = 12357;
        public static final int Tooltip_android_text = 12358;
        public static final int Tooltip_android_textAppearance = 12359;
        public static final int Tooltip_backgroundTint = 12360;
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
        public static final int Variant_constraints = 12386;
        public static final int Variant_region_heightLessThan = 12387;
        public static final int Variant_region_heightMoreThan = 12388;
        public static final int Variant_region_widthLessThan = 12389;
        public static final int Variant_region_widthMoreThan = 12390;
        /**
         * View has its own group (12391 to 12395) ahead of ViewBackgroundHelper at 12396. A
         * shorter owner name that is a prefix of another sorts first, even though '_' would sort
         * after 'B' if whole names were compared.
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
         * The comparison is case-sensitive. Upper-case SharedValue (12403) sorts before android_id
         * (12405) within ViewTransition, because capital letters come before lower-case letters.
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
         * ViewfinderView comes after ViewTransition because 'f' sorts after 'T' in a
         * case-sensitive comparison. Ignoring case would reverse these two groups and shift both
         * ranges.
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
         * WaveProgress_circleColor (12429) and TasksCompletedView_circleColor (12214) name the
         * same attribute under different owners but have different values. The constant for one
         * owner must not stand in for the other.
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
        public static final int WaveSwipeHeader_wshAccentColor = 12447;
        public static final int WaveSwipeHeader_wshPrimaryColor = 12448;
        public static final int WaveSwipeHeader_wshShadowColor = 12449;
        public static final int WaveSwipeHeader_wshShadowRadius = 12450;
        /**
         * YHJSwitch is the last upper-case owner (12451 to 12454). The lower-case owners after it
         * begin at 12455 with include_constraintSet.
         */
        public static final int YHJSwitch_hasShadow = 12451;
        public static final int YHJSwitch_isOpened = 12452;
        public static final int YHJSwitch_primaryColor = 12453;
        public static final int YHJSwitch_primaryColorDark = 12454;
        /**
         * A constant whose name has only one underscore still follows the owner_attribute pattern,
         * here owner include and attribute constraintSet. Every later lower-case owner sorts by
         * its first letter: i, m, p, r, s, u, x, y.
         */
        public static final int include_constraintSet = 12455;
        public static final int max_width_style_maxWidth = 12456;
        public static final int pickerview_wheelview_dividerColor = 12457;
        public static final int pickerview_wheelview_dividerWidth = 12458;
        public static final int pickerview_wheelview_gravity = 12459;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 12460;
        public static final int pickerview_wheelview_textColorCenter = 12461;
        public static final int pickerview_wheelview_textColorOut = 12462;
        public static final int pickerview_wheelview_textSize = 12463;
        /**
         * Owner names can themselves contain underscores, as recycler_swipe_SwipeMenuLayout does.
         * The owner/attribute split therefore cannot be found by cutting at the first underscore.
         */
        public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 12464;
        public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 12465;
        public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 12466;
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
        public static final int xappPrefView_wpHeading = 12494;
        public static final int xappPrefView_wpPrefType = 12495;
        public static final int xappPrefView_wpResult = 12496;
        public static final int xappPrefView_wpShowDivider = 12497;
        public static final int xappPrefView_wpSummary = 12498;
        public static final int xappPrefView_wpTextDialogSubtitle = 12499;
        public static final int xappPrefView_wpTitle = 12500;
        /**
         * The last group repeats its owner prefix inside the attribute name, as in
         * ykfsdk_pickerview_ykfsdk_pickerview_textSize. Such names are kept exactly as they are
         * because callers refer to them by that spelling.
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
        /**
         * 12516 is the highest value in this group. A new attribute that sorts after this one
         * would take 12517.
         */
        public static final int ykfsdk_pickerview_ykfsdk_pickerview_textSize = 12516;
    }

    /**
     * The numbering here is separate from styleable: these values start at 9284 and the styleable
     * ones start at 12182. The two ranges shown do not overlap. Sorting is case-sensitive by full
     * name.
     */
    public static final class style {
        /**
         * Values run consecutively from 9284 to 9308, which is 25 entries. Inserting a style name
         * shifts every later value here, just as in styleable.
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
         * AppBaseTheme comes before AppTheme because 'B' sorts before 'T'. Dotted theme names
         * appear with underscores, so AppTheme_AppBarOverlay follows AppTheme directly.
         */
        public static final int AppBaseTheme = 9295;
        public static final int AppTheme = 9296;
        public static final int AppTheme_AppBarOverlay = 9297;
        public static final int AppTheme_PopupOverlay = 9298;
        public static final int AppTheme_PopupOverlayDark = 9299;
        public static final int BaseAppTheme = 9300;
        public static final int BaseAppTheme2 = 9301;
        public static final int BaseAppTheme_Immersive = 9302;
        public static final int BaseTheme = 9303;
        public static final int BaseTheme2 = 9304;
        /**
         * Base_AlertDialog_AppCompat comes after BaseTheme2 because '_' sorts after every
         * upper-case letter and digit. All Base_ names therefore follow every BaseX name.
         */
        public static final int Base_AlertDialog_AppCompat = 9305;
        public static final int Base_AlertDialog_AppCompat_Light = 9306;
        public static final int Base_Animation_AppCompat_Dialog = 9307;
        /**
         * Because these are constant expressions, they can be used directly in annotation
         * arguments and switch case labels, where a non-final field would not compile.
         */
        public static final int Base_Animation_AppCompat_DropDownUp = 9308;
    }
}
