package io.nurse.account;

/**
 * Holds only int constants grouped by nested class; nothing here runs at load time or keeps state.
 * Every field is static final with a literal value, so it is a compile-time constant. javac copies
 * the number into each class that reads it, and a changed value reaches callers only after they
 * are recompiled too.
 */
public final class R2 {
    /**
     * Seven entries, 1717 through 1723 with no gaps. This range lies between the attr block (105
     * to 365) and the color block (2568 to 2749), so the numbers in this file never collide across
     * groups. A switch that mixes constants from different groups stays free of duplicate labels.
     */
    public static final class bool {
        /**
         * Within each group, values rise by one in the character order of the names. So abc_
         * entries (1717 to 1721) come before mtrl_ (1722) and ykfsdk_ (1723).
         */
        public static final int abc_action_bar_embed_tabs=1717;
        public static final int abc_allow_stacked_button_bar=1718;
        public static final int abc_config_actionMenuItemAllCaps=1719;
        public static final int abc_config_closeDialogWhenTouchOutside=1720;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1721;
        public static final int mtrl_btn_textappearance_all_caps=1722;
        public static final int ykfsdk_pickerview_customTextSize=1723;
    }
    /**
     * 261 entries, 105 through 365, each one more than the last. Adding or renaming an entry while
     * keeping this layout means renumbering everything after it, and every class that uses them
     * must be recompiled.
     */
    public static final class attr {
        /**
         * Uppercase names sort before lowercase ones in character order. That is why the four
         * capitalised names take 105 to 108 and actionBarDivider starts at 109.
         */
        public static final int ConstraintRotate=105;
        public static final int SharedValue=106;
        /**
         * A name that is a prefix of another comes first: SharedValue is 106 and SharedValueId is
         * 107.
         */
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
        /**
         * animateRelativeTo and animate_relativeTo are two separate constants with separate
         * values, 159 and 160. The uppercase R (code 82) sorts before the underscore (code 95), so
         * the underscore form comes second.
         */
        public static final int animateRelativeTo=159;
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
        /**
         * backgroundTintMode (193) sits just before background_color (194) because T sorts before
         * the underscore. background_color is also a different entry from backgroundColor (184).
         */
        public static final int backgroundTintMode=193;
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
        /**
         * borderWidth (235), border_color (236), border_width (237) and borderlessButtonStyle
         * (238) are four distinct constants. The order comes from W (87) < underscore (95) <
         * lowercase l (108). Matching on the wrong spelling picks up a different value with no
         * compile error.
         */
        public static final int borderWidth=235;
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
        public static final int circleColor=365;
    }
    /**
     * 182 entries, 2568 through 2749, consecutive. This is the highest range in the file, so every
     * color value is larger than any attr or bool value here.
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
        /**
         * warning alone (2613) comes before its suffixed forms, and the suffixes sort as text, not
         * as numbers: warning_0 is 2614, warning_10 is 2615, warning_100 is 2616 and warning_20 is
         * 2617. Digit suffixes come before letter suffixes, so warning_dark (2626) and
         * warning_light (2627) follow warning_90 (2625).
         */
        public static final int warning=2613;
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
        public static final int white=2628;
        public static final int white_dotorg_back=2629;
        public static final int white_pressed=2630;
        public static final int white_translucent_60=2631;
        /**
         * The same text ordering repeats for each colour family with numbered shades:
         * woocommerce_purple_100 is 2635, ahead of woocommerce_purple_20 at 2636. Do not read a
         * shade's position from its number suffix.
         */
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
        /**
         * yellow (2658) through yellow_90 (2670) come before every ykfsdk_ entry because e sorts
         * before k. young_color comes after all of them, as the final value 2749, because o sorts
         * after k.
         */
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
        public static final int ykfsdk_all_black=2671;
        public static final int ykfsdk_all_white=2672;
        public static final int ykfsdk_bg_gray_B3B3B3=2673;
        public static final int ykfsdk_chatlist_bg=2674;
        /**
         * Within the ykfsdk_color_ names, the uppercase hex-like suffixes come before lowercase
         * ones. For example, ykfsdk_color_FF6B6B is 2685 and ykfsdk_color_d9d9d9 is 2686.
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
         * Names that differ only by a trailing _1 are separate constants with adjacent values:
         * 2725 and 2726 here, and likewise 2727 and 2728 below.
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
        public static final int young_color=2749;
    }
}
