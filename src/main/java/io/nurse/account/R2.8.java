package io.nurse.account;

/**
 * Holder of int constants grouped by kind: attr, anim and array. Every field is static final and
 * set from a literal, so each is a compile-time constant. Code in other classes compiled against
 * them stores the number itself rather than a reference to this class. Changing or renumbering a
 * value therefore means recompiling every class that reads it, or stale numbers stay in their
 * bytecode. Being compile-time constants also lets these fields serve as switch case labels and
 * annotation values.
 */
public final class R2 {

    /**
     * Values here run 1355 through 1716 with no gaps, 362 names in all, numbered in ASCII order of
     * the names. Uppercase letters sort before lowercase and before the underscore. Adding or
     * removing a name shifts every later value in this group by one. For example, inserting a name
     * between style (1392) and subMenuArrow (1393) would make subMenuArrow 1394 and zoomEnabled
     * 1717.
     */
    public static final class attr {
        /**
         * Lowest value in this group. The numbering continues upward one per name down to
         * zoomEnabled.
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
        /**
         * Sorts after titleLeftView because a lowercase p comes after an uppercase V in ASCII.
         * Ordering follows raw character codes, not case-insensitive spelling.
         */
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
         * The ucrop-prefixed names sit in one run from 1579 to 1594 only because they share a
         * prefix under ASCII ordering. Nothing in this class groups them otherwise.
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
         * The three yearXxxStyle names come before year_view because uppercase letters sort ahead
         * of the underscore in ASCII. That is why year_view and its longer relatives start at 1672
         * rather than earlier.
         */
        public static final int yearSelectedStyle = 1669;
        public static final int yearStyle = 1670;
        public static final int yearTodayStyle = 1671;
        /**
         * First of the year_view entries. Names sharing this prefix sort among themselves by the
         * characters after it, so year_view itself, being shortest, takes the lowest number, 1672.
         */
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
         * The ykfsdk-prefixed names form a run from 1693 to 1715 under the same sort rule.
         * Inserting any name between yearTodayStyle and zoomEnabled shifts all of them.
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
         * Highest value in the whole file. A name added to this group after zoomEnabled in sort
         * order would take 1717 without shifting any existing value.
         */
        public static final int zoomEnabled = 1716;
    }

    /**
     * Numbers here run 1 through 87 with no gaps, one per name, in ASCII order of the names. The
     * array group continues at 88, directly after the last value here. Inserting one more name in
     * this group would move every later anim value up by one and push the whole array group from
     * 88–104 to 89–105. Any switch or stored number built on the old values would then point at
     * the wrong entry.
     */
    public static final class anim {
        /**
         * Lowest value in the whole file. Numbering for this group starts at 1, not 0, so 0 is
         * never one of these constants.
         */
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
        public static final int dialog_in = 37;
        /**
         * Sorts directly after dialog_in, since dialog_in is a prefix of it and the shorter name
         * comes first. The name is used as spelled; callers must match it exactly.
         */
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
         * The ykfsdk-prefixed anim names occupy 79 to 87, at the end of this group. Any anim name
         * sorting before them moves them up and shifts the array group too.
         */
        public static final int ykfsdk_anim_chat_cycle = 79;
        public static final int ykfsdk_pickerview_dialog_scale_in = 80;
        public static final int ykfsdk_pickerview_dialog_scale_out = 81;
        public static final int ykfsdk_pop_dialog_in = 82;
        public static final int ykfsdk_pop_dialog_out = 83;
        public static final int ykfsdk_slide_in_bottom = 84;
        public static final int ykfsdk_slide_out_bottom = 85;
        public static final int ykfsdk_view_bottom_dialogin = 86;
        /**
         * Last anim value. The array group relies on starting right after it, at 88.
         */
        public static final int ykfsdk_view_bottom_dialogout = 87;
    }

    /**
     * This group picks up at 88, one past the last anim value, and ends at 104, so none of the
     * three groups shown share a number. That lets a single int stand for one entry across groups.
     * It also keeps switch statements that mix constants from different groups compiling, since
     * Java rejects duplicate case labels.
     */
    public static final class array {
        /**
         * First array value, one past the last anim constant.
         */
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
         * Highest array value. A new array name sorting after this one would take 105 and leave
         * earlier values unchanged.
         */
        public static final int year_view_week_string_array = 104;
    }
}
