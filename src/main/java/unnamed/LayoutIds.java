package unnamed;

import com.telvetor.zyxelone.R;

/**
 * The layouts under the name the code reads them by: R.layout's numbers, one field for each
 * layout in the build.
 */
public final class LayoutIds {
    public static int activity_main = R.layout.activity_main;
    public static int adapter_device_list = R.layout.adapter_device_list;
    public static int adapter_parental_control_available_device_list = R.layout.adapter_parental_control_available_device_list;
    public static int adapter_parental_control_device_list = R.layout.adapter_parental_control_device_list;
    public static int adapter_parental_control_in_use_device_list = R.layout.adapter_parental_control_in_use_device_list;
    public static int adapter_parental_control_profile_list = R.layout.adapter_parental_control_profile_list;
    public static int adapter_parental_control_schedule_list = R.layout.adapter_parental_control_schedule_list;
    public static int adapter_share_slide_view = R.layout.adapter_share_slide_view;
    public static int adapter_share_wifi_list = R.layout.adapter_share_wifi_list;
    public static int adapter_speed_test_history = R.layout.adapter_speed_test_history;
    public static int dialog_fragment_parental_control_add_device = R.layout.dialog_fragment_parental_control_add_device;
    public static int dialog_fragment_parental_control_block_schedule = R.layout.dialog_fragment_parental_control_block_schedule;
    public static int dialog_loading = R.layout.dialog_loading;
    public static int dialog_message = R.layout.dialog_message;
    public static int fragment_connecting_to_device = R.layout.fragment_connecting_to_device;
    public static int fragment_device_detail = R.layout.fragment_device_detail;
    public static int fragment_device_list = R.layout.fragment_device_list;
    public static int fragment_device_rename = R.layout.fragment_device_rename;
    public static int fragment_dialog_change_language = R.layout.fragment_dialog_change_language;
    public static int fragment_dialog_normal = R.layout.fragment_dialog_normal;
    public static int fragment_dialog_permission = R.layout.fragment_dialog_permission;
    public static int fragment_dialog_share_wifi_dialog = R.layout.fragment_dialog_share_wifi_dialog;
    public static int fragment_dialog_share_wifi_list = R.layout.fragment_dialog_share_wifi_list;
    public static int fragment_dialog_show_image = R.layout.fragment_dialog_show_image;
    public static int fragment_dialog_show_image_with_message = R.layout.fragment_dialog_show_image_with_message;
    public static int fragment_dialog_tips = R.layout.fragment_dialog_tips;
    public static int fragment_f_secure = R.layout.fragment_f_secure;
    public static int fragment_login = R.layout.fragment_login;
    public static int fragment_home = R.layout.fragment_home;
    public static int fragment_network = R.layout.fragment_network;
    public static int fragment_network_guest_wifi_isolation = R.layout.fragment_network_guest_wifi_isolation;
    public static int fragment_parental_control = R.layout.fragment_parental_control;
    public static int fragment_parental_control_profile_detail = R.layout.fragment_parental_control_profile_detail;
    public static int fragment_speed_test = R.layout.fragment_speed_test;
    public static int fragment_speed_test_history = R.layout.fragment_speed_test_history;
    public static int fragment_manual_device_login = R.layout.fragment_manual_device_login;
    public static int fragment_manual_setup_model = R.layout.fragment_manual_setup_model;
    public static int fragment_manual_setup_wifi = R.layout.fragment_manual_setup_wifi;
    public static int fragment_scan_qrcode = R.layout.fragment_scan_qrcode;
    public static int fragment_splash = R.layout.fragment_splash;
    public static int fragment_trouble_shooting = R.layout.fragment_trouble_shooting;
    public static int fragment_view_stub = R.layout.fragment_view_stub;
    public static int fragment_welcome = R.layout.fragment_welcome;
    public static int fragment_about = R.layout.fragment_about;
    public static int fragment_change_language = R.layout.fragment_change_language;
    public static int fragment_change_language_finish = R.layout.fragment_change_language_finish;
    public static int fragment_change_password = R.layout.fragment_change_password;
    public static int fragment_help = R.layout.fragment_help;
    public static int fragment_more = R.layout.fragment_more;
    public static int fragment_settings = R.layout.fragment_settings;
    public static int fragment_help_led_tips = R.layout.fragment_help_led_tips;
    public static int fragment_connect_fail_troubleshooting = R.layout.fragment_connect_fail_troubleshooting;
    public static int fragment_unlock_sim_troubleshooting = R.layout.fragment_unlock_sim_troubleshooting;
    public static int fragment_ethernet_troubleshooting = R.layout.fragment_ethernet_troubleshooting;
    public static int fragment_optimize_signal_troubleshooting = R.layout.fragment_optimize_signal_troubleshooting;
    public static int fragment_optimize_signal_replace = R.layout.fragment_optimize_signal_replace;
    public static int fragment_install_move_5g_modem = R.layout.fragment_install_move_5g_modem;
    public static int fragment_move_5g_modem = R.layout.fragment_move_5g_modem;
    public static int fragment_install_countdown = R.layout.fragment_install_countdown;
    public static int fragment_message_list = R.layout.fragment_message_list;
    public static int fragment_message_chat = R.layout.fragment_message_chat;
    public static int fragment_message_add_new = R.layout.fragment_message_add_new;
    public static int adapter_message_list = R.layout.adapter_message_list;
    public static int adapter_message_chat = R.layout.adapter_message_chat;
    public static int fragment_compass_view = R.layout.fragment_compass_view;

    private LayoutIds() {
    }
    public static int fragment_extender_manual_setup_model = R.layout.fragment_extender_manual_setup_model;
    public static int fragment_extender_manual_find_model = R.layout.fragment_extender_manual_find_model;
    public static int fragment_extender_install_tips_package = R.layout.fragment_extender_install_tips_package;
    public static int fragment_extender_install_tips_turn_on = R.layout.fragment_extender_install_tips_turn_on;
    public static int fragment_extender_install_tips_wait_green = R.layout.fragment_extender_install_tips_wait_green;
    public static int fragment_extender_install_tips_connect_ethernet = R.layout.fragment_extender_install_tips_connect_ethernet;
    public static int fragment_extender_install_tips_connect_wps = R.layout.fragment_extender_install_tips_connect_wps;
    public static int fragment_extender_name_mesh = R.layout.fragment_extender_name_mesh;
    public static int fragment_extender_finish_setup = R.layout.fragment_extender_finish_setup;
    public static int fragment_extender_reposition = R.layout.fragment_extender_reposition;
    public static int fragment_extender_placement_tips = R.layout.fragment_extender_placement_tips;
    public static int fragment_extender_find_best_location = R.layout.fragment_extender_find_best_location;
    public static int fragment_extender_something_wrong = R.layout.fragment_extender_something_wrong;
    public static int fragment_extender_something_wrong_tips = R.layout.fragment_extender_something_wrong_tips;
    public static int fragment_extender_connecting = R.layout.fragment_extender_connecting;
    public static int fragment_extender_analyzing_signal = R.layout.fragment_extender_analyzing_signal;
    public static int fragment_extender_signal_result = R.layout.fragment_extender_signal_result;
    public static int fragment_extender_dead_zone_handle = R.layout.fragment_extender_dead_zone_handle;
    public static int fragment_extender_lost_connection_trouble_shooting = R.layout.fragment_extender_lost_connection_trouble_shooting;
    public static int fragment_extender_troubleshooting_tips = R.layout.fragment_extender_troubleshooting_tips;
    public static int fragment_extender_power_up_tips = R.layout.fragment_extender_power_up_tips;
    public static int fragment_extender_reposition_tips = R.layout.fragment_extender_reposition_tips;
    public static int fragment_mobile_data = R.layout.fragment_mobile_data;
    public static int fragment_data_roaming = R.layout.fragment_data_roaming;
    public static int fragment_sim_and_pin = R.layout.fragment_sim_and_pin;
    public static int fragment_sim_change_pin = R.layout.fragment_sim_change_pin;
    public static int fragment_sim_pin_protection = R.layout.fragment_sim_pin_protection;
    public static int fragment_sim_unlock_pin = R.layout.fragment_sim_unlock_pin;
    public static int fragment_sim_enter_puk = R.layout.fragment_sim_enter_puk;
    public static int fragment_sim_exhausted = R.layout.fragment_sim_exhausted;
    public static int fragment_apn_configuration = R.layout.fragment_apn_configuration;
    public static int fragment_ethernet_wan = R.layout.fragment_ethernet_wan;
    public static int fragment_power_monitor = R.layout.fragment_power_monitor;
    public static int adapter_connected_device_list = R.layout.adapter_connected_device_list;
    public static int adapter_telvetor_device_list = R.layout.adapter_telvetor_device_list;
    public static int fragment_countdown_loading = R.layout.fragment_countdown_loading;
    public static int fragment_gui_web_view = R.layout.fragment_gui_web_view;
    public static int fragment_telvetor_device_all_connected_devices = R.layout.fragment_telvetor_device_all_connected_devices;
    public static int fragment_telvetor_device_details = R.layout.fragment_telvetor_device_details;
    public static int fragment_telvetor_device_led_lights = R.layout.fragment_telvetor_device_led_lights;
    public static int fragment_telvetor_device_list = R.layout.fragment_telvetor_device_list;
    public static int fragment_telvetor_device_rename = R.layout.fragment_telvetor_device_rename;
    public static int fragment_network_topology = R.layout.fragment_network_topology;
    // First-time installation, second half (#5)
    public static int fragment_start_login = R.layout.fragment_start_login;
    public static int fragment_setup_finish = R.layout.fragment_setup_finish;
    public static int fragment_analyzing_signal = R.layout.fragment_analyzing_signal;
    public static int fragment_signal_result = R.layout.fragment_signal_result;
    public static int fragment_select_services = R.layout.fragment_select_services;
    public static int fragment_manual_login_verify = R.layout.fragment_manual_login_verify;
    public static int fragment_manual_find_model = R.layout.fragment_manual_find_model;
}
