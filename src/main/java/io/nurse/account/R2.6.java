package io.nurse.account;

/**
 * Final holder with no members of its own, only the nested constant group below. Nothing here runs
 * at load time beyond constant initialisation, so reading a field has no side effect.
 */
public final class R2 {

    /**
     * Every field is a static final int set from a literal, which makes it a compile-time
     * constant. Java copies the value into each class that uses it, so those classes must be
     * recompiled when a value here changes. Because they are constants, the fields can also be
     * switch case labels and annotation arguments. Two fields sharing a value would make such a
     * switch fail to compile.
     */
    public static final class drawable {
        /**
         * Values run without gaps from 0xe08 to 0xfeb, one per name. That is 0xfeb - 0xe08 + 1 =
         * 484 distinct constants. Adding or removing a name in the middle while keeping the run
         * gapless changes the value of every name after it. Any stored or hard-coded copy of those
         * numbers then points at a different entry.
         */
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
        public static final int btn_checkbox_checked_mtrl = 0xe18;
        /**
         * The transition constants are interleaved with the state constants. checked is 0xe18, the
         * checked-to-unchecked transition is 0xe19 and unchecked is 0xe1a. State pairs are
         * therefore two apart, not one, and that gap holds only while no other name sorts between
         * them.
         */
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0xe19;
        public static final int btn_checkbox_unchecked_mtrl = 0xe1a;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0xe1b;
        public static final int btn_radio_off_mtrl = 0xe1c;
        public static final int btn_radio_off_to_on_mtrl_animation = 0xe1d;
        public static final int btn_radio_on_mtrl = 0xe1e;
        public static final int btn_radio_on_to_off_mtrl_animation = 0xe1f;
        public static final int chat_back = 0xe20;
        public static final int chat_bubble_other_bg_light = 0xe21;
        /**
         * Themed sets come in light, lively, serious order. For example,
         * chat_bubble_other_bg_light is 0xe21, _lively 0xe22 and _serious 0xe23. That adjacency
         * comes only from alphabetical order. Picking a theme by adding 0, 1 or 2 to the light
         * value breaks as soon as a name that sorts between them is added.
         */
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
        public static final int emoji_default = 0xe87;
        public static final int emoji_kf_1 = 0xe88;
        /**
         * Names are ordered as plain strings, so emoji_kf_10 through emoji_kf_19 sit between
         * emoji_kf_1 and emoji_kf_2. A value cannot be worked out from the suffix. emoji_kf_1 is
         * 0xe88, but emoji_kf_2 is 0xe93, eleven higher, and emoji_kf_9 is 0xeaf. Refer to each
         * emoji constant by its name, or keep an explicit table.
         */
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
         * The eight volume steps are consecutive, from 0xf57 for step 1 to 0xf5e for step 8, only
         * because every suffix is a single digit. A step 10 would sort next to step 1 and shift
         * every later value by one. Arithmetic such as 0xf57 + n - 1 would then stop matching.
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
         * Number words sort by spelling, not by number. icon_eight is 0xf75, icon_five 0xf7a,
         * icon_one 0xf8a and icon_ten 0xfb4. Their values tell nothing about the order one to ten.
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
        public static final int jz_add_volume = 0xfc2;
        public static final int jz_back_normal = 0xfc3;
        public static final int jz_back_pressed = 0xfc4;
        public static final int jz_back_tiny_normal = 0xfc5;
        public static final int jz_back_tiny_pressed = 0xfc6;
        public static final int jz_backward_icon = 0xfc7;
        public static final int jz_battery_level_10 = 0xfc8;
        /**
         * The same string ordering puts level 100 straight after level 10. Levels 10, 100, 30, 50,
         * 70 and 90 hold 0xfc8 to 0xfcd in that order. Mapping a percentage to one of these needs
         * an explicit lookup, not an offset from jz_battery_level_10.
         */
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
         * Highest value in the group. A name that sorts after this one would be the only kind of
         * addition that leaves every existing value unchanged under the gapless ordering.
         */
        public static final int jz_share_pressed = 0xfeb;
    }
    
}
