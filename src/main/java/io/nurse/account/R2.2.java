package io.nurse.account;

/**
 * Every member is a static final int with a constant initializer, so Java inlines the value into
 * each class that reads it. Changing a number here has no effect on code compiled against the old
 * value until that code is recompiled. Being compile-time constants, the fields can also serve as
 * switch case labels. Any two of them used as labels in one switch must therefore stay distinct.
 */
public final class R2 {

  /**
   * The fields are listed sorted by full name, not by value. Nothing here may assume that a
   * field's position in the list says anything about its number. Every constant is named with a
   * group prefix, an underscore, and then the attribute name. The same attribute under two
   * prefixes is two separate constants with separate values.
   */
  public static final class styleable {
    /**
     * This Constraint group is one unbroken run from 0x2a1b through 0x2a96. That is 0x96 - 0x1b =
     * 123, plus one, giving 124 constants, each exactly one above the field listed before it.
     * Inside this group, listing order and value order agree.
     */
    public static final int Constraint_android_alpha = 0x2a1b;
    public static final int Constraint_android_elevation = 0x2a1c;
    /**
     * Constraint_android_id is 0x2a1d, while Fragment_android_id further down is 0x2c70. Matching
     * attribute suffixes never imply matching values, so a constant from one group cannot be
     * swapped for the one in another.
     */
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
    public static final int Constraint_animateCircleAngleTo = 0x2a36;
    public static final int Constraint_animateRelativeTo = 0x2a37;
    /**
     * Constraint_animateRelativeTo (0x2a37) and Constraint_animate_relativeTo (0x2a38) differ only
     * by an underscore, yet each has its own value. Renaming or merging one changes which number
     * callers receive.
     */
    public static final int Constraint_animate_relativeTo = 0x2a38;
    public static final int Constraint_barrierAllowsGoneWidgets = 0x2a39;
    public static final int Constraint_barrierDirection = 0x2a3a;
    public static final int Constraint_barrierMargin = 0x2a3b;
    public static final int Constraint_chainUseRtl = 0x2a3c;
    public static final int Constraint_constraint_referenced_ids = 0x2a3d;
    public static final int Constraint_constraint_referenced_tags = 0x2a3e;
    /**
     * The flow_ fields from here through Constraint_flow_wrapMode keep consecutive values, 0x2a40
     * to 0x2a51, because their names happen to sort together.
     */
    public static final int Constraint_drawPath = 0x2a3f;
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
    /**
     * This is the last value before the long layout_ stretch ends and the motion-related names
     * begin. The run stays consecutive up to 0x2a96 on Constraint_visibilityMode.
     */
    public static final int Constraint_layout_wrapBehaviorInParent = 0x2a8a;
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
     * Values do not continue from the Constraint group. The next value after 0x2a96 that appears
     * here is 0x2bf5, not 0x2a97. Code must not step from one group's last constant to reach the
     * next group. From 0x2bf5 on, every value up to 0x2cdb is used exactly once, which is 0x2cdb -
     * 0x2bf5 + 1 = 231 constants.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x2bf7;
    public static final int CoordinatorLayout_Layout_layout_anchor = 0x2bf8;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x2bf9;
    public static final int CoordinatorLayout_Layout_layout_behavior = 0x2bfa;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x2bfb;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x2bfc;
    public static final int CoordinatorLayout_Layout_layout_keyline = 0x2bfd;
    /**
     * CoordinatorLayout_keylines (0x2bf5) and statusBarBackground (0x2bf6) are lower than the
     * CoordinatorLayout_Layout fields above them (0x2bf7 to 0x2bfd). Numbering puts the shorter
     * prefix first. Name sorting puts the uppercase "Layout_" before the lowercase "keylines".
     */
    public static final int CoordinatorLayout_keylines = 0x2bf5;
    public static final int CoordinatorLayout_statusBarBackground = 0x2bf6;
    /**
     * CustomAttribute picks up at 0x2bfe, one past the highest CoordinatorLayout value, 0x2bfd.
     * This is not one past the field listed just above it, which is 0x2bf6.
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
     * The two Behavior_Layout fields, 0x2c2e and 0x2c2f, are numbered after
     * ExtendedFloatingActionButton's own fields, 0x2c28 to 0x2c2d. They are still listed before
     * them, since "B" sorts before lowercase letters.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x2c2e;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x2c2f;
    public static final int ExtendedFloatingActionButton_collapsedSize = 0x2c28;
    /**
     * ExtendedFloatingActionButton_elevation (0x2c29) and FloatingActionButton_elevation (0x2c4a)
     * share a suffix but not a value.
     */
    public static final int ExtendedFloatingActionButton_elevation = 0x2c29;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x2c2a;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x2c2b;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 0x2c2c;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x2c2d;
    /**
     * The FlexboxLayout_Layout fields hold 0x2c3c to 0x2c45, above all plain FlexboxLayout fields.
     * For example, FlexboxLayout_alignContent is 0x2c30 but appears below
     * FlexboxLayout_Layout_layout_wrapBefore, which is 0x2c45.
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
    /**
     * The plain FlexboxLayout fields run 0x2c30 to 0x2c3b, twelve values directly after
     * ExtendedFloatingActionButton's highest value, 0x2c2f.
     */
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
     * FloatingActionButton_Behavior_Layout_behavior_autoHide is 0x2c57, one above useCompatPadding
     * (0x2c56), which closes this group. It is listed first only because of name sorting.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x2c57;
    /**
     * The remaining FloatingActionButton fields run 0x2c46 to 0x2c56 in listed order.
     */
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
    public static final int FlowLayout_itemSpacing = 0x2c58;
    public static final int FlowLayout_lineSpacing = 0x2c59;
    public static final int FlowTextStyle_horizontalSpace = 0x2c5a;
    public static final int FlowTextStyle_verticalSpace = 0x2c5b;
    /**
     * The FontFamilyFont fields (0x2c63 to 0x2c6c) come after every FontFamily field (0x2c5c to
     * 0x2c62) in value order. In name order they come before them, because "Font" sorts before
     * "_".
     */
    public static final int FontFamilyFont_android_font = 0x2c63;
    public static final int FontFamilyFont_android_fontStyle = 0x2c64;
    public static final int FontFamilyFont_android_fontVariationSettings = 0x2c65;
    public static final int FontFamilyFont_android_fontWeight = 0x2c66;
    public static final int FontFamilyFont_android_ttcIndex = 0x2c67;
    /**
     * The unprefixed font, fontStyle, fontVariationSettings, fontWeight and ttcIndex are distinct
     * constants from the android_-prefixed ones of the same names, five above them each. For
     * example, FontFamilyFont_font is 0x2c68 and FontFamilyFont_android_font is 0x2c63.
     */
    public static final int FontFamilyFont_font = 0x2c68;
    public static final int FontFamilyFont_fontStyle = 0x2c69;
    public static final int FontFamilyFont_fontVariationSettings = 0x2c6a;
    public static final int FontFamilyFont_fontWeight = 0x2c6b;
    public static final int FontFamilyFont_ttcIndex = 0x2c6c;
    /**
     * FontFamily takes 0x2c5c, one above FlowTextStyle_verticalSpace (0x2c5b).
     */
    public static final int FontFamily_fontProviderAuthority = 0x2c5c;
    public static final int FontFamily_fontProviderCerts = 0x2c5d;
    public static final int FontFamily_fontProviderFetchStrategy = 0x2c5e;
    public static final int FontFamily_fontProviderFetchTimeout = 0x2c5f;
    public static final int FontFamily_fontProviderPackage = 0x2c60;
    public static final int FontFamily_fontProviderQuery = 0x2c61;
    public static final int FontFamily_fontProviderSystemFontFamily = 0x2c62;
    public static final int ForegroundLinearLayout_android_foreground = 0x2c6d;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 0x2c6e;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x2c6f;
    /**
     * FragmentContainerView (0x2c73, 0x2c74) follows all three Fragment values (0x2c70 to 0x2c72)
     * numerically, even though it is listed before them.
     */
    public static final int FragmentContainerView_android_name = 0x2c73;
    public static final int FragmentContainerView_android_tag = 0x2c74;
    /**
     * Fragment_android_name (0x2c71) and FragmentContainerView_android_name (0x2c73) are separate
     * values despite the shared suffix. The same holds for android_tag (0x2c72 and 0x2c74).
     */
    public static final int Fragment_android_id = 0x2c70;
    public static final int Fragment_android_name = 0x2c71;
    public static final int Fragment_android_tag = 0x2c72;
    public static final int FrameContentContainer_auto_reset_area = 0x2c75;
    public static final int FrameContentContainer_auto_reset_enable = 0x2c76;
    public static final int FrameContentContainer_edit_view = 0x2c77;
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
    public static final int GifTextureView_gifSource = 0x2c85;
    public static final int GifTextureView_isOpaque = 0x2c86;
    public static final int GifView_freezesAnimation = 0x2c87;
    /**
     * GradientColorItem's two values, 0x2c94 and 0x2c95, sit above the whole GradientColor group,
     * 0x2c88 to 0x2c93. This follows the same pattern where the shorter prefix is numbered first.
     */
    public static final int GradientColorItem_android_color = 0x2c94;
    public static final int GradientColorItem_android_offset = 0x2c95;
    /**
     * GradientColor holds twelve consecutive values, starting one past GifView_freezesAnimation
     * (0x2c87).
     */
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
     * From here to the end, listing order again matches value order. Each field is one above the
     * field before it.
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
    public static final int JCameraView_duration_max = 0x2cb0;
    public static final int JCameraView_iconLeft = 0x2cb1;
    public static final int JCameraView_iconMargin = 0x2cb2;
    public static final int JCameraView_iconRight = 0x2cb3;
    public static final int JCameraView_iconSize = 0x2cb4;
    public static final int JCameraView_iconSrc = 0x2cb5;
    /**
     * The KeyAttribute fields (0x2cb6 to 0x2cc8) and the KeyCycle fields (0x2cc9 to 0x2cdb) share
     * many suffixes, such as android_alpha and framePosition, but never a value. A KeyAttribute
     * constant cannot stand in for the KeyCycle one.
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
     * KeyCycle starts at 0x2cc9, one past KeyAttribute_transitionPathRotate (0x2cc8). It has no
     * transformPivotX, transformPivotY or transformPivotTarget fields, so its suffixes do not line
     * up one-to-one with KeyAttribute's.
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
    /**
     * 0x2cdb is the largest value in the class. A new constant given the next free number would be
     * 0x2cdc, but where it would be listed depends on its name.
     */
    public static final int KeyCycle_wavePhase = 0x2cdb;
  }
}
