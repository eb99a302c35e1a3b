package io.nurse.account;

/**
 * Each nested class holds int constants that share one ascending number sequence. The id, integer
 * and layout groups shown here use ranges that do not overlap (4664–5155, 7067–7089 and
 * 7809–7819), so a value from one group never equals a value from another.
 */
public final class R2 {
    
    /**
     * Names here are sorted by raw character code, so every upper-case initial sorts before every
     * lower-case one. Values rise by exactly one per line, giving 5155 − 4664 + 1 = 492 entries.
     * Keeping both the order and the step means that inserting a name renumbers every entry after
     * it.
     */
    public static final class id {
        /**
         * Each field is static final with a constant initializer, so Java copies the number into
         * every class that reads it when that class is compiled. After a value changes, already
         * compiled readers keep the old number until they are rebuilt. Because they are
         * compile-time constants, these fields can also be used as switch case labels and as
         * annotation values.
         */
        public static final int ALT = 4664;
        public static final int BOTTOM_END = 4665;
        public static final int BOTTOM_START = 4666;
        public static final int CENTER = 4667;

        /**
         * The blank line above does not break the sequence; CTRL follows CENTER, 4667 + 1 = 4668.
         */
        public static final int CTRL = 4668;
        public static final int FUNCTION = 4669;
        /**
         * FixedBehind comes after FUNCTION because the sort compares characters by code, and 'U'
         * sorts before 'i'. Mixed-case names therefore do not follow dictionary order, and a new
         * name has to be placed by the same rule.
         */
        public static final int FixedBehind = 4670;
        public static final int FixedFront = 4671;
        /**
         * Digits inside a name sort by character code as well, so L2R falls between FixedFront and
         * LEFT.
         */
        public static final int L2R = 4672;
        public static final int LEFT = 4673;
        public static final int META = 4674;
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
         * Scale and Translate start with upper case, so they sort ahead of every lower-case name,
         * even though they come after SYM.
         */
        public static final int Scale = 4684;
        public static final int TOP_END = 4685;
        public static final int TOP_START = 4686;
        public static final int Translate = 4687;
        public static final int accelerate = 4688;
        public static final int accept_friend_send_btn = 4689;
        /**
         * accessibility_action_clickable_span sorts before the custom actions because 'a' in
         * "action" comes before 'c' in "custom".
         */
        public static final int accessibility_action_clickable_span = 4690;
        /**
         * The numbered custom actions are ordered as text, not as numbers. Their values do not
         * follow the suffix, so a suffix can't be turned into its value by adding it to 4691.
         */
        public static final int accessibility_custom_action_0 = 4691;
        public static final int accessibility_custom_action_1 = 4692;
        /**
         * Suffix 10 sorts right after 1 because '0' is compared against the end of the shorter
         * name. This gives 4693 for _10, while _2 gets 4703.
         */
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
        /**
         * Suffix 2 comes only after 10 through 19, so its value is 4691 + 12 = 4703 and not 4693.
         */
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
        /**
         * Suffixes 3 to 9 each come after their own two-digit group, for example _3 = 4714 follows
         * _29 = 4713.
         */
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
         * action0 sorts before actionDown because '0' has a lower character code than 'D'.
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
         * Names are taken as they stand, spelling included. Renaming one moves it within the sort
         * order and therefore changes its value.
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
         * blackList and black_list are separate fields with separate values (4809 and 4810), so
         * they can't be used in place of each other.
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
         * btnCancel (4827) and btn_cancel (4832) are separate constants. The camel-case forms sort
         * first because 'C' comes before '_'.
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
        /**
         * cancel, cancel_action and cancel_button each keep their own value. A shorter name sorts
         * before any longer name that begins with it.
         */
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
         * center (4875) is a different field from CENTER (4667), because Java names are
         * case-sensitive. Merging them would make any reader of the removed one fail to compile.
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
        public static final int check = 4944;
        /**
         * checkBox (4945) and checkbox (4950) differ only in case and are still two separate
         * constants. The upper-case 'B' puts checkBox ahead of check_company.
         */
        public static final int checkBox = 4945;
        public static final int check_company = 4946;
        public static final int check_image_photo = 4947;
        public static final int check_mobile_number = 4948;
        public static final int check_name = 4949;
        /**
         * checkbox comes after check_name because '_' has a lower character code than 'b'.
         */
        public static final int checkbox = 4950;
        public static final int checked = 4951;
        public static final int checklist = 4952;
        /**
         * chip, chip1 to chip3 and chip_group follow the same rule: the bare prefix first, then
         * digits, then '_'.
         */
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
        /**
         * container and content sit at 4999 and 5000. Crossing a round number has no meaning here;
         * the step is still one.
         */
        public static final int container = 4999;
        /**
         * content is followed by contentPanel and contentText before content_container, because
         * upper-case letters sort before '_'.
         */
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
        /**
         * display and divider show that the order is set character by character from the left: 's'
         * in "display" comes before 'v' in "divider".
         */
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
        /**
         * end, endToStart and end_padder follow the shared prefix rule: bare name, then upper-case
         * continuation, then '_'.
         */
        public static final int end = 5109;
        public static final int endToStart = 5110;
        public static final int end_padder = 5111;
        public static final int enhance_tab_view = 5112;
        public static final int erp_field_data_et_value = 5113;
        public static final int erp_field_file_upload_pb = 5114;
        public static final int erp_field_file_upload_tv_filename = 5115;
        public static final int erp_field_file_upload_tv_filesize = 5116;
        public static final int erp_field_file_upload_tv_precent = 5117;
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
        /**
         * Last id entry. 4664 + 491 = 5155 confirms that no value was skipped or repeated across
         * the 492 names.
         */
        public static final int et_unit = 5155;
    }

    /**
     * Numbers here continue in their own range, starting at 7067 and ending at 7089, which is 23
     * entries. The gap after 5155 means none of these values can collide with an id value.
     */
    public static final class integer {
        /**
         * abc_config_activityDefaultDur comes before abc_config_activityShortDur because 'D' sorts
         * before 'S'. Both are compile-time constants, so the inlining rule stated for the id
         * group applies here too.
         */
        public static final int abc_config_activityDefaultDur = 7067;
        public static final int abc_config_activityShortDur = 7068;
        public static final int animation_default_duration = 7069;
        public static final int app_bar_elevation_anim_duration = 7070;
        public static final int bottom_sheet_slide_duration = 7071;
        /**
         * The name mentions alpha, but the field holds only a fixed int. Whatever number it stands
         * for is looked up elsewhere using this value.
         */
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
        /**
         * Last integer entry, 7067 + 22 = 7089.
         */
        public static final int ucrop_progress_loading_anim_time = 7089;
    }

    /**
     * This range runs from 7809 to 7819, 11 entries, above both other groups. The blank line
     * before the closing brace has no effect on the numbering.
     */
    public static final class layout {
        /**
         * Every name here starts with the same ykfsdk prefix, so order is decided by the text
         * after it. For example, tcp_exit_dialog sorts before titlebar because 'c' comes before
         * 'i'.
         */
        public static final int ykfsdk_tcp_exit_dialog = 7809;
        public static final int ykfsdk_titlebar = 7810;
        public static final int ykfsdk_vh_emotion_item_layout = 7811;
        public static final int ykfsdk_view_chat_dropdown = 7812;
        /**
         * ykfsdk_ykf_chatitem_time follows ykfsdk_view_chat_dropdown because 'v' sorts before 'y'.
         * All names with the doubled prefix therefore close the group.
         */
        public static final int ykfsdk_ykf_chatitem_time = 7813;
        public static final int ykfsdk_ykf_enhance_tab_layout = 7814;
        public static final int ykfsdk_ykf_numclicklay = 7815;
        public static final int ykfsdk_ykf_read_unreadtext = 7816;
        public static final int ykfsdk_ykf_tab_item_layout = 7817;
        public static final int ykfsdk_ykf_textrx_video = 7818;
        /**
         * Last layout entry, 7809 + 10 = 7819. Adding a name that sorts earlier would move this
         * one to 7820 and would require rebuilding every class that reads it.
         */
        public static final int ykfsdk_ykf_videoactivity = 7819;

    }
}
