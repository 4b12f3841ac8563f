/*
 * Holds named int identifiers for text entries, one public static field per entry, with no methods
 * besides a private constructor. Code elsewhere reads a field such as StringResourceIds.button_ok
 * to get the number for that entry; nothing in this class maps a number back to a name or to text.
 * The 682 values rise strictly in declaration order from 2132017152 to 2132018022, so every field
 * holds a different number, though the sequence skips 189 values inside that span. The fields are
 * static, so there is one shared copy per loaded class, and they are not final, so a read returns
 * whatever value is currently stored rather than one fixed at compile time.
 */
package unnamed;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; all access goes through the static fields, for example
 * StringResourceIds.app_name yields 2132017188 without creating any object.
 */
public final class StringResourceIds
{
    /**
     * Smallest value in the class. The next field jumps from 2132017152 to 2132017180, leaving 27
     * numbers unassigned, so code must not derive one id from another by adding an offset. This is
     * the only name here that starts with an upper-case letter, and it must be referenced exactly
     * as spelled because Java names are case sensitive.
     */
    public static int Best_cell_towers = 2132017152;
    public static int about_app_new_version_link = 2132017180;
    public static int about_app_version_content = 2132017181;
    public static int about_app_version_title = 2132017182;
    public static int about_privacy_policy_title = 2132017183;
    public static int about_terms_service_title = 2132017184;
    public static int about_title = 2132017185;
    public static int analyzing_signal_title = 2132017186;
    /**
     * app_name takes 2132017188 while 2132017187 is skipped, so even within a short group, fields
     * next to each other do not always differ by one.
     */
    public static int app_name = 2132017188;
    /**
     * Follows app_name after a gap of seven numbers, 2132017189 to 2132017195, and starts a fully
     * packed run of button ids. From here to button_yes_delete, each value is exactly one above
     * the previous, giving 66 fields that cover 2132017196 through 2132017261.
     */
    public static int button_activate_eSIM = 2132017196;
    public static int button_add = 2132017197;
    public static int button_back = 2132017198;
    public static int button_back_to_login = 2132017199;
    public static int button_back_to_previous_methods = 2132017200;
    public static int button_cancel = 2132017201;
    public static int button_change_password = 2132017202;
    public static int button_connect = 2132017203;
    public static int button_create_profile = 2132017204;
    public static int button_delete = 2132017205;
    public static int button_delete_profile = 2132017206;
    public static int button_deselect_all = 2132017207;
    public static int button_disconnect = 2132017208;
    public static int button_done = 2132017209;
    public static int button_download_f_secure = 2132017210;
    public static int button_edit = 2132017211;
    public static int button_extend_network = 2132017212;
    public static int button_finish = 2132017213;
    public static int button_finish_install_ex = 2132017214;
    public static int button_finish_installation = 2132017215;
    public static int button_get_connected = 2132017216;
    public static int button_get_tips = 2132017217;
    public static int button_goto_setting = 2132017218;
    public static int button_improve_signal = 2132017219;
    public static int button_install_sim_card = 2132017220;
    public static int button_join = 2132017221;
    /**
     * Several button names differ only by suffix, such as button_back, button_back_to_login and
     * button_back_to_previous_methods, and each variant has its own number. Picking the wrong
     * similar name therefore compiles fine but silently yields a different entry.
     */
    public static int button_login = 2132017222;
    public static int button_more_options = 2132017223;
    public static int button_move_device = 2132017224;
    public static int button_next = 2132017225;
    public static int button_no = 2132017226;
    /**
     * Because this field is static but not final, it is not a constant expression. A switch
     * statement cannot use StringResourceIds.button_ok as a case label, so compare with == in an
     * if-else chain instead; the same holds for every field in the class.
     */
    public static int button_ok = 2132017227;
    public static int button_open_f_secure = 2132017228;
    public static int button_open_settings = 2132017229;
    public static int button_optimize_signal = 2132017230;
    public static int button_place = 2132017231;
    public static int button_place_device = 2132017232;
    public static int button_placement_tips = 2132017233;
    public static int button_proceed = 2132017234;
    public static int button_reboot = 2132017235;
    public static int button_reposition = 2132017236;
    public static int button_reposition_device = 2132017237;
    public static int button_reset = 2132017238;
    public static int button_retry = 2132017239;
    public static int button_save = 2132017240;
    public static int button_save_and_go_settings = 2132017241;
    public static int button_save_changes = 2132017242;
    public static int button_save_test_result = 2132017243;
    public static int button_select_all = 2132017244;
    public static int button_set_up_device = 2132017245;
    public static int button_set_up_manually = 2132017246;
    public static int button_share = 2132017247;
    public static int button_show_alternative = 2132017248;
    public static int button_start = 2132017249;
    public static int button_test_again = 2132017250;
    public static int button_test_signal = 2132017251;
    public static int button_test_signal_again = 2132017252;
    public static int button_test_signal_here = 2132017253;
    public static int button_troubleshoot = 2132017254;
    public static int button_try_again = 2132017255;
    public static int button_try_different_methods = 2132017256;
    public static int button_try_to_connect_again = 2132017257;
    public static int button_unlock = 2132017258;
    public static int button_update = 2132017259;
    public static int button_yes = 2132017260;
    public static int button_yes_delete = 2132017261;
    /**
     * After 2132017262 is skipped, the change_language and change_sim_pin fields take 2132017263
     * through 2132017272 in alphabetical order, ten consecutive values.
     */
    public static int change_language_english = 2132017263;
    public static int change_language_nederlands = 2132017264;
    public static int change_language_success_button = 2132017265;
    public static int change_language_success_content = 2132017266;
    public static int change_language_success_title = 2132017267;
    public static int change_language_title = 2132017268;
    public static int change_sim_pin_confirm_pin = 2132017269;
    public static int change_sim_pin_current_pin = 2132017270;
    public static int change_sim_pin_new_pin = 2132017271;
    public static int change_sim_pin_unmatched = 2132017272;
    /**
     * check_internet_title is 2132017276, three numbers after the previous field because
     * 2132017273 to 2132017275 are absent. The field below skips one more value, 2132017277.
     */
    public static int check_internet_title = 2132017276;
    /**
     * Its name is prefixed with a library package path rather than a screen or feature word, but
     * it is still an int like the others. A gap of 18 values, 2132017279 to 2132017296, follows
     * before the compass fields.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017278;
    /**
     * The compass fields run from 2132017297 to 2132017306. The connect_wifi, connecting_to_device
     * and countdown fields continue the same count without a break up to 2132017319, making 23
     * consecutive ids in all.
     */
    public static int compass_begin_content = 2132017297;
    public static int compass_begin_title = 2132017298;
    public static int compass_dot_content = 2132017299;
    public static int compass_error_no_internet = 2132017300;
    public static int compass_finish_toast = 2132017301;
    public static int compass_multiple_dot_title = 2132017302;
    public static int compass_one_dot_title = 2132017303;
    public static int compass_place_content = 2132017304;
    public static int compass_place_the_device_title = 2132017305;
    public static int compass_place_title = 2132017306;
    public static int connect_wifi_network_content = 2132017307;
    public static int connect_wifi_network_copy_text = 2132017308;
    public static int connect_wifi_network_password_text = 2132017309;
    public static int connect_wifi_network_title = 2132017310;
    public static int connecting_to_device_content = 2132017311;
    public static int connecting_to_device_title = 2132017312;
    /**
     * Countdown titles have single and _all forms for reboot and reset. For example,
     * countdown_loading_reboot_all_title is 2132017313 and countdown_loading_reboot_title is
     * 2132017315, with the shared reboot content between them at 2132017314, because that is where
     * the names sort.
     */
    public static int countdown_loading_reboot_all_title = 2132017313;
    public static int countdown_loading_reboot_content = 2132017314;
    public static int countdown_loading_reboot_title = 2132017315;
    public static int countdown_loading_reset_all_title = 2132017316;
    public static int countdown_loading_reset_title = 2132017317;
    public static int countdown_loading_update_fw_content = 2132017318;
    public static int countdown_loading_update_fw_title = 2132017319;
    /**
     * current_azimuth at 2132017321 sits between two single skipped values, 2132017320 and
     * 2132017322, so its neighbours are two away on each side.
     */
    public static int current_azimuth = 2132017321;
    /**
     * From here the numbers run unbroken through the device, devices_detail, dialog and enter_puk
     * fields to enter_puk_title at 2132017361, 39 fields in one consecutive block.
     */
    public static int device_found_mac_address = 2132017323;
    public static int device_found_title = 2132017324;
    public static int device_search = 2132017325;
    public static int device_type_lan = 2132017326;
    public static int device_type_wifi = 2132017327;
    public static int devices_detail_block = 2132017328;
    public static int devices_detail_block_from_internet = 2132017329;
    public static int devices_detail_change_name_fail = 2132017330;
    public static int devices_detail_change_name_success = 2132017331;
    public static int devices_detail_ip = 2132017332;
    public static int devices_detail_mac = 2132017333;
    public static int devices_detail_manufacturer = 2132017334;
    public static int devices_detail_max_speed = 2132017335;
    public static int devices_detail_model = 2132017336;
    public static int devices_detail_name = 2132017337;
    public static int devices_detail_profile = 2132017338;
    public static int devices_detail_rssi_strength = 2132017339;
    public static int devices_detail_unblock = 2132017340;
    public static int devices_detail_wifi_band = 2132017341;
    public static int devices_detail_wifi_channel = 2132017342;
    public static int devices_detail_wifi_name = 2132017343;
    public static int devices_title = 2132017344;
    /**
     * The dialog ids 2132017345 to 2132017353 follow alphabetical order by full name, so
     * dialog_api_timeout_title at 2132017347 comes after dialog_api_error_title at 2132017346.
     * Position in the file, not meaning, tracks the number.
     */
    public static int dialog_api_error_content = 2132017345;
    public static int dialog_api_error_title = 2132017346;
    public static int dialog_api_timeout_title = 2132017347;
    public static int dialog_cellvision_title = 2132017348;
    public static int dialog_forget_password_content = 2132017349;
    public static int dialog_forget_password_title = 2132017350;
    public static int dialog_root_warning_content = 2132017351;
    public static int dialog_screen_shot_content = 2132017352;
    public static int dialog_screen_shot_title = 2132017353;
    public static int enable_mesh_title = 2132017354;
    /**
     * The enter_puk entries, 2132017355 to 2132017361, end the 39-id block that begins at
     * device_found_mac_address; the next value, 2132017362, is skipped.
     */
    public static int enter_puk_button_txt = 2132017355;
    public static int enter_puk_description = 2132017356;
    public static int enter_puk_dialog_content = 2132017357;
    public static int enter_puk_dialog_title = 2132017358;
    public static int enter_puk_new_pin_title = 2132017359;
    public static int enter_puk_puk_title = 2132017360;
    public static int enter_puk_title = 2132017361;
    /**
     * error_device_name at 2132017363 and error_mesh_name at 2132017365 are each preceded by a
     * skipped value, 2132017362 and 2132017364. From error_mesh_name the block runs consecutively
     * up to 2132017396.
     */
    public static int error_device_name = 2132017363;
    public static int error_mesh_name = 2132017365;
    public static int error_model_name = 2132017366;
    public static int error_password_incorrect = 2132017367;
    /**
     * The two lock messages differ only by the with/without minutes suffix, at 2132017368 and
     * 2132017369. A caller picks one id or the other, and nothing in this class formats a minute
     * count into either.
     */
    public static int error_password_lock_user_with_minutes = 2132017368;
    public static int error_password_lock_user_without_minutes = 2132017369;
    public static int error_wifi_name = 2132017370;
    public static int error_wifi_password = 2132017371;
    public static int error_wifi_password_length = 2132017372;
    public static int error_wrong_pin = 2132017373;
    public static int error_wrong_puk = 2132017374;
    public static int ethernet_cable = 2132017375;
    public static int ethernet_check_cable_content = 2132017376;
    public static int ethernet_check_cable_title = 2132017377;
    public static int ethernet_check_interference_content = 2132017378;
    public static int ethernet_check_interference_title = 2132017379;
    public static int ethernet_power_cycle_content = 2132017380;
    public static int ethernet_power_cycle_title = 2132017381;
    public static int ethernet_reset_device_content = 2132017382;
    public static int ethernet_reset_device_title = 2132017383;
    /**
     * Permission explanation entries come in content/title pairs on adjacent values, with content
     * one below title. For example, explain_camera_permission_content is 2132017388 and
     * explain_camera_permission_title is 2132017389; the same holds for the all,
     * background_location, files, location and notification pairs. explain_permission at
     * 2132017396 has no partner.
     */
    public static int explain_all_permission_content = 2132017384;
    public static int explain_all_permission_title = 2132017385;
    public static int explain_background_location_permission_content = 2132017386;
    public static int explain_background_location_permission_title = 2132017387;
    public static int explain_camera_permission_content = 2132017388;
    public static int explain_camera_permission_title = 2132017389;
    public static int explain_files_permission_content = 2132017390;
    public static int explain_files_permission_title = 2132017391;
    public static int explain_location_permission_content = 2132017392;
    public static int explain_location_permission_title = 2132017393;
    public static int explain_notification_permission_content = 2132017394;
    public static int explain_notification_permission_title = 2132017395;
    public static int explain_permission = 2132017396;
    /**
     * 2132017397 is skipped before this field at 2132017398. The next field begins the largest
     * unbroken block in the class: 80 extender ids from 2132017399 to 2132017478.
     */
    public static int extend_network_important_dialog_content = 2132017398;
    public static int extender_avoid_obstructions_content = 2132017399;
    public static int extender_avoid_obstructions_title = 2132017400;
    public static int extender_check_lan_content = 2132017401;
    public static int extender_check_lan_title = 2132017402;
    public static int extender_check_placement_content = 2132017403;
    public static int extender_check_placement_title = 2132017404;
    public static int extender_check_power_content = 2132017405;
    public static int extender_check_power_title = 2132017406;
    public static int extender_connect_devices = 2132017407;
    public static int extender_connecting_content = 2132017408;
    public static int extender_connecting_title = 2132017409;
    public static int extender_dead_zone_handle_title = 2132017410;
    public static int extender_elevate_position_content = 2132017411;
    public static int extender_elevate_position_title = 2132017412;
    public static int extender_ethernet_troubleshoot_content = 2132017413;
    public static int extender_extended_title = 2132017414;
    public static int extender_find_location_ethernet_content = 2132017415;
    public static int extender_find_location_title = 2132017416;
    public static int extender_find_location_wps_content = 2132017417;
    public static int extender_finish_setup_content = 2132017418;
    public static int extender_finish_setup_title = 2132017419;
    public static int extender_get_tips = 2132017420;
    public static int extender_good_point_title = 2132017421;
    public static int extender_great_point_content = 2132017422;
    public static int extender_great_point_title = 2132017423;
    public static int extender_help_center_content = 2132017424;
    public static int extender_help_center_title = 2132017425;
    public static int extender_install_tips_attach_title = 2132017426;
    public static int extender_install_tips_connect_ethernet_title = 2132017427;
    /**
     * These two fields share one prefix and end in _step_1 and _step_2, taking 2132017428 and
     * 2132017429. The step number in the name is part of the identifier, not the stored value.
     */
    public static int extender_install_tips_connect_node_to_router_step_1 = 2132017428;
    public static int extender_install_tips_connect_node_to_router_step_2 = 2132017429;
    public static int extender_install_tips_connect_node_to_router_title = 2132017430;
    public static int extender_install_tips_connect_wps_content = 2132017431;
    public static int extender_install_tips_connect_wps_title = 2132017432;
    public static int extender_install_tips_package_content = 2132017433;
    public static int extender_install_tips_package_title = 2132017434;
    public static int extender_install_tips_turn_on_title = 2132017435;
    public static int extender_install_tips_wait_green_content = 2132017436;
    public static int extender_install_tips_wait_green_title = 2132017437;
    public static int extender_install_via_ethernet_content = 2132017438;
    public static int extender_lost_connect_trouble_shoot_content = 2132017439;
    public static int extender_lost_connect_trouble_shoot_title = 2132017440;
    public static int extender_manual_find_setup_title = 2132017441;
    public static int extender_move_far_away_content = 2132017442;
    public static int extender_move_far_away_title = 2132017443;
    public static int extender_name_mesh_edit_title = 2132017444;
    public static int extender_name_mesh_skip = 2132017445;
    public static int extender_name_mesh_title = 2132017446;
    public static int extender_paring_device_title = 2132017447;
    public static int extender_placement_tips_content = 2132017448;
    public static int extender_placement_tips_title = 2132017449;
    public static int extender_power_up_content = 2132017450;
    public static int extender_power_up_title = 2132017451;
    public static int extender_reposition_device_content = 2132017452;
    public static int extender_reposition_device_dead_zone_content = 2132017453;
    public static int extender_reposition_device_title = 2132017454;
    public static int extender_reposition_title = 2132017455;
    public static int extender_restart_content = 2132017456;
    public static int extender_restart_title = 2132017457;
    /**
     * The connect type fields sort as _ethernet at 2132017458, _title at 2132017459 and _wps at
     * 2132017460. The title id falls between the two option ids, so the option ids are not
     * adjacent.
     */
    public static int extender_select_connect_type_ethernet = 2132017458;
    public static int extender_select_connect_type_title = 2132017459;
    public static int extender_select_connect_type_wps = 2132017460;
    public static int extender_something_wrong_content = 2132017461;
    public static int extender_something_wrong_title = 2132017462;
    public static int extender_test_connect_content = 2132017463;
    public static int extender_test_connect_title = 2132017464;
    public static int extender_test_signal_content = 2132017465;
    public static int extender_test_signal_title = 2132017466;
    public static int extender_tip_help_center = 2132017467;
    public static int extender_troubleshoot_content = 2132017468;
    public static int extender_troubleshoot_title = 2132017469;
    public static int extender_try_again = 2132017470;
    public static int extender_unplug_power_lan_content = 2132017471;
    public static int extender_unplug_power_lan_title = 2132017472;
    public static int extender_wait_connect_content = 2132017473;
    public static int extender_wait_connect_title = 2132017474;
    public static int extender_wait_green_content = 2132017475;
    public static int extender_wait_green_title = 2132017476;
    public static int extender_wps_check_content = 2132017477;
    public static int extender_wps_check_title = 2132017478;
    /**
     * After two skipped values, 2132017479 and 2132017480, come five fields named after a sender
     * id, keys, an app id and a storage bucket, with ids 2132017481 to 2132017485. As with every
     * field, only an int identifier is stored here, not any key text.
     */
    public static int gcm_defaultSenderId = 2132017481;
    public static int google_api_key = 2132017482;
    public static int google_app_id = 2132017483;
    public static int google_crash_reporting_api_key = 2132017484;
    public static int google_storage_bucket = 2132017485;
    /**
     * The help fields, 2132017486 to 2132017490, run straight on from the block above. One value,
     * 2132017491, is skipped before home_devices_title.
     */
    public static int help_center_title = 2132017486;
    public static int help_led_title = 2132017487;
    public static int help_placement_tip_title = 2132017488;
    public static int help_title = 2132017489;
    public static int help_troubleshooting_title = 2132017490;
    /**
     * The home fields occupy 22 consecutive values, 2132017492 to 2132017513. After
     * home_unlock_sim_card_title the numbers jump by seven to important at 2132017520, leaving six
     * values unassigned.
     */
    public static int home_devices_title = 2132017492;
    public static int home_mesh = 2132017493;
    public static int home_network_title = 2132017494;
    public static int home_new_extender_content = 2132017495;
    public static int home_new_extender_mac = 2132017496;
    public static int home_new_extender_title = 2132017497;
    public static int home_no_internet_connection_content = 2132017498;
    public static int home_no_internet_connection_title = 2132017499;
    public static int home_no_internet_title = 2132017500;
    public static int home_no_signal_title = 2132017501;
    public static int home_no_sim_card_dialog_content = 2132017502;
    public static int home_no_sim_card_dialog_title = 2132017503;
    public static int home_no_sim_card_tab_title = 2132017504;
    public static int home_share_wifi = 2132017505;
    public static int home_share_wifi_dialog_content = 2132017506;
    public static int home_share_wifi_dialog_title = 2132017507;
    public static int home_sub_title = 2132017508;
    public static int home_troubleshoot = 2132017509;
    public static int home_unlock_sim_card = 2132017510;
    public static int home_unlock_sim_card_dialog_content = 2132017511;
    public static int home_unlock_sim_card_dialog_title = 2132017512;
    public static int home_unlock_sim_card_title = 2132017513;
    /**
     * important at 2132017520 opens a run of 13 values that ends at
     * install_tips_steady_state_title, 2132017532.
     */
    public static int important = 2132017520;
    public static int install_tips_keep_away_content = 2132017521;
    public static int install_tips_keep_away_title = 2132017522;
    public static int install_tips_package_content = 2132017523;
    public static int install_tips_package_title = 2132017524;
    public static int install_tips_place_title = 2132017525;
    public static int install_tips_plug_wan_cable_title = 2132017526;
    public static int install_tips_power_content = 2132017527;
    public static int install_tips_power_title = 2132017528;
    public static int install_tips_sim_content = 2132017529;
    public static int install_tips_sim_title = 2132017530;
    public static int install_tips_steady_state_content = 2132017531;
    public static int install_tips_steady_state_title = 2132017532;
    /**
     * After one skipped value, 2132017533, join_wifi_dialog_title at 2132017534 starts a block of
     * 45 consecutive ids covering the join, led and login fields up to 2132017578.
     */
    public static int join_wifi_dialog_title = 2132017534;
    public static int led_5g_4g_strength_title = 2132017535;
    public static int led_all_lights_title = 2132017536;
    /**
     * LED colour fields come in blink/on pairs with blink one below on. led_blue_blink is
     * 2132017537 and led_blue_on is 2132017538; green uses 2132017542 and 2132017543, and red uses
     * 2132017556 and 2132017557.
     */
    public static int led_blue_blink = 2132017537;
    public static int led_blue_on = 2132017538;
    public static int led_device_booting = 2132017539;
    public static int led_device_error = 2132017540;
    public static int led_factory_reset_or_upgrade = 2132017541;
    public static int led_green_blink = 2132017542;
    public static int led_green_on = 2132017543;
    public static int led_internet_available_5g = 2132017544;
    public static int led_internet_available_ether_lte = 2132017545;
    public static int led_lights_content = 2132017546;
    public static int led_lights_enable_fail = 2132017547;
    public static int led_lights_switch_title = 2132017548;
    public static int led_lights_title = 2132017549;
    public static int led_no_internet = 2132017550;
    public static int led_no_sim_or_invalid_sim = 2132017551;
    public static int led_off = 2132017552;
    public static int led_power_off = 2132017553;
    public static int led_power_on = 2132017554;
    public static int led_power_system_title = 2132017555;
    public static int led_red_blink = 2132017556;
    public static int led_red_on = 2132017557;
    /**
     * The four signal fields follow alphabetical rather than strength order: good 2132017558,
     * medium 2132017559, poor 2132017560, weak 2132017561. Comparing these ids numerically does
     * not rank signal quality.
     */
    public static int led_signal_good = 2132017558;
    public static int led_signal_medium = 2132017559;
    public static int led_signal_poor = 2132017560;
    public static int led_signal_weak = 2132017561;
    public static int led_wan_internet_title = 2132017562;
    public static int led_wifi_wps_button_title = 2132017563;
    public static int led_wifi_wps_title = 2132017564;
    public static int led_wlan_disabled = 2132017565;
    public static int led_wlan_enabled = 2132017566;
    public static int led_wps_button = 2132017567;
    public static int led_wps_establishing = 2132017568;
    public static int login_content = 2132017569;
    public static int login_failed = 2132017570;
    public static int login_forget_password = 2132017571;
    public static int login_keep_me_logged_in = 2132017572;
    public static int login_message_unsupported_model_content = 2132017573;
    public static int login_message_unsupported_model_title = 2132017574;
    public static int login_password = 2132017575;
    public static int login_remember_me = 2132017576;
    public static int login_title = 2132017577;
    public static int login_username = 2132017578;
    /**
     * Fifteen values, 2132017579 to 2132017593, are skipped before this field. The manual fields
     * then run unbroken for 19 ids, up to 2132017612.
     */
    public static int manual_find_model_content = 2132017594;
    public static int manual_find_model_number = 2132017595;
    public static int manual_find_model_title = 2132017596;
    /**
     * The model token in this name is part of the identifier only; the field holds a plain id,
     * 2132017597, unrelated to that token.
     */
    public static int manual_find_setup_model_nr5307 = 2132017597;
    public static int manual_find_setup_title = 2132017598;
    public static int manual_login_content = 2132017599;
    public static int manual_login_password = 2132017600;
    public static int manual_login_title = 2132017601;
    public static int manual_login_username = 2132017602;
    public static int manual_login_verify_content = 2132017603;
    public static int manual_login_verify_password = 2132017604;
    public static int manual_login_verify_title = 2132017605;
    public static int manual_login_verify_username = 2132017606;
    public static int manual_setup_wifi_content = 2132017607;
    public static int manual_setup_wifi_name = 2132017608;
    public static int manual_setup_wifi_password = 2132017609;
    public static int manual_setup_wifi_title = 2132017610;
    public static int manual_setup_wifi_verify_content = 2132017611;
    public static int manual_setup_wifi_verify_title = 2132017612;
    /**
     * The menu fields start at 2132017635 after 22 skipped values, 2132017613 to 2132017634.
     * Together with the message and mobile_data fields, they form 27 consecutive ids ending at
     * 2132017661.
     */
    public static int menu_about = 2132017635;
    public static int menu_help = 2132017636;
    public static int menu_logout = 2132017637;
    public static int menu_parental_control = 2132017638;
    public static int menu_power_monitor = 2132017639;
    public static int menu_settings = 2132017640;
    public static int menu_speed_test = 2132017641;
    public static int menu_title = 2132017642;
    public static int menu_wifi = 2132017643;
    /**
     * This field breaks alphabetical order: it follows menu_wifi yet takes the higher value
     * 2132017644. Values track declaration order here rather than name order, so sorting the names
     * does not rebuild the numbering.
     */
    public static int menu_telvetor_devices = 2132017644;
    public static int message_button_txt = 2132017645;
    public static int message_delete_dialog_content = 2132017646;
    public static int message_delete_dialog_title = 2132017647;
    public static int message_deleted = 2132017648;
    public static int message_edit = 2132017649;
    public static int message_new_message_title = 2132017650;
    public static int message_selected_number = 2132017651;
    public static int message_title = 2132017652;
    public static int message_to = 2132017653;
    public static int mobile_data_apn = 2132017654;
    public static int mobile_data_apn_configuration = 2132017655;
    public static int mobile_data_apn_configuration_auto = 2132017656;
    public static int mobile_data_apn_configuration_content = 2132017657;
    public static int mobile_data_apn_configuration_manual = 2132017658;
    public static int mobile_data_data_roaming = 2132017659;
    public static int mobile_data_data_roaming_content = 2132017660;
    public static int mobile_data_sim_and_pin = 2132017661;
    /**
     * The largest gap in the class comes before this block: 62 values, 2132017662 to 2132017723,
     * are unassigned. The my_telvetor_devices fields then take 40 consecutive ids, 2132017724 to
     * 2132017763.
     */
    public static int my_telvetor_devices_all_connected_devices_title = 2132017724;
    public static int my_telvetor_devices_all_connected_search = 2132017725;
    public static int my_telvetor_devices_detail_advanced_features = 2132017726;
    public static int my_telvetor_devices_detail_all_devices = 2132017727;
    public static int my_telvetor_devices_detail_connected_devices = 2132017728;
    public static int my_telvetor_devices_detail_firmware_version = 2132017729;
    public static int my_telvetor_devices_detail_imei = 2132017730;
    public static int my_telvetor_devices_detail_led_lights = 2132017731;
    public static int my_telvetor_devices_detail_led_lights_off = 2132017732;
    public static int my_telvetor_devices_detail_led_lights_on = 2132017733;
    public static int my_telvetor_devices_detail_link_rate = 2132017734;
    public static int my_telvetor_devices_detail_model = 2132017735;
    public static int my_telvetor_devices_detail_name = 2132017736;
    public static int my_telvetor_devices_detail_operator = 2132017737;
    /**
     * Reboot and reset each have a single-device and an all-devices variant, with separate title,
     * content and action entries, so each operation uses six ids. Reboot uses 2132017738 to
     * 2132017743 and reset uses 2132017744 to 2132017749.
     */
    public static int my_telvetor_devices_detail_reboot_all_content = 2132017738;
    public static int my_telvetor_devices_detail_reboot_all_devices = 2132017739;
    public static int my_telvetor_devices_detail_reboot_all_title = 2132017740;
    public static int my_telvetor_devices_detail_reboot_content = 2132017741;
    public static int my_telvetor_devices_detail_reboot_device = 2132017742;
    public static int my_telvetor_devices_detail_reboot_title = 2132017743;
    public static int my_telvetor_devices_detail_reset_all_content = 2132017744;
    public static int my_telvetor_devices_detail_reset_all_devices = 2132017745;
    public static int my_telvetor_devices_detail_reset_all_title = 2132017746;
    public static int my_telvetor_devices_detail_reset_content = 2132017747;
    public static int my_telvetor_devices_detail_reset_device = 2132017748;
    public static int my_telvetor_devices_detail_reset_title = 2132017749;
    public static int my_telvetor_devices_detail_rsrp = 2132017750;
    public static int my_telvetor_devices_detail_rssi = 2132017751;
    public static int my_telvetor_devices_detail_update_firmware = 2132017752;
    public static int my_telvetor_devices_detail_update_now = 2132017753;
    public static int my_telvetor_devices_detail_updating_firmware_content = 2132017754;
    public static int my_telvetor_devices_detail_updating_firmware_title = 2132017755;
    public static int my_telvetor_devices_detail_uptime = 2132017756;
    public static int my_telvetor_devices_list_controller_subtitle = 2132017757;
    /**
     * The extender signal status fields sort as good, too_close, too_far and weak, 2132017758 to
     * 2132017761. This is again alphabetical order, so their numeric order carries no ranking.
     */
    public static int my_telvetor_devices_list_extender_signal_status_good = 2132017758;
    public static int my_telvetor_devices_list_extender_signal_status_too_close = 2132017759;
    public static int my_telvetor_devices_list_extender_signal_status_too_far = 2132017760;
    public static int my_telvetor_devices_list_extender_signal_status_weak = 2132017761;
    public static int my_telvetor_devices_list_extender_subtitle = 2132017762;
    public static int my_telvetor_devices_title = 2132017763;
    /**
     * Two values, 2132017764 and 2132017765, are skipped. network_24g then opens a run of 92
     * consecutive ids through parental_control_weekend at 2132017857.
     */
    public static int network_24g = 2132017766;
    public static int network_5g = 2132017767;
    public static int network_guest_24g = 2132017768;
    public static int network_guest_5g = 2132017769;
    public static int network_guest_wifi = 2132017770;
    public static int network_guest_wifi_isolation_content = 2132017771;
    public static int network_guest_wifi_isolation_enable = 2132017772;
    public static int network_guest_wifi_isolation_title = 2132017773;
    public static int network_keep_the_same = 2132017774;
    public static int network_main_wifi = 2132017775;
    public static int network_mesh_topology = 2132017776;
    public static int network_mesh_topology_add_extender = 2132017777;
    public static int network_name = 2132017778;
    public static int network_name_changed = 2132017779;
    public static int network_password = 2132017780;
    public static int network_pwd_error_title = 2132017781;
    public static int network_reconnect_to_wifi_content = 2132017782;
    public static int network_reconnect_to_wifi_title = 2132017783;
    public static int network_setting_cancel_content = 2132017784;
    public static int network_setting_cancel_title = 2132017785;
    public static int network_share = 2132017786;
    public static int network_share_wifi_info = 2132017787;
    public static int network_share_wifi_title = 2132017788;
    /**
     * The share-type fields pair each band with an _off form one value higher: 24g is 2132017789
     * and 24g_off is 2132017790, and 5g is 2132017791 and 5g_off is 2132017792.
     * network_share_wifi_type_off at 2132017793 names no single band.
     */
    public static int network_share_wifi_type_24g = 2132017789;
    public static int network_share_wifi_type_24g_off = 2132017790;
    public static int network_share_wifi_type_5g = 2132017791;
    public static int network_share_wifi_type_5g_off = 2132017792;
    public static int network_share_wifi_type_off = 2132017793;
    public static int network_share_wifi_type_password_too_length = 2132017794;
    public static int network_share_your_wifi_24g_content = 2132017795;
    public static int network_share_your_wifi_5g_content = 2132017796;
    public static int network_share_your_wifi_content = 2132017797;
    public static int network_share_your_wifi_title = 2132017798;
    public static int network_switch_dialog_title = 2132017799;
    public static int network_switch_enable_title = 2132017800;
    public static int network_switch_guest_wifi_content = 2132017801;
    public static int network_switch_keep_the_same_content = 2132017802;
    public static int network_switch_main_24g_wifi_content = 2132017803;
    public static int network_switch_main_5g_wifi_content = 2132017804;
    public static int network_title = 2132017805;
    public static int network_wifi_configuring = 2132017806;
    /**
     * These two password rule fields carry digit counts in their names, 63 and 64, while holding
     * 2132017807 and 2132017808. The counts are only text in the identifier, and no length check
     * happens in this class.
     */
    public static int network_wifi_pwd_rule_63digits = 2132017807;
    public static int network_wifi_pwd_rule_64digits = 2132017808;
    public static int network_wifi_pwd_rule_chars = 2132017809;
    public static int network_wifi_pwd_rule_number = 2132017810;
    public static int network_wifi_pwd_rule_upper = 2132017811;
    public static int network_wifi_security_info = 2132017812;
    public static int network_wifi_title = 2132017813;
    public static int no_available_cells = 2132017814;
    public static int notification_continue_message = 2132017815;
    public static int notification_wait_message = 2132017816;
    public static int notification_wifi_setup = 2132017817;
    /**
     * number_1 and number_2 hold 2132017818 and 2132017819, not 1 and 2. Code that needs the digit
     * itself must not read these fields as if they stored it.
     */
    public static int number_1 = 2132017818;
    public static int number_2 = 2132017819;
    /**
     * These two fields share a prefix and differ in suffix, taking 2132017820 and 2132017821. Like
     * the rest, they are ordinary ints grouped only by their names.
     */
    public static int odido_agent = 2132017820;
    public static int odido_controller = 2132017821;
    public static int only_one_cells = 2132017822;
    /**
     * The parental_control fields fill 35 consecutive values, 2132017823 to 2132017857, the tail
     * of the 92-id block that begins at network_24g.
     */
    public static int parental_control_add_device = 2132017823;
    public static int parental_control_add_device_description = 2132017824;
    public static int parental_control_add_schedule = 2132017825;
    public static int parental_control_add_schedule_description = 2132017826;
    public static int parental_control_allow_internet = 2132017827;
    public static int parental_control_block_internet = 2132017828;
    public static int parental_control_block_schedule = 2132017829;
    public static int parental_control_camera = 2132017830;
    public static int parental_control_cancel = 2132017831;
    public static int parental_control_create_profile = 2132017832;
    public static int parental_control_delete_profile_dialog_content = 2132017833;
    public static int parental_control_delete_profile_dialog_title = 2132017834;
    public static int parental_control_delete_select_dialog_content = 2132017835;
    public static int parental_control_delete_select_dialog_title = 2132017836;
    public static int parental_control_devices = 2132017837;
    public static int parental_control_devices_in_use = 2132017838;
    public static int parental_control_download_f_secure = 2132017839;
    public static int parental_control_end_time = 2132017840;
    public static int parental_control_everyday = 2132017841;
    public static int parental_control_f_secure_title = 2132017842;
    public static int parental_control_new_profile = 2132017843;
    public static int parental_control_no_schedule = 2132017844;
    public static int parental_control_open_f_secure = 2132017845;
    public static int parental_control_photo_gallery = 2132017846;
    public static int parental_control_profile_created = 2132017847;
    public static int parental_control_profile_deleted = 2132017848;
    public static int parental_control_profile_name = 2132017849;
    public static int parental_control_repeat_days = 2132017850;
    public static int parental_control_schedule = 2132017851;
    public static int parental_control_schedule_off = 2132017852;
    public static int parental_control_start_time = 2132017853;
    public static int parental_control_switch_title = 2132017854;
    public static int parental_control_title = 2132017855;
    public static int parental_control_weekdays = 2132017856;
    public static int parental_control_weekend = 2132017857;
    /**
     * Eight values, 2132017858 to 2132017865, are skipped. The placement_tip fields and the power,
     * press_wps_button, project_id and scan fields that follow take 35 consecutive ids, 2132017866
     * to 2132017900.
     */
    public static int placement_tip_active_sim_title = 2132017866;
    public static int placement_tip_away_content = 2132017867;
    public static int placement_tip_away_title = 2132017868;
    public static int placement_tip_check_power_title = 2132017869;
    public static int placement_tip_check_sim_title = 2132017870;
    public static int placement_tip_help_center = 2132017871;
    public static int placement_tip_help_center_content = 2132017872;
    public static int placement_tip_help_center_title = 2132017873;
    public static int placement_tip_next = 2132017874;
    public static int placement_tip_replug_title = 2132017875;
    public static int placement_tip_reposition_content = 2132017876;
    public static int placement_tip_reposition_title = 2132017877;
    public static int placement_tip_skip = 2132017878;
    public static int placement_tip_test_signal_again = 2132017879;
    public static int placement_tip_unplug_title = 2132017880;
    public static int placement_tip_wait_ready_content = 2132017881;
    public static int placement_tip_wait_ready_title = 2132017882;
    public static int placement_tip_window_content = 2132017883;
    public static int placement_tip_window_title = 2132017884;
    public static int power_adapter = 2132017885;
    public static int power_monitor_button = 2132017886;
    public static int power_monitor_content = 2132017887;
    public static int power_monitor_title = 2132017888;
    public static int press_wps_button = 2132017889;
    /**
     * Although its name is general rather than tied to a screen, project_id holds 2132017890 like
     * its neighbours; nothing in this class ties it to any other value.
     */
    public static int project_id = 2132017890;
    public static int scan_target_wifi_permission_denied_content = 2132017891;
    public static int scan_target_wifi_permission_denied_title = 2132017892;
    public static int scan_the_extender_qr_code_content = 2132017893;
    public static int scan_the_extender_qr_code_error_content = 2132017894;
    public static int scan_the_qr_code_content = 2132017895;
    public static int scan_the_qr_code_error_content = 2132017896;
    public static int scan_the_qr_code_error_title = 2132017897;
    public static int scan_the_qr_code_permission_denied_content = 2132017898;
    public static int scan_the_qr_code_permission_denied_title = 2132017899;
    public static int scan_the_qr_code_title = 2132017900;
    /**
     * Four values, 2132017901 to 2132017904, are skipped. The select_services, settings,
     * setup_new_device and show_info fields then take 39 consecutive ids, 2132017905 to
     * 2132017943.
     */
    public static int select_services_buy_wifi = 2132017905;
    public static int select_services_content = 2132017906;
    public static int select_services_install = 2132017907;
    public static int select_services_install_content = 2132017908;
    public static int select_services_order = 2132017909;
    public static int select_services_order_content = 2132017910;
    public static int select_services_previous = 2132017911;
    public static int select_services_skip = 2132017912;
    public static int select_services_title = 2132017913;
    public static int select_services_view_all = 2132017914;
    public static int settings_change_password = 2132017915;
    public static int settings_change_password_content = 2132017916;
    public static int settings_change_password_prepare_dialog_content = 2132017917;
    /**
     * The prepare-dialog entries have separate negative and positive button ids, 2132017918 and
     * 2132017919, adjacent because negative sorts before positive. A caller wanting a given label
     * must pick by name, not by position.
     */
    public static int settings_change_password_prepare_dialog_negative_button = 2132017918;
    public static int settings_change_password_prepare_dialog_positive_button = 2132017919;
    public static int settings_change_password_prepare_dialog_title = 2132017920;
    public static int settings_change_password_success_dialog_button = 2132017921;
    public static int settings_change_password_success_dialog_content = 2132017922;
    public static int settings_change_password_success_dialog_title = 2132017923;
    public static int settings_confirm_password = 2132017924;
    public static int settings_convert_to_wan = 2132017925;
    public static int settings_convert_to_wan_content = 2132017926;
    public static int settings_convert_to_wan_reboot_dialog = 2132017927;
    public static int settings_ethernet_wan = 2132017928;
    public static int settings_mobile_data = 2132017929;
    public static int settings_new_password = 2132017930;
    /**
     * The new-password rule entries are ordered char, numbers, special_characters, title, upper,
     * at 2132017931 to 2132017935. The title id therefore falls in the middle of its rules rather
     * than before them.
     */
    public static int settings_new_password_rule_char = 2132017931;
    public static int settings_new_password_rule_numbers = 2132017932;
    public static int settings_new_password_rule_special_characters = 2132017933;
    public static int settings_new_password_rule_title = 2132017934;
    public static int settings_new_password_rule_upper = 2132017935;
    public static int settings_set_new_password = 2132017936;
    public static int settings_time_settings = 2132017937;
    public static int settings_title = 2132017938;
    public static int settings_unmatched_password = 2132017939;
    public static int setup_new_device_content_indoor = 2132017940;
    public static int setup_new_device_title_dual_band = 2132017941;
    public static int setup_new_device_title_indoor = 2132017942;
    public static int show_info = 2132017943;
    /**
     * Two values, 2132017944 and 2132017945, are skipped. From here the numbers run without a
     * break for 48 ids, up to speed_test_upload_arrow at 2132017993.
     */
    public static int signal_result_dead_zone_handle_title = 2132017946;
    public static int signal_result_good_content = 2132017947;
    public static int signal_result_good_title = 2132017948;
    public static int signal_result_no_ethernet_content = 2132017949;
    public static int signal_result_no_ethernet_title = 2132017950;
    public static int signal_result_no_internet_content = 2132017951;
    public static int signal_result_no_internet_title = 2132017952;
    public static int signal_result_offline = 2132017953;
    public static int signal_result_online = 2132017954;
    public static int signal_result_poor_content = 2132017955;
    public static int signal_result_poor_move_content = 2132017956;
    public static int signal_result_poor_title = 2132017957;
    public static int sim_and_pin_change = 2132017958;
    public static int sim_and_pin_change_fail = 2132017959;
    public static int sim_and_pin_change_success = 2132017960;
    public static int sim_and_pin_content = 2132017961;
    public static int sim_and_pin_exhausted = 2132017962;
    public static int sim_card = 2132017963;
    public static int sim_exhausted_back_to_home = 2132017964;
    public static int sim_exhausted_back_to_menu = 2132017965;
    public static int sim_exhausted_description = 2132017966;
    public static int sim_exhausted_go_to_help_center = 2132017967;
    public static int sim_exhausted_title = 2132017968;
    /**
     * The remaining-attempts entry is only an id, 2132017969; any attempt count shown with it has
     * to come from the caller, since this class stores no count.
     */
    public static int sim_pin_attempts_remaining = 2132017969;
    public static int sim_pin_protection_button_txt = 2132017970;
    public static int sim_pin_protection_description = 2132017971;
    public static int sim_pin_protection_title = 2132017972;
    public static int sim_pin_protection_wrong_pin = 2132017973;
    public static int speed_test_button_title = 2132017974;
    public static int speed_test_deleted = 2132017975;
    public static int speed_test_deleted_dialog_content = 2132017976;
    public static int speed_test_deleted_dialog_title = 2132017977;
    public static int speed_test_diagnostic_button_title = 2132017978;
    public static int speed_test_download = 2132017979;
    public static int speed_test_download_arrow = 2132017980;
    public static int speed_test_error_content = 2132017981;
    public static int speed_test_error_dialog = 2132017982;
    public static int speed_test_history = 2132017983;
    /**
     * speed_test_init_value and speed_test_init_zero are distinct ids, 2132017984 and 2132017985.
     * The word zero in the name does not mean the field holds 0.
     */
    public static int speed_test_init_value = 2132017984;
    public static int speed_test_init_zero = 2132017985;
    public static int speed_test_jitter = 2132017986;
    public static int speed_test_loss = 2132017987;
    public static int speed_test_mbps = 2132017988;
    public static int speed_test_ms = 2132017989;
    public static int speed_test_ping = 2132017990;
    public static int speed_test_title = 2132017991;
    public static int speed_test_upload = 2132017992;
    public static int speed_test_upload_arrow = 2132017993;
    /**
     * One value, 2132017994, is skipped. timeout at 2132017995 opens the final run of 28
     * consecutive ids, ending at your_sim_unlock_title, 2132018022.
     */
    public static int timeout = 2132017995;
    public static int title_end_device_list = 2132017996;
    public static int title_home = 2132017997;
    public static int title_more = 2132017998;
    public static int title_network = 2132017999;
    public static int troubleshooting_content = 2132018000;
    public static int troubleshooting_led_title = 2132018001;
    public static int troubleshooting_title = 2132018002;
    public static int troubleshooting_try_again = 2132018003;
    public static int troubleshooting_try_connect_title = 2132018004;
    public static int unlock_sim_card_button_txt = 2132018005;
    public static int unlock_sim_card_description = 2132018006;
    public static int unlock_sim_card_pin_hint = 2132018007;
    public static int unlock_sim_card_pin_title = 2132018008;
    public static int unlock_sim_card_success = 2132018009;
    public static int unlock_sim_card_title = 2132018010;
    public static int update_wifi_dialog_description = 2132018011;
    public static int update_wifi_dialog_title = 2132018012;
    /**
     * These two names differ by more than their content/title suffix: one says fine_location and
     * the other location. Swapping the suffix does not turn one name into the other, so both must
     * be named directly, at 2132018013 and 2132018014.
     */
    public static int user_reject_fine_location_permission_content = 2132018013;
    public static int user_reject_location_permission_title = 2132018014;
    public static int webview_ssl_content = 2132018015;
    public static int welcome_change_language = 2132018016;
    public static int welcome_manual_login = 2132018017;
    public static int welcome_setup_new_device = 2132018018;
    public static int welcome_title = 2132018019;
    public static int wifi_not_match_content = 2132018020;
    public static int wifi_not_match_title = 2132018021;
    /**
     * Largest value in the class, 2132018022. The span from 2132017152 covers 871 numbers, of
     * which the 682 fields use 682, leaving 189 unassigned.
     */
    public static int your_sim_unlock_title = 2132018022;

    /**
     * Private and empty, so code outside cannot call new StringResourceIds(). Because the class is
     * also final, the static fields are the only way to use it.
     */
    private StringResourceIds()
    {
    }
}
