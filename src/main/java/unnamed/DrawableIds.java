/*
 * Holds integer drawable identifiers, one public static field per name, for code that needs an int
 * drawable id. The values rise strictly as the names go on in sorted order, so no two fields share
 * an id. The run has gaps where numbers are skipped. telvetor_device_bg is the one name out of
 * sorted order, yet it still takes the next value. The fields are not final, so a write anywhere
 * changes the id that every later reader sees. The private constructor keeps the class from being
 * instantiated from outside.
 */
package unnamed;

public final class DrawableIds {
    /**
     * Values start here at 2131230843, and each following field is larger than the one before.
     * Within an unbroken run, such as these nine baseline ids, the step is exactly one.
     */
    public static int baseline_access_time = 2131230843;
    public static int baseline_add = 2131230844;
    public static int baseline_arrow_back = 2131230845;
    public static int baseline_bolt = 2131230846;
    public static int baseline_language = 2131230847;
    public static int baseline_mail_outline = 2131230848;
    public static int baseline_more_horiz = 2131230849;
    public static int baseline_photo_camera = 2131230850;
    public static int baseline_qr_code = 2131230851;
    /**
     * bg through bottom_menu_color continue the run up to 2131230857. The next field jumps to
     * 2131230885, skipping every number in between.
     */
    public static int bg = 2131230852;
    public static int bg_msg_r = 2131230853;
    public static int bg_msg_r_expand = 2131230854;
    public static int bg_msg_s = 2131230855;
    public static int bg_msg_s_expand = 2131230856;
    public static int bottom_menu_color = 2131230857;
    /**
     * connect_again through custom_switch_track_style fill 2131230885 to 2131230896 without a gap.
     */
    public static int connect_again = 2131230885;
    public static int custom_change_password_rule_checkbox = 2131230886;
    public static int custom_checkbox = 2131230887;
    public static int custom_password_toggle = 2131230888;
    public static int custom_password_toggle_d = 2131230889;
    public static int custom_select = 2131230890;
    public static int custom_switch_background_off = 2131230891;
    public static int custom_switch_background_on = 2131230892;
    public static int custom_switch_thumb_off = 2131230893;
    public static int custom_switch_thumb_on = 2131230894;
    public static int custom_switch_thumb_style = 2131230895;
    public static int custom_switch_track_style = 2131230896;
    /**
     * These three ids are adjacent, 2131230902 to 2131230904. dialog_btn_close then skips
     * 2131230905.
     */
    public static int device_icon_round_background = 2131230902;
    public static int device_label = 2131230903;
    public static int device_status_background = 2131230904;
    public static int dialog_btn_close = 2131230906;
    /**
     * The six dialog signal levels are adjacent, so dialog_icon_signal_0 plus a level from 0 to 5
     * equals that level's field. For example, 2131230907 + 4 = 2131230911, which is
     * dialog_icon_signal_4.
     */
    public static int dialog_icon_signal_0 = 2131230907;
    public static int dialog_icon_signal_1 = 2131230908;
    public static int dialog_icon_signal_2 = 2131230909;
    public static int dialog_icon_signal_3 = 2131230910;
    public static int dialog_icon_signal_4 = 2131230911;
    public static int dialog_icon_signal_5 = 2131230912;
    /**
     * The eht_ group and the ex_ group after it share one unbroken run, from 2131230913 to
     * extender_icon_connected at 2131230946.
     */
    public static int eht_connect = 2131230913;
    public static int eht_device_label = 2131230914;
    public static int eht_inerference = 2131230915;
    public static int eht_lan_cable = 2131230916;
    public static int eht_package_contains = 2131230917;
    public static int eht_package_contains_1 = 2131230918;
    public static int eht_package_contains_2 = 2131230919;
    public static int eht_package_contains_3 = 2131230920;
    public static int eht_power_cable = 2131230921;
    public static int eht_power_cycle = 2131230922;
    public static int eht_reset = 2131230923;
    public static int eht_steady_green = 2131230924;
    public static int electronics = 2131230925;
    public static int enable_guest_wifi_isolation_background = 2131230926;
    public static int error_handling = 2131230927;
    public static int ex_bracket = 2131230928;
    public static int ex_check_power = 2131230929;
    public static int ex_deadzonetest = 2131230930;
    public static int ex_elevated_position = 2131230931;
    public static int ex_lan_cable_5g = 2131230932;
    public static int ex_lan_cable_controller = 2131230933;
    public static int ex_lan_cable_ethernet = 2131230934;
    public static int ex_lan_cable_unknown = 2131230935;
    public static int ex_obstructions = 2131230936;
    public static int ex_package_contains = 2131230937;
    public static int ex_package_contains_1 = 2131230938;
    public static int ex_package_contains_2 = 2131230939;
    public static int ex_package_contains_3 = 2131230940;
    public static int ex_placement_tips = 2131230941;
    public static int ex_power_adaptor = 2131230942;
    public static int ex_restart_device = 2131230943;
    public static int ex_test_signal = 2131230944;
    public static int ex_unplug = 2131230945;
    public static int extender_icon_connected = 2131230946;
    /**
     * Resumes at 2131230949, two numbers past extender_icon_connected. From here the values step
     * by one up to home_page_card_background at 2131230961.
     */
    public static int greeen_dot = 2131230949;
    public static int help_center = 2131230950;
    public static int help_img_reset = 2131230951;
    public static int home_btn_msg = 2131230952;
    public static int home_btn_msg_n = 2131230953;
    public static int home_btn_reposition = 2131230954;
    /**
     * These use the same six-level layout as the dialog set. home_icon_signal_0 is 2131230955, and
     * level 3 is 2131230955 + 3 = 2131230958.
     */
    public static int home_icon_signal_0 = 2131230955;
    public static int home_icon_signal_1 = 2131230956;
    public static int home_icon_signal_2 = 2131230957;
    public static int home_icon_signal_3 = 2131230958;
    public static int home_icon_signal_4 = 2131230959;
    public static int home_icon_signal_5 = 2131230960;
    public static int home_page_card_background = 2131230961;
    /**
     * The two ic_launcher ids sit at 2131230968 and 2131230969. icon_search then jumps to
     * 2131230980, and the run continues unbroken to logo at 2131231007.
     */
    public static int ic_launcher_background = 2131230968;
    public static int ic_launcher_foreground = 2131230969;
    public static int icon_search = 2131230980;
    public static int icon_search_focused = 2131230981;
    public static int icon_search_selector = 2131230982;
    public static int img_paring_failed = 2131230983;
    public static int initial_bg_cpe = 2131230984;
    public static int initial_icon_place_pointer = 2131230985;
    public static int initial_icon_place_ring = 2131230986;
    /**
     * initial_icon_signal_0 through initial_icon_signal_5 again step by one, from 2131230987 to
     * 2131230992.
     */
    public static int initial_icon_signal_0 = 2131230987;
    public static int initial_icon_signal_1 = 2131230988;
    public static int initial_icon_signal_2 = 2131230989;
    public static int initial_icon_signal_3 = 2131230990;
    public static int initial_icon_signal_4 = 2131230991;
    public static int initial_icon_signal_5 = 2131230992;
    public static int initial_img_ex5601 = 2131230993;
    public static int initial_img_get_started = 2131230994;
    public static int initial_img_label_ex5601 = 2131230995;
    public static int insert_sim_card = 2131230996;
    public static int launch_img_logo = 2131230997;
    public static int launcher_background = 2131230998;
    public static int launcher_foreground = 2131230999;
    public static int led_img_all = 2131231000;
    public static int led_img_internet = 2131231001;
    public static int led_img_power = 2131231002;
    public static int led_img_signalstrength = 2131231003;
    public static int led_img_wifi_wps = 2131231004;
    public static int left_wired = 2131231005;
    public static int left_wireless = 2131231006;
    public static int logo = 2131231007;
    /**
     * The main_ ids begin at 2131231019, twelve above logo. They run without a gap to
     * main_img_sim_locked at 2131231043.
     */
    public static int main_btn_add = 2131231019;
    public static int main_btn_add_d = 2131231020;
    public static int main_btn_check = 2131231021;
    public static int main_btn_check_d = 2131231022;
    public static int main_btn_check_s = 2131231023;
    public static int main_btn_clear_field = 2131231024;
    public static int main_btn_close = 2131231025;
    public static int main_btn_hide = 2131231026;
    public static int main_btn_hide_d = 2131231027;
    public static int main_btn_next = 2131231028;
    public static int main_btn_search = 2131231029;
    public static int main_btn_select = 2131231030;
    public static int main_btn_select_s = 2131231031;
    public static int main_btn_show = 2131231032;
    public static int main_btn_show_d = 2131231033;
    public static int main_btn_switch_off = 2131231034;
    public static int main_btn_switch_on = 2131231035;
    public static int main_icon_error = 2131231036;
    public static int main_icon_fail = 2131231037;
    public static int main_icon_paging = 2131231038;
    public static int main_icon_paging_s = 2131231039;
    public static int main_icon_pass = 2131231040;
    public static int main_icon_signal_good = 2131231041;
    public static int main_icon_signal_too_far = 2131231042;
    public static int main_img_sim_locked = 2131231043;
    /**
     * menu_icon_about restarts at 2131231054. From here through msg_icon_unread the run is
     * unbroken, ending at 2131231082.
     */
    public static int menu_icon_about = 2131231054;
    public static int menu_icon_apn = 2131231055;
    public static int menu_icon_devices = 2131231056;
    public static int menu_icon_ethernet = 2131231057;
    public static int menu_icon_help = 2131231058;
    public static int menu_icon_language = 2131231059;
    public static int menu_icon_login = 2131231060;
    public static int menu_icon_logout = 2131231061;
    public static int menu_icon_mesh = 2131231062;
    public static int menu_icon_mobiledata = 2131231063;
    public static int menu_icon_parental = 2131231064;
    public static int menu_icon_power = 2131231065;
    public static int menu_icon_pwd = 2131231066;
    public static int menu_icon_roaming = 2131231067;
    public static int menu_icon_settings = 2131231068;
    public static int menu_icon_sim_pin = 2131231069;
    public static int menu_icon_speedtest = 2131231070;
    public static int menu_icon_time = 2131231071;
    public static int menu_icon_tips = 2131231072;
    public static int menu_icon_troubleshooting = 2131231073;
    public static int menu_icon_wifi = 2131231074;
    public static int mesh_icon_install = 2131231075;
    public static int mesh_icon_order = 2131231076;
    public static int message_round_background = 2131231077;
    public static int more_icon_advanced = 2131231078;
    public static int more_icon_reboot = 2131231079;
    public static int more_img_extender = 2131231080;
    public static int msg_btn_send = 2131231081;
    public static int msg_icon_unread = 2131231082;
    /**
     * network_background at 2131231121 and nr5307 at 2131231134 each follow a large skip. From
     * nr5307 the values go up one by one to table_background at 2131231204.
     */
    public static int network_background = 2131231121;
    public static int nr5307 = 2131231134;
    public static int onboard_cable_mobile = 2131231135;
    public static int onboard_wps = 2131231136;
    public static int package_contains = 2131231137;
    public static int package_contains_1 = 2131231138;
    public static int package_contains_2 = 2131231139;
    public static int package_contains_3 = 2131231140;
    public static int parental_control = 2131231141;
    public static int place_window = 2131231142;
    public static int placement_img_unplug = 2131231143;
    public static int placement_tips = 2131231144;
    public static int power_adaptor = 2131231145;
    public static int reposition_img_check_power = 2131231146;
    public static int reposition_img_intro = 2131231147;
    public static int reposition_img_powerup = 2131231148;
    public static int reset = 2131231149;
    public static int result_success = 2131231150;
    public static int right_wired = 2131231151;
    public static int right_wireless = 2131231152;
    public static int ripple_effect = 2131231153;
    public static int select_services_round_background = 2131231154;
    public static int selector_parental_control_days_button_background = 2131231155;
    public static int selector_parental_control_days_text_color = 2131231156;
    public static int selector_tab_icon_devices = 2131231157;
    public static int selector_tab_icon_home = 2131231158;
    public static int selector_tab_icon_more = 2131231159;
    public static int selector_tab_icon_wifi = 2131231160;
    public static int settings_btn_add = 2131231161;
    public static int settings_btn_move = 2131231162;
    public static int settings_btn_remove = 2131231163;
    public static int settings_icon_change_pin = 2131231164;
    public static int settings_icon_change_pin_d = 2131231165;
    public static int settings_icon_privacy = 2131231166;
    public static int settings_icon_terms = 2131231167;
    public static int setup_img_extender = 2131231168;
    public static int shape_blue_bg = 2131231169;
    public static int shape_parental_control_profile_block_status = 2131231170;
    public static int shape_parental_control_profile_icon_background = 2131231171;
    public static int shape_parental_control_profile_image_camera = 2131231172;
    public static int shape_parental_control_profile_normal_status = 2131231173;
    public static int shape_select_connecting_type = 2131231174;
    public static int shape_select_connecting_type_selected = 2131231175;
    public static int sim_card_locked = 2131231176;
    public static int sim_card_not_detected = 2131231177;
    public static int sim_data = 2131231178;
    public static int slide_dialog_background = 2131231179;
    public static int speed_test_background = 2131231180;
    public static int speed_test_history_download_round_background = 2131231181;
    public static int speed_test_history_upload_round_background = 2131231182;
    public static int speedtest_icon_carrier = 2131231183;
    public static int speedtest_icon_connection = 2131231184;
    public static int speedtest_icon_cpe = 2131231185;
    public static int speedtest_icon_down = 2131231186;
    public static int speedtest_icon_mobile = 2131231187;
    public static int speedtest_icon_up = 2131231188;
    public static int status_connect = 2131231189;
    public static int status_disconnect = 2131231190;
    public static int status_too_close = 2131231191;
    public static int steady_green = 2131231192;
    public static int straight_wired = 2131231193;
    public static int straight_wireless = 2131231194;
    public static int tab_background = 2131231195;
    /**
     * Each tab icon is directly followed by its _s counterpart, one higher. For example,
     * tab_icon_home is 2131231198 and tab_icon_home_s is 2131231199.
     */
    public static int tab_icon_devices = 2131231196;
    public static int tab_icon_devices_s = 2131231197;
    public static int tab_icon_home = 2131231198;
    public static int tab_icon_home_s = 2131231199;
    public static int tab_icon_more = 2131231200;
    public static int tab_icon_more_s = 2131231201;
    public static int tab_icon_wifi = 2131231202;
    public static int tab_icon_wifi_s = 2131231203;
    public static int table_background = 2131231204;
    /**
     * test_signal skips 2131231205.
     */
    public static int test_signal = 2131231206;
    public static int tips_dialog_background = 2131231207;
    public static int toggle = 2131231208;
    /**
     * topology_btn_s_h skips 2131231209 and 2131231210. Then the values run unbroken to the end.
     */
    public static int topology_btn_s_h = 2131231211;
    public static int transparent_divider = 2131231212;
    public static int wan_cable = 2131231213;
    public static int welcome_img = 2131231214;
    public static int wifi_btn_share = 2131231215;
    public static int wifi_list_background = 2131231216;
    public static int wps = 2131231217;
    public static int wps_button = 2131231218;
    /**
     * Out of sorted name order but numerically last, one above wps_button.
     */
    public static int telvetor_device_bg = 2131231219;

    /**
     * Empty and private, so the class acts only as a holder for the static ids.
     */
    private DrawableIds() {
    }
}
