package com.ralmetor.atuman;

public final class R {
    private R() {}

    public static final class anim {
        public static int translate_dialog_in = 2130772014;
        public static int translate_dialog_out = 2130772015;

        private anim() {}
    }

    public static final class color {
        public static int app_color_bg = 2131034141;
        public static int app_color_bg_division = 2131034142;
        public static int app_color_bg_green_transparent = 2131034143;
        public static int app_color_bg_layout = 2131034144;
        public static int app_color_bg_main_transparent = 2131034145;
        public static int app_color_bg_orange_transparent = 2131034146;
        public static int app_color_bg_red_transparent = 2131034147;
        public static int app_color_btn_main = 2131034148;
        public static int app_color_btn_main_disable = 2131034149;
        public static int app_color_btn_main_pressed = 2131034150;
        public static int app_color_btn_second = 2131034151;
        public static int app_color_btn_second_pressed = 2131034152;
        public static int app_color_edit_text_hint = 2131034153;
        public static int app_color_guide_bg = 2131034154;
        public static int app_color_tab_checked = 2131034155;
        public static int app_color_tab_normal = 2131034156;
        public static int app_color_text_alert = 2131034157;
        public static int app_color_text_green = 2131034158;
        public static int app_color_text_main = 2131034159;
        public static int app_color_text_main_black = 2131034160;
        public static int app_color_text_main_white = 2131034161;
        public static int app_color_text_orange = 2131034162;
        public static int app_color_text_red = 2131034163;
        public static int app_color_text_second_black = 2131034164;
        public static int app_color_text_skip = 2131034165;
        public static int app_color_white_mask = 2131034166;
        public static int app_line_color = 2131034167;
        public static int icon_background = 2131034234;

        private color() {}
    }

    public static final class dimen {
        public static int app_dimens_padding_left_and_right = 2131099729;
        public static int app_line_height = 2131099730;
        public static int dp_1 = 2131099794;
        public static int dp_10 = 2131099795;
        public static int dp_100 = 2131099796;
        public static int dp_105 = 2131099797;
        public static int dp_11 = 2131099798;
        public static int dp_12 = 2131099799;
        public static int dp_127 = 2131099800;
        public static int dp_13 = 2131099801;
        public static int dp_14 = 2131099802;
        public static int dp_15 = 2131099803;
        public static int dp_156 = 2131099804;
        public static int dp_157 = 2131099805;
        public static int dp_16 = 2131099806;
        public static int dp_17 = 2131099807;
        public static int dp_18 = 2131099808;
        public static int dp_19 = 2131099809;
        public static int dp_2 = 2131099810;
        public static int dp_20 = 2131099811;
        public static int dp_200 = 2131099812;
        public static int dp_21 = 2131099813;
        public static int dp_22 = 2131099814;
        public static int dp_23 = 2131099815;
        public static int dp_24 = 2131099816;
        public static int dp_25 = 2131099817;
        public static int dp_26 = 2131099818;
        public static int dp_27 = 2131099819;
        public static int dp_28 = 2131099820;
        public static int dp_29 = 2131099821;
        public static int dp_3 = 2131099822;
        public static int dp_30 = 2131099823;
        public static int dp_31 = 2131099824;
        public static int dp_32 = 2131099825;
        public static int dp_33 = 2131099826;
        public static int dp_34 = 2131099827;
        public static int dp_35 = 2131099828;
        public static int dp_36 = 2131099829;
        public static int dp_37 = 2131099830;
        public static int dp_38 = 2131099831;
        public static int dp_39 = 2131099832;
        public static int dp_4 = 2131099833;
        public static int dp_40 = 2131099834;
        public static int dp_41 = 2131099835;
        public static int dp_42 = 2131099836;
        public static int dp_43 = 2131099837;
        public static int dp_44 = 2131099838;
        public static int dp_45 = 2131099839;
        public static int dp_46 = 2131099840;
        public static int dp_47 = 2131099841;
        public static int dp_48 = 2131099842;
        public static int dp_49 = 2131099843;
        public static int dp_5 = 2131099844;
        public static int dp_50 = 2131099845;
        public static int dp_51 = 2131099846;
        public static int dp_52 = 2131099847;
        public static int dp_53 = 2131099848;
        public static int dp_54 = 2131099849;
        public static int dp_55 = 2131099850;
        public static int dp_56 = 2131099851;
        public static int dp_57 = 2131099852;
        public static int dp_58 = 2131099853;
        public static int dp_59 = 2131099854;
        public static int dp_6 = 2131099855;
        public static int dp_60 = 2131099856;
        public static int dp_61 = 2131099857;
        public static int dp_62 = 2131099858;
        public static int dp_63 = 2131099859;
        public static int dp_64 = 2131099860;
        public static int dp_65 = 2131099861;
        public static int dp_66 = 2131099862;
        public static int dp_67 = 2131099863;
        public static int dp_68 = 2131099864;
        public static int dp_69 = 2131099865;
        public static int dp_7 = 2131099866;
        public static int dp_70 = 2131099867;
        public static int dp_71 = 2131099868;
        public static int dp_72 = 2131099869;
        public static int dp_73 = 2131099870;
        public static int dp_74 = 2131099871;
        public static int dp_75 = 2131099872;
        public static int dp_76 = 2131099873;
        public static int dp_77 = 2131099874;
        public static int dp_78 = 2131099875;
        public static int dp_79 = 2131099876;
        public static int dp_8 = 2131099877;
        public static int dp_80 = 2131099878;
        public static int dp_81 = 2131099879;
        public static int dp_82 = 2131099880;
        public static int dp_83 = 2131099881;
        public static int dp_84 = 2131099882;
        public static int dp_85 = 2131099883;
        public static int dp_86 = 2131099884;
        public static int dp_87 = 2131099885;
        public static int dp_88 = 2131099886;
        public static int dp_89 = 2131099887;
        public static int dp_9 = 2131099888;
        public static int dp_90 = 2131099889;
        public static int dp_91 = 2131099890;
        public static int dp_92 = 2131099891;
        public static int dp_93 = 2131099892;
        public static int dp_94 = 2131099893;
        public static int dp_95 = 2131099894;
        public static int dp_96 = 2131099895;
        public static int dp_97 = 2131099896;
        public static int dp_98 = 2131099897;
        public static int dp_99 = 2131099898;
        public static int sp_10 = 2131100543;
        public static int sp_11 = 2131100544;
        public static int sp_12 = 2131100545;
        public static int sp_13 = 2131100546;
        public static int sp_14 = 2131100547;
        public static int sp_15 = 2131100548;
        public static int sp_16 = 2131100549;
        public static int sp_17 = 2131100550;
        public static int sp_18 = 2131100551;
        public static int sp_19 = 2131100552;
        public static int sp_20 = 2131100553;
        public static int sp_21 = 2131100554;
        public static int sp_22 = 2131100555;
        public static int sp_23 = 2131100556;
        public static int sp_24 = 2131100557;
        public static int sp_25 = 2131100558;
        public static int sp_26 = 2131100559;
        public static int sp_27 = 2131100560;
        public static int sp_28 = 2131100561;
        public static int sp_29 = 2131100562;
        public static int sp_30 = 2131100563;
        public static int sp_31 = 2131100564;
        public static int sp_32 = 2131100565;
        public static int sp_33 = 2131100566;
        public static int sp_34 = 2131100567;
        public static int sp_35 = 2131100568;
        public static int sp_36 = 2131100569;
        public static int sp_37 = 2131100570;
        public static int sp_38 = 2131100571;
        public static int sp_39 = 2131100572;
        public static int sp_40 = 2131100573;
        public static int sp_41 = 2131100574;
        public static int sp_42 = 2131100575;
        public static int sp_43 = 2131100576;
        public static int sp_44 = 2131100577;
        public static int sp_45 = 2131100578;
        public static int sp_46 = 2131100579;
        public static int sp_47 = 2131100580;
        public static int sp_48 = 2131100581;
        public static int sp_49 = 2131100582;
        public static int sp_50 = 2131100583;

        private dimen() {}
    }

    public static final class drawable {
        public static int arrow_more = 2131165303;
        public static int bg_circle_blue = 2131165306;
        public static int bg_gray_transparent_small = 2131165307;
        public static int bg_main_transparent_small = 2131165308;
        public static int btn_bg_main = 2131165309;
        public static int btn_bg_white = 2131165310;
        public static int btn_bg_with_gray_border = 2131165311;
        public static int btn_cancel_bg_18 = 2131165312;
        public static int btn_comfirm_bg_18 = 2131165317;
        public static int device_status_offline_dot = 2131165327;
        public static int device_status_online_dot = 2131165328;
        public static int dialog_bg = 2131165329;
        public static int dialog_norma_bg = 2131165330;
        public static int dialog_update_version_btn_close = 2131165331;
        public static int dialog_update_version_top_bg = 2131165332;
        public static int edit_password_off = 2131165333;
        public static int edit_password_on = 2131165334;
        public static int edit_text_cursor_line = 2131165335;
        public static int ic_call = 2131165339;
        public static int ic_call_end = 2131165346;
        public static int ic_color_lens = 2131165349;
        public static int ic_input_clear = 2131165350;
        public static int ic_mic = 2131165355;
        public static int ic_mic_off = 2131165356;
        public static int ic_send = 2131165362;
        public static int ic_volume_off = 2131165363;
        public static int ic_volume_up = 2131165364;
        public static int icon_title_back_black = 2131165365;
        public static int icon_title_back_white = 2131165366;
        public static int icon_title_help = 2131165367;
        public static int layout_bg_48 = 2131165368;
        public static int layout_bottom_bg = 2131165369;
        public static int layout_middle_bg = 2131165370;
        public static int layout_top_bg = 2131165371;
        public static int me_function_layout_bg = 2131165393;
        public static int me_function_layout_bg_select = 2131165394;
        public static int me_function_layout_bottom_bg = 2131165395;
        public static int me_function_layout_middle_bg = 2131165396;
        public static int me_function_layout_offline_mask_bg = 2131165397;
        public static int me_function_layout_top_bg = 2131165398;
        public static int tag_green_bg = 2131165450;
        public static int tag_orange_bg = 2131165451;
        public static int tag_red_bg = 2131165452;
        public static int web_view_dialog_loading_background = 2131165456;

        private drawable() {}
    }

    public static final class id {
        public static int aiMessageText = 2131230796;
        public static int appBarLayout = 2131230808;
        public static int backgroundView = 2131230816;
        public static int bottomInputContainer = 2131230824;
        public static int btn_back = 2131230831;
        public static int btn_chat_with_server_llm = 2131230832;
        public static int btn_copy_content = 2131230833;
        public static int btn_copy_email = 2131230834;
        public static int btn_ignore = 2131230835;
        public static int btn_join_home = 2131230836;
        public static int btn_login = 2131230837;
        public static int btn_login_out = 2131230838;
        public static int btn_modify = 2131230839;
        public static int btn_register = 2131230840;
        public static int btn_reload = 2131230841;
        public static int btn_reload_no_data = 2131230842;
        public static int btn_right = 2131230843;
        public static int btn_update = 2131230844;
        public static int callStatusText = 2131230849;
        public static int colorPickerButton = 2131230870;
        public static int controlButtons = 2131230881;
        public static int ec_new_password_switch = 2131230923;
        public static int ec_new_password_switch_again = 2131230924;
        public static int ec_password_switch = 2131230925;
        public static int ec_password_switch_again = 2131230926;
        public static int edit_account = 2131230928;
        public static int edit_code = 2131230929;
        public static int edit_content = 2131230930;
        public static int edit_group_name = 2131230931;
        public static int edit_new_password = 2131230932;
        public static int edit_new_password_again = 2131230933;
        public static int edit_password = 2131230934;
        public static int edit_password_again = 2131230935;
        public static int edit_word_meaning = 2131230938;
        public static int edit_word_text = 2131230939;
        public static int emojiText = 2131230942;
        public static int hangupButton = 2131230975;
        public static int iv_account_clear = 2131230998;
        public static int iv_device_icon = 2131230999;
        public static int iv_group_name_clear = 2131231000;
        public static int iv_logo = 2131231001;
        public static int iv_new_password_clear = 2131231002;
        public static int iv_new_password_clear_again = 2131231003;
        public static int iv_password_clear = 2131231004;
        public static int iv_password_clear_again = 2131231005;
        public static int iv_right = 2131231006;
        public static int iv_word_meaning_clear = 2131231007;
        public static int iv_word_text_clear = 2131231008;
        public static int layout_about_me = 2131231014;
        public static int layout_bind_device = 2131231015;
        public static int layout_button = 2131231016;
        public static int layout_delete_note = 2131231017;
        public static int layout_delete_word = 2131231018;
        public static int layout_device_operate = 2131231019;
        public static int layout_error = 2131231020;
        public static int layout_loading = 2131231021;
        public static int layout_modify_password = 2131231022;
        public static int layout_note = 2131231023;
        public static int layout_official_website = 2131231024;
        public static int layout_offline_mask = 2131231025;
        public static int layout_save_note = 2131231026;
        public static int layout_save_word = 2131231027;
        public static int layout_server_llm = 2131231028;
        public static int layout_title_bar = 2131231029;
        public static int layout_update_info = 2131231030;
        public static int layout_update_version = 2131231031;
        public static int layout_user_info = 2131231032;
        public static int layout_word = 2131231033;
        public static int main = 2131231043;
        public static int messageCard = 2131231070;
        public static int messageInput = 2131231071;
        public static int messageText = 2131231072;
        public static int muteButton = 2131231106;
        public static int no_data = 2131231119;
        public static int no_data_txt = 2131231120;
        public static int no_net = 2131231121;
        public static int no_net_txt = 2131231122;
        public static int pb = 2131231158;
        public static int recognizedText = 2131231170;
        public static int recordButton = 2131231171;
        public static int recyclerView = 2131231173;
        public static int refreshLayout = 2131231174;
        public static int rippleView = 2131231181;
        public static int rootLayout = 2131231182;
        public static int scrollView = 2131231193;
        public static int sendButton = 2131231208;
        public static int speakerButton = 2131231226;
        public static int tag_children_music = 2131231260;
        public static int tag_music = 2131231261;
        public static int tag_poetry = 2131231265;
        public static int toolbar = 2131231293;
        public static int topBar = 2131231295;
        public static int tv_app_desc = 2131231306;
        public static int tv_app_name = 2131231307;
        public static int tv_app_top = 2131231308;
        public static int tv_connect = 2131231309;
        public static int tv_content = 2131231310;
        public static int tv_current_email = 2131231311;
        public static int tv_device = 2131231312;
        public static int tv_device_action_amplifier = 2131231313;
        public static int tv_device_action_controller = 2131231314;
        public static int tv_device_status = 2131231315;
        public static int tv_email = 2131231316;
        public static int tv_error_message = 2131231317;
        public static int tv_forget_password = 2131231318;
        public static int tv_group_name = 2131231319;
        public static int tv_nickname = 2131231320;
        public static int tv_title = 2131231321;
        public static int tv_title_bar = 2131231322;
        public static int tv_update_info_item = 2131231323;
        public static int tv_version_name = 2131231324;
        public static int tv_version_title = 2131231325;
        public static int view_device_status = 2131231332;

        private id() {}
    }

    public static final class layout {
        public static int activity_about_me = 2131427356;
        public static int activity_bind_device = 2131427357;
        public static int activity_find_password = 2131427358;
        public static int activity_home = 2131427359;
        public static int activity_login = 2131427360;
        public static int activity_login_by_email = 2131427361;
        public static int activity_main = 2131427362;
        public static int activity_modify_password = 2131427363;
        public static int activity_note_action = 2131427364;
        public static int activity_note_list = 2131427365;
        public static int activity_register = 2131427366;
        public static int activity_splash = 2131427367;
        public static int activity_user_info = 2131427368;
        public static int activity_voice_call = 2131427369;
        public static int activity_word_action = 2131427370;
        public static int activity_word_list = 2131427371;
        public static int common_arrow_more = 2131427372;
        public static int common_btn_edit_clear = 2131427373;
        public static int common_layout_loading = 2131427374;
        public static int custom_layout_error_hint = 2131427376;
        public static int dialog_update_version = 2131427393;
        public static int item_home_device = 2131427397;
        public static int item_note = 2131427398;
        public static int item_update_version_info = 2131427399;
        public static int item_word = 2131427400;
        public static int layout_title_bar = 2131427401;

        private layout() {}
    }

    public static final class mipmap {
        public static int icon = 2131558400;
        public static int icon_foreground = 2131558401;
        public static int icon_round = 2131558402;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int btn_reload = 2131689508;
        public static int no_data = 2131689628;
        public static int update_version_btn_update = 2131689661;
        public static int update_version_content = 2131689662;
        public static int update_version_current_version_is_newest = 2131689663;
        public static int update_version_download_dialog_content = 2131689664;
        public static int update_version_download_dialog_title = 2131689665;
        public static int update_version_download_dialog_title_again = 2131689666;
        public static int update_version_install_permission_dialog_btn = 2131689667;
        public static int update_version_install_permission_dialog_content = 2131689668;
        public static int update_version_install_permission_dialog_title = 2131689669;
        public static int update_version_title = 2131689670;

        private string() {}
    }

    public static final class style {
        public static int BottomDialog_Animation = 2131755295;
        public static int Theme_Atuman = 2131755555;
        public static int app_edit_text_style = 2131756127;
        public static int btn_gray_transparent_small = 2131756128;
        public static int btn_main_style = 2131756129;
        public static int btn_main_style_small = 2131756130;
        public static int btn_main_transparent_small = 2131756131;
        public static int btn_second_style = 2131756132;
        public static int btn_second_style_small = 2131756133;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int file_paths = 2131886082;

        private xml() {}
    }
}
