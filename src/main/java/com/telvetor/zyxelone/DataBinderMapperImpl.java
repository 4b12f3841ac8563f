/*
 * Resolves the data-binding object for an inflated layout root. getDataBinder looks the platform
 * layout id up in layoutIdMap to get a local number from 1 to 127. It divides that number into
 * blocks of 50 to pick one of three creator methods, and each creator checks the root view's tag
 * against the expected "layout/<name>_0" string before constructing the matching binding class.
 * The static block fills the map during class initialisation, before any instance method can run.
 * getLayoutId goes the other way, from a tag string to a LayoutIds field by reflection, and
 * convertBrIdToString names two variable ids.
 */
package com.telvetor.zyxelone;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterConnectedDeviceListBinding;
import unnamed.AdapterDeviceListBinding;
import unnamed.AdapterMessageChatBinding;
import unnamed.AdapterMessageListBinding;
import unnamed.AdapterParentalControlAvailableDeviceListBinding;
import unnamed.AdapterParentalControlDeviceListBinding;
import unnamed.AdapterParentalControlInUseDeviceListBinding;
import unnamed.AdapterParentalControlProfileListBinding;
import unnamed.AdapterParentalControlScheduleListBinding;
import unnamed.SlideShareBinding;
import unnamed.AdapterShareWifiListBinding;
import unnamed.AdapterSpeedTestHistoryBinding;
import unnamed.AdapterTelvetorDeviceListBinding;
import unnamed.DialogFragmentParentalControlAddDeviceBinding;
import unnamed.DialogFragmentParentalControlBlockScheduleBinding;
import unnamed.DialogMessageBinding;
import unnamed.FragmentAboutBinding;
import unnamed.FragmentAnalyzingSignalBinding;
import unnamed.FragmentApnConfigurationBinding;
import unnamed.FragmentChangeLanguageBinding;
import unnamed.FragmentChangeLanguageFinishBinding;
import unnamed.FragmentChangePasswordBinding;
import unnamed.FragmentCompassViewBinding;
import unnamed.FragmentConnectFailTroubleshootingBinding;
import unnamed.FragmentConnectWifiNetworkBinding;
import unnamed.FragmentConnectingToDeviceBinding;
import unnamed.FragmentCountdownLoadingBinding;
import unnamed.FragmentDataRoamingBinding;
import unnamed.DeviceDetailBindingImpl;
import unnamed.FragmentDeviceListBinding;
import unnamed.FragmentDeviceRenameBinding;
import unnamed.FragmentDialogChangeLanguageBinding;
import unnamed.FragmentDialogNormalBinding;
import unnamed.FragmentDialogPermissionBinding;
import unnamed.FragmentDialogShareWifiDialogBinding;
import unnamed.WifiListDialogBinding;
import unnamed.FragmentDialogShowImageBinding;
import unnamed.FragmentDialogShowImageWithMessageBinding;
import unnamed.FragmentDialogTipsBinding;
import unnamed.FragmentEthernetTroubleshootingBinding;
import unnamed.FragmentEthernetWanBinding;
import unnamed.LoadingBindingImpl;
import unnamed.FragmentExtenderConnectingBinding;
import unnamed.FragmentExtenderDeadZoneHandleBinding;
import unnamed.FragmentExtenderFindBestLocationBinding;
import unnamed.FragmentExtenderFinishSetupBinding;
import unnamed.FragmentExtenderInstallTipsConnectEthernetBinding;
import unnamed.FragmentExtenderInstallTipsConnectWpsBinding;
import unnamed.ConnectionTipsBinding;
import unnamed.FragmentExtenderInstallTipsSelectConnectTypeBinding;
import unnamed.FragmentExtenderInstallTipsTurnOnBinding2;
import unnamed.FragmentExtenderInstallTipsWaitGreenBinding2;
import unnamed.FragmentExtenderLostConnectionTroubleShootingBinding2;
import unnamed.FragmentExtenderManualFindModelBinding2;
import unnamed.FragmentExtenderManualSetupModelBinding2;
import unnamed.FragmentExtenderNameMeshBinding2;
import unnamed.IntroPagerBinding;
import unnamed.FragmentExtenderPowerUpTipsBinding;
import unnamed.FragmentExtenderRepositionBinding;
import unnamed.FragmentExtenderRepositionTipsBinding;
import unnamed.FragmentExtenderScanQrcodeBinding;
import unnamed.SignalResultBinding;
import unnamed.FragmentExtenderSomethingWrongBinding;
import unnamed.FragmentExtenderSomethingWrongTipsBinding;
import unnamed.FragmentExtenderTroubleshootingTipsBinding;
import unnamed.FragmentFSecureBinding;
import unnamed.FragmentGuiWebViewBinding;
import unnamed.FragmentHelpBinding;
import unnamed.FragmentHelpLedTipsBinding;
import unnamed.HomeFragmentBinding2;
import unnamed.FragmentInstallCountdownBinding;
import unnamed.FragmentInstallMove5gModemBinding;
import unnamed.FragmentInstallTipsKeepAwayBinding;
import unnamed.FragmentInstallTipsPackageBinding;
import unnamed.InstallTipsBinding;
import unnamed.FragmentInstallTipsPlugWanCableBinding;
import unnamed.FragmentInstallTipsPowerBinding;
import unnamed.FragmentInstallTipsSimBinding;
import unnamed.StatusContentBinding;
import unnamed.FragmentLoginBinding;
import unnamed.FragmentManualDeviceLoginBinding;
import unnamed.FragmentManualFindModelBinding;
import unnamed.FragmentManualLoginVerifyBinding;
import unnamed.FragmentManualSetupModelBinding;
import unnamed.FragmentManualSetupWifiBinding;
import unnamed.FragmentMessageAddNewBinding;
import unnamed.FragmentMessageChatBinding;
import unnamed.FragmentMessageListBinding;
import unnamed.FragmentMobileDataBinding;
import unnamed.MoreMenuBinding;
import unnamed.FragmentMove5gModemBinding;
import unnamed.NetworkWifiSettingsBindingImpl;
import unnamed.FragmentNetworkGuestWifiIsolationBinding;
import unnamed.FragmentNetworkTopologyBinding;
import unnamed.FragmentOptimizeSignalReplaceBinding;
import unnamed.FragmentOptimizeSignalTroubleshootingBinding;
import unnamed.ParentalControlFragmentBinding;
import unnamed.FragmentParentalControlProfileDetailBinding;
import unnamed.FragmentPowerMonitorBinding;
import unnamed.LoginScreenBinding;
import unnamed.FragmentScanTargetWifiEthernetTroubleshootingBinding;
import unnamed.FragmentScanTargetWifiTroubleshootingBinding;
import unnamed.FragmentSelectServicesBinding;
import unnamed.FragmentSettingsBinding;
import unnamed.FragmentSetup5gNetworkBinding;
import unnamed.FragmentSetupFinishBinding;
import unnamed.FragmentSignalResultBinding;
import unnamed.FragmentSimAndPinBinding;
import unnamed.FragmentSimChangePinBinding;
import unnamed.PinPukBindingImpl;
import unnamed.FragmentSimExhaustedBinding;
import unnamed.FragmentSimPinProtectionBinding;
import unnamed.PinEntryBinding;
import unnamed.SpeedTestBinding;
import unnamed.FragmentSpeedTestHistoryBinding;
import unnamed.FragmentSplashBinding;
import unnamed.FragmentStartLoginBinding;
import unnamed.FragmentTroubleShootingBinding;
import unnamed.FragmentUnlockSimTroubleshootingBinding;
import unnamed.FragmentViewStubBinding2;
import unnamed.FragmentWelcomeBinding;
import unnamed.FragmentWifiWorkFlowBinding2;
import unnamed.FragmentTelvetorDeviceAllConnectedDevicesBinding;
import unnamed.TelvetorDeviceDetailBindingImpl;
import unnamed.FragmentTelvetorDeviceLedLightsBinding;
import unnamed.DeviceListBindingImpl;
import unnamed.FragmentTelvetorDeviceRenameBinding;
import unnamed.LayoutIds;

/**
 * Has no instance fields: every lookup reads the static layoutIdMap, so one instance serves any
 * number of calls and its methods have no required call order. Dispatch is a map step (platform id
 * to local number), then a block step (local number to creator method), then a switch step (local
 * number to constructor guarded by a tag check).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are LayoutIds values and values are the dense local numbers 1 to 127; the initial
   * capacity of 127 equals the number of puts in the static block. SparseIntArray.get returns 0
   * for a missing key, so numbering starts at 1 and a result of 0 means "not handled by this
   * mapper".
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(127);

  static {
    // The local numbers below must stay in step with the case labels in the three creator methods.
    // Moving a layout to another number here without moving its case sends it to the wrong
    // constructor, to an IllegalArgumentException from a tag mismatch, or to a null return. If two
    // LayoutIds fields held the same value, the later put would replace the earlier one.
    layoutIdMap.put(LayoutIds.adapter_connected_device_list, 1);
    layoutIdMap.put(LayoutIds.adapter_device_list, 2);
    layoutIdMap.put(LayoutIds.adapter_message_chat, 3);
    layoutIdMap.put(LayoutIds.adapter_message_list, 4);
    layoutIdMap.put(LayoutIds.adapter_parental_control_available_device_list, 5);
    layoutIdMap.put(LayoutIds.adapter_parental_control_device_list, 6);
    layoutIdMap.put(LayoutIds.adapter_parental_control_in_use_device_list, 7);
    layoutIdMap.put(LayoutIds.adapter_parental_control_profile_list, 8);
    layoutIdMap.put(LayoutIds.adapter_parental_control_schedule_list, 9);
    // Number 10 is built as SlideShareBinding, whose class name does not follow the layout name.
    // Renaming either the layout or the class means changing the tag literal and the constructor
    // in case 10 together.
    layoutIdMap.put(LayoutIds.adapter_share_slide_view, 10);
    layoutIdMap.put(LayoutIds.adapter_share_wifi_list, 11);
    layoutIdMap.put(LayoutIds.adapter_speed_test_history, 12);
    layoutIdMap.put(LayoutIds.adapter_telvetor_device_list, 13);
    layoutIdMap.put(LayoutIds.dialog_fragment_parental_control_add_device, 14);
    layoutIdMap.put(LayoutIds.dialog_fragment_parental_control_block_schedule, 15);
    layoutIdMap.put(LayoutIds.dialog_message, 16);
    layoutIdMap.put(LayoutIds.fragment_about, 17);
    layoutIdMap.put(LayoutIds.fragment_analyzing_signal, 18);
    layoutIdMap.put(LayoutIds.fragment_apn_configuration, 19);
    layoutIdMap.put(LayoutIds.fragment_change_language, 20);
    layoutIdMap.put(LayoutIds.fragment_change_language_finish, 21);
    layoutIdMap.put(LayoutIds.fragment_change_password, 22);
    layoutIdMap.put(LayoutIds.fragment_compass_view, 23);
    layoutIdMap.put(LayoutIds.fragment_connect_fail_troubleshooting, 24);
    layoutIdMap.put(LayoutIds.fragment_connect_wifi_network, 25);
    layoutIdMap.put(LayoutIds.fragment_connecting_to_device, 26);
    layoutIdMap.put(LayoutIds.fragment_countdown_loading, 27);
    layoutIdMap.put(LayoutIds.fragment_data_roaming, 28);
    // Number 29 is the plain device detail screen; 124 is the separate telvetor device details
    // screen, whose layout name ends in "details". The two tag strings differ by that letter, so
    // neither case accepts the other's root.
    layoutIdMap.put(LayoutIds.fragment_device_detail, 29);
    layoutIdMap.put(LayoutIds.fragment_device_list, 30);
    layoutIdMap.put(LayoutIds.fragment_device_rename, 31);
    layoutIdMap.put(LayoutIds.fragment_dialog_change_language, 32);
    layoutIdMap.put(LayoutIds.fragment_dialog_normal, 33);
    layoutIdMap.put(LayoutIds.fragment_dialog_permission, 34);
    layoutIdMap.put(LayoutIds.fragment_dialog_share_wifi_dialog, 35);
    layoutIdMap.put(LayoutIds.fragment_dialog_share_wifi_list, 36);
    layoutIdMap.put(LayoutIds.fragment_dialog_show_image, 37);
    layoutIdMap.put(LayoutIds.fragment_dialog_show_image_with_message, 38);
    layoutIdMap.put(LayoutIds.fragment_dialog_tips, 39);
    layoutIdMap.put(LayoutIds.fragment_ethernet_troubleshooting, 40);
    layoutIdMap.put(LayoutIds.fragment_ethernet_wan, 41);
    // Number 42 belongs to the extender variant of the analysing screen and is built as
    // LoadingBindingImpl, while number 18 is the non-extender layout with its own binding class.
    layoutIdMap.put(LayoutIds.fragment_extender_analyzing_signal, 42);
    layoutIdMap.put(LayoutIds.fragment_extender_connecting, 43);
    layoutIdMap.put(LayoutIds.fragment_extender_dead_zone_handle, 44);
    layoutIdMap.put(LayoutIds.fragment_extender_find_best_location, 45);
    layoutIdMap.put(LayoutIds.fragment_extender_finish_setup, 46);
    layoutIdMap.put(LayoutIds.fragment_extender_install_tips_connect_ethernet, 47);
    layoutIdMap.put(LayoutIds.fragment_extender_install_tips_connect_wps, 48);
    layoutIdMap.put(LayoutIds.fragment_extender_install_tips_package, 49);
    // Number 50 is the last one handled by createBindingForIds1To50, since (50 - 1) / 50 = 0.
    layoutIdMap.put(LayoutIds.fragment_extender_install_tips_select_connect_type, 50);
    // Number 51 starts the second block: (51 - 1) / 50 = 1, so getDataBinder hands it to
    // createBindingForIds51To100.
    layoutIdMap.put(LayoutIds.fragment_extender_install_tips_turn_on, 51);
    layoutIdMap.put(LayoutIds.fragment_extender_install_tips_wait_green, 52);
    layoutIdMap.put(LayoutIds.fragment_extender_lost_connection_trouble_shooting, 53);
    layoutIdMap.put(LayoutIds.fragment_extender_manual_find_model, 54);
    layoutIdMap.put(LayoutIds.fragment_extender_manual_setup_model, 55);
    layoutIdMap.put(LayoutIds.fragment_extender_name_mesh, 56);
    layoutIdMap.put(LayoutIds.fragment_extender_placement_tips, 57);
    layoutIdMap.put(LayoutIds.fragment_extender_power_up_tips, 58);
    layoutIdMap.put(LayoutIds.fragment_extender_reposition, 59);
    layoutIdMap.put(LayoutIds.fragment_extender_reposition_tips, 60);
    layoutIdMap.put(LayoutIds.fragment_extender_scan_qrcode, 61);
    layoutIdMap.put(LayoutIds.fragment_extender_signal_result, 62);
    layoutIdMap.put(LayoutIds.fragment_extender_something_wrong, 63);
    layoutIdMap.put(LayoutIds.fragment_extender_something_wrong_tips, 64);
    layoutIdMap.put(LayoutIds.fragment_extender_troubleshooting_tips, 65);
    layoutIdMap.put(LayoutIds.fragment_f_secure, 66);
    layoutIdMap.put(LayoutIds.fragment_gui_web_view, 67);
    layoutIdMap.put(LayoutIds.fragment_help, 68);
    layoutIdMap.put(LayoutIds.fragment_help_led_tips, 69);
    layoutIdMap.put(LayoutIds.fragment_home, 70);
    layoutIdMap.put(LayoutIds.fragment_install_countdown, 71);
    layoutIdMap.put(LayoutIds.fragment_install_move_5g_modem, 72);
    layoutIdMap.put(LayoutIds.fragment_install_tips_keep_away, 73);
    layoutIdMap.put(LayoutIds.fragment_install_tips_package, 74);
    layoutIdMap.put(LayoutIds.fragment_install_tips_place, 75);
    layoutIdMap.put(LayoutIds.fragment_install_tips_plug_wan_cable, 76);
    layoutIdMap.put(LayoutIds.fragment_install_tips_power, 77);
    layoutIdMap.put(LayoutIds.fragment_install_tips_sim, 78);
    layoutIdMap.put(LayoutIds.fragment_install_tips_steady_state, 79);
    layoutIdMap.put(LayoutIds.fragment_login, 80);
    layoutIdMap.put(LayoutIds.fragment_manual_device_login, 81);
    layoutIdMap.put(LayoutIds.fragment_manual_find_model, 82);
    layoutIdMap.put(LayoutIds.fragment_manual_login_verify, 83);
    layoutIdMap.put(LayoutIds.fragment_manual_setup_model, 84);
    layoutIdMap.put(LayoutIds.fragment_manual_setup_wifi, 85);
    layoutIdMap.put(LayoutIds.fragment_message_add_new, 86);
    layoutIdMap.put(LayoutIds.fragment_message_chat, 87);
    layoutIdMap.put(LayoutIds.fragment_message_list, 88);
    layoutIdMap.put(LayoutIds.fragment_mobile_data, 89);
    layoutIdMap.put(LayoutIds.fragment_more, 90);
    layoutIdMap.put(LayoutIds.fragment_move_5g_modem, 91);
    layoutIdMap.put(LayoutIds.fragment_network, 92);
    layoutIdMap.put(LayoutIds.fragment_network_guest_wifi_isolation, 93);
    layoutIdMap.put(LayoutIds.fragment_network_topology, 94);
    layoutIdMap.put(LayoutIds.fragment_optimize_signal_replace, 95);
    layoutIdMap.put(LayoutIds.fragment_optimize_signal_troubleshooting, 96);
    layoutIdMap.put(LayoutIds.fragment_parental_control, 97);
    layoutIdMap.put(LayoutIds.fragment_parental_control_profile_detail, 98);
    layoutIdMap.put(LayoutIds.fragment_power_monitor, 99);
    // Number 100 is the last of the second block, since (100 - 1) / 50 = 1. Its layout is built as
    // LoginScreenBinding, which is distinct from the extender QR layout at 61.
    layoutIdMap.put(LayoutIds.fragment_scan_qrcode, 100);
    // Number 101 starts the third block: (101 - 1) / 50 = 2.
    layoutIdMap.put(LayoutIds.fragment_scan_target_wifi_ethernet_troubleshooting, 101);
    layoutIdMap.put(LayoutIds.fragment_scan_target_wifi_troubleshooting, 102);
    layoutIdMap.put(LayoutIds.fragment_select_services, 103);
    layoutIdMap.put(LayoutIds.fragment_settings, 104);
    layoutIdMap.put(LayoutIds.fragment_setup_5g_network, 105);
    layoutIdMap.put(LayoutIds.fragment_setup_finish, 106);
    layoutIdMap.put(LayoutIds.fragment_signal_result, 107);
    layoutIdMap.put(LayoutIds.fragment_sim_and_pin, 108);
    layoutIdMap.put(LayoutIds.fragment_sim_change_pin, 109);
    layoutIdMap.put(LayoutIds.fragment_sim_enter_puk, 110);
    layoutIdMap.put(LayoutIds.fragment_sim_exhausted, 111);
    layoutIdMap.put(LayoutIds.fragment_sim_pin_protection, 112);
    layoutIdMap.put(LayoutIds.fragment_sim_unlock_pin, 113);
    layoutIdMap.put(LayoutIds.fragment_speed_test, 114);
    layoutIdMap.put(LayoutIds.fragment_speed_test_history, 115);
    layoutIdMap.put(LayoutIds.fragment_splash, 116);
    layoutIdMap.put(LayoutIds.fragment_start_login, 117);
    layoutIdMap.put(LayoutIds.fragment_trouble_shooting, 118);
    layoutIdMap.put(LayoutIds.fragment_unlock_sim_troubleshooting, 119);
    layoutIdMap.put(LayoutIds.fragment_view_stub, 120);
    layoutIdMap.put(LayoutIds.fragment_welcome, 121);
    layoutIdMap.put(LayoutIds.fragment_wifi_work_flow, 122);
    layoutIdMap.put(LayoutIds.fragment_telvetor_device_all_connected_devices, 123);
    layoutIdMap.put(LayoutIds.fragment_telvetor_device_details, 124);
    layoutIdMap.put(LayoutIds.fragment_telvetor_device_led_lights, 125);
    layoutIdMap.put(LayoutIds.fragment_telvetor_device_list, 126);
    // Number 127 is the highest entry: (127 - 1) / 50 = 2. Numbers up to 150 would still reach the
    // third creator, but 151 would give a block of 3, which getDataBinder does not handle.
    layoutIdMap.put(LayoutIds.fragment_telvetor_device_rename, 127);
  }

  /**
   * Returns a fresh list on each call, holding one newly constructed androidx base-adapters
   * mapper. That list is what this mapper reports to the data binding library as its dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Only this one dependency is declared; any layout id absent from layoutIdMap gets null from
    // this class's getDataBinder.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a single root view. It returns null for a layout this mapper does not know and throws
   * when the root has no tag. Otherwise it returns whatever the chosen creator builds, or the
   * creator's IllegalArgumentException when the tag names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the platform id to the local number used by the case labels. An unmapped id reads
    // 0, skips the whole block and reaches the final null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to this mapper, so an untagged view of an
      // unrelated layout still yields null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag stops here, before any block is chosen. Because of
        // this, the equals checks in the creators never see a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 consecutive local layout ids
      int group = (localizedLayoutId - 1) / 50;
      // Worked numbers: local 29 gives (29 - 1) / 50 = 0, the first helper. Local 75 gives 74 / 50
      // = 1, the second, and 110 gives 109 / 50 = 2, the third. Subtracting 1 first keeps 50 in
      // block 0 and 100 in block 1, matching each helper's case range.
      if (group == 0) {
        return createBindingForIds1To50(component, view, localizedLayoutId, tag);
      }
      // Block 1 covers local numbers 51 to 100, all of which have a case.
      if (group == 1) {
        return createBindingForIds51To100(component, view, localizedLayoutId, tag);
      }
      // Arithmetically, block 2 spans 101 to 150, but only 101 to 127 have cases; any other number
      // in that span would fall out of the third switch and return null.
      if (group == 2) {
        return createBindingForIds101To127(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unmapped layout id and for a block number outside 0 to 2.
    return null;
  }

  /**
   * Expects a local number from 1 to 50 and a non-null tag. Each case calls equals on the string
   * literal, so a tag that is not a String, or a String for another layout, fails the test. The
   * case then throws IllegalArgumentException naming the expected layout and the received tag.
   * Every case body either returns or throws, so no case falls through into the next.
   */
  public final ViewDataBinding createBindingForIds1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // The expected tag is the layout name wrapped as "layout/" + name + "_0". For this name,
        // the last underscore sits at index 36, the index at which getLayoutId cuts the name back
        // out of the tag.
        case  1: {
          if ("layout/adapter_connected_device_list_0".equals(tag)) {
            // Every constructor receives the component and the same root view whose tag was just
            // checked; nothing else from the caller reaches the binding.
            return new AdapterConnectedDeviceListBinding(component, view);
          }
          // The received tag is concatenated into the message, so an unexpected value shows up in
          // the exception text. Throwing here rather than returning null tells the caller that the
          // layout is known but the view does not match it.
          throw new IllegalArgumentException("The tag for adapter_connected_device_list is invalid. Received: " + tag);
        }
        // Case 2 is the adapter row for the device list; number 30 is the fragment layout of the
        // same base name. Each tag literal carries its own prefix, so a fragment root passed with
        // id 2 is rejected.
        case  2: {
          if ("layout/adapter_device_list_0".equals(tag)) {
            return new AdapterDeviceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_device_list is invalid. Received: " + tag);
        }
        // The adapter chat row (3) and the fragment chat screen (87) share the "message_chat"
        // ending but are separate layouts with separate tags and binding classes.
        case  3: {
          if ("layout/adapter_message_chat_0".equals(tag)) {
            return new AdapterMessageChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_message_chat is invalid. Received: " + tag);
        }
        // The adapter message list row (4) and the fragment message list (88) likewise need
        // different tags.
        case  4: {
          if ("layout/adapter_message_list_0".equals(tag)) {
            return new AdapterMessageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_message_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/adapter_parental_control_available_device_list_0".equals(tag)) {
            return new AdapterParentalControlAvailableDeviceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_parental_control_available_device_list is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/adapter_parental_control_device_list_0".equals(tag)) {
            return new AdapterParentalControlDeviceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_parental_control_device_list is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/adapter_parental_control_in_use_device_list_0".equals(tag)) {
            return new AdapterParentalControlInUseDeviceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_parental_control_in_use_device_list is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/adapter_parental_control_profile_list_0".equals(tag)) {
            return new AdapterParentalControlProfileListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_parental_control_profile_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/adapter_parental_control_schedule_list_0".equals(tag)) {
            return new AdapterParentalControlScheduleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_parental_control_schedule_list is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/adapter_share_slide_view_0".equals(tag)) {
            return new SlideShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_share_slide_view is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/adapter_share_wifi_list_0".equals(tag)) {
            return new AdapterShareWifiListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_share_wifi_list is invalid. Received: " + tag);
        }
        // The history row adapter here (12) and the history fragment at 115 are separate layouts;
        // only the exact tag for 12 builds AdapterSpeedTestHistoryBinding.
        case  12: {
          if ("layout/adapter_speed_test_history_0".equals(tag)) {
            return new AdapterSpeedTestHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_speed_test_history is invalid. Received: " + tag);
        }
        // Number 13 is the telvetor adapter row, distinct from the plain adapter device list at 2
        // and from the telvetor fragment list at 126.
        case  13: {
          if ("layout/adapter_telvetor_device_list_0".equals(tag)) {
            return new AdapterTelvetorDeviceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_telvetor_device_list is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/dialog_fragment_parental_control_add_device_0".equals(tag)) {
            return new DialogFragmentParentalControlAddDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_parental_control_add_device is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/dialog_fragment_parental_control_block_schedule_0".equals(tag)) {
            return new DialogFragmentParentalControlBlockScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_parental_control_block_schedule is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        // Number 18 is the non-extender analysing layout; the extender one at 42 uses a different
        // tag and class.
        case  18: {
          if ("layout/fragment_analyzing_signal_0".equals(tag)) {
            return new FragmentAnalyzingSignalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analyzing_signal is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_apn_configuration_0".equals(tag)) {
            return new FragmentApnConfigurationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apn_configuration is invalid. Received: " + tag);
        }
        // Number 20 is the full change-language fragment, and 32 is its dialog layout; 21 is the
        // finish screen. All three have independent tag checks.
        case  20: {
          if ("layout/fragment_change_language_0".equals(tag)) {
            return new FragmentChangeLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_language is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_change_language_finish_0".equals(tag)) {
            return new FragmentChangeLanguageFinishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_language_finish is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_compass_view_0".equals(tag)) {
            return new FragmentCompassViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass_view is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_connect_fail_troubleshooting_0".equals(tag)) {
            return new FragmentConnectFailTroubleshootingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_fail_troubleshooting is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_connect_wifi_network_0".equals(tag)) {
            return new FragmentConnectWifiNetworkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_wifi_network is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_connecting_to_device_0".equals(tag)) {
            return new FragmentConnectingToDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connecting_to_device is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_countdown_loading_0".equals(tag)) {
            return new FragmentCountdownLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_countdown_loading is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_data_roaming_0".equals(tag)) {
            return new FragmentDataRoamingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_roaming is invalid. Received: " + tag);
        }
        // Layout fragment_device_detail is constructed as DeviceDetailBindingImpl, so that class
        // must accept the (component, view) constructor used here.
        case  29: {
          if ("layout/fragment_device_detail_0".equals(tag)) {
            return new DeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_detail is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new FragmentDeviceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        // Number 31 renames a plain device; number 127 is the telvetor rename layout with its own
        // tag.
        case  31: {
          if ("layout/fragment_device_rename_0".equals(tag)) {
            return new FragmentDeviceRenameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_rename is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_dialog_change_language_0".equals(tag)) {
            return new FragmentDialogChangeLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_change_language is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_dialog_normal_0".equals(tag)) {
            return new FragmentDialogNormalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_normal is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_dialog_permission_0".equals(tag)) {
            return new FragmentDialogPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_permission is invalid. Received: " + tag);
        }
        // Numbers 35 and 36 are both share-Wi-Fi dialog layouts. 36 is built as
        // WifiListDialogBinding, and the adapter row at 11 is AdapterShareWifiListBinding; each
        // accepts only its own tag.
        case  35: {
          if ("layout/fragment_dialog_share_wifi_dialog_0".equals(tag)) {
            return new FragmentDialogShareWifiDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_share_wifi_dialog is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_dialog_share_wifi_list_0".equals(tag)) {
            return new WifiListDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_share_wifi_list is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_dialog_show_image_0".equals(tag)) {
            return new FragmentDialogShowImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_show_image is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_dialog_show_image_with_message_0".equals(tag)) {
            return new FragmentDialogShowImageWithMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_show_image_with_message is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_dialog_tips_0".equals(tag)) {
            return new FragmentDialogTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_tips is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_ethernet_troubleshooting_0".equals(tag)) {
            return new FragmentEthernetTroubleshootingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ethernet_troubleshooting is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_ethernet_wan_0".equals(tag)) {
            return new FragmentEthernetWanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ethernet_wan is invalid. Received: " + tag);
        }
        // Local 42 is in block 0 because (42 - 1) / 50 = 0. Its binding class LoadingBindingImpl
        // does not follow the layout name, so search by the case label rather than by class name
        // when tracing it.
        case  42: {
          if ("layout/fragment_extender_analyzing_signal_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_analyzing_signal is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_extender_connecting_0".equals(tag)) {
            return new FragmentExtenderConnectingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_connecting is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_extender_dead_zone_handle_0".equals(tag)) {
            return new FragmentExtenderDeadZoneHandleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_dead_zone_handle is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_extender_find_best_location_0".equals(tag)) {
            return new FragmentExtenderFindBestLocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_find_best_location is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_extender_finish_setup_0".equals(tag)) {
            return new FragmentExtenderFinishSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_finish_setup is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/fragment_extender_install_tips_connect_ethernet_0".equals(tag)) {
            return new FragmentExtenderInstallTipsConnectEthernetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_install_tips_connect_ethernet is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_extender_install_tips_connect_wps_0".equals(tag)) {
            return new FragmentExtenderInstallTipsConnectWpsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_install_tips_connect_wps is invalid. Received: " + tag);
        }
        // The extender package tips layout (49) is built as ConnectionTipsBinding. The
        // non-extender package tips layout at 74 uses FragmentInstallTipsPackageBinding.
        case  49: {
          if ("layout/fragment_extender_install_tips_package_0".equals(tag)) {
            return new ConnectionTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_install_tips_package is invalid. Received: " + tag);
        }
        // The last case of this block: a local number of 51 or more never reaches this switch
        // through getDataBinder.
        case  50: {
          if ("layout/fragment_extender_install_tips_select_connect_type_0".equals(tag)) {
            return new FragmentExtenderInstallTipsSelectConnectTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_install_tips_select_connect_type is invalid. Received: " + tag);
        }
      }
    // Reached only for a local number with no case in 1 to 50. getDataBinder never passes one,
    // since its block 0 spans exactly 1 to 50.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, using the same tag rule as the first block: the exact
   * "layout/<name>_0" string builds the binding, and any other tag throws
   * IllegalArgumentException.
   */
  public final ViewDataBinding createBindingForIds51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Cases 51 to 56 construct classes whose names end in 2. The tag literal, not the class
        // name, is what ties each case to its layout.
        case  51: {
          if ("layout/fragment_extender_install_tips_turn_on_0".equals(tag)) {
            return new FragmentExtenderInstallTipsTurnOnBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_install_tips_turn_on is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_extender_install_tips_wait_green_0".equals(tag)) {
            return new FragmentExtenderInstallTipsWaitGreenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_install_tips_wait_green is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_extender_lost_connection_trouble_shooting_0".equals(tag)) {
            return new FragmentExtenderLostConnectionTroubleShootingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_lost_connection_trouble_shooting is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_extender_manual_find_model_0".equals(tag)) {
            return new FragmentExtenderManualFindModelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_manual_find_model is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_extender_manual_setup_model_0".equals(tag)) {
            return new FragmentExtenderManualSetupModelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_manual_setup_model is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_extender_name_mesh_0".equals(tag)) {
            return new FragmentExtenderNameMeshBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_name_mesh is invalid. Received: " + tag);
        }
        // Number 57 is built as IntroPagerBinding, a class name unrelated to the placement-tips
        // layout name; its constructor must still take (component, view).
        case  57: {
          if ("layout/fragment_extender_placement_tips_0".equals(tag)) {
            return new IntroPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_placement_tips is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_extender_power_up_tips_0".equals(tag)) {
            return new FragmentExtenderPowerUpTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_power_up_tips is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_extender_reposition_0".equals(tag)) {
            return new FragmentExtenderRepositionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_reposition is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_extender_reposition_tips_0".equals(tag)) {
            return new FragmentExtenderRepositionTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_reposition_tips is invalid. Received: " + tag);
        }
        // The extender QR layout (61) and the plain QR layout (100) have different tags and
        // different binding classes.
        case  61: {
          if ("layout/fragment_extender_scan_qrcode_0".equals(tag)) {
            return new FragmentExtenderScanQrcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_scan_qrcode is invalid. Received: " + tag);
        }
        // Number 62 is built as SignalResultBinding, whereas the non-extender signal result at 107
        // is FragmentSignalResultBinding.
        case  62: {
          if ("layout/fragment_extender_signal_result_0".equals(tag)) {
            return new SignalResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_signal_result is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_extender_something_wrong_0".equals(tag)) {
            return new FragmentExtenderSomethingWrongBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_something_wrong is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/fragment_extender_something_wrong_tips_0".equals(tag)) {
            return new FragmentExtenderSomethingWrongTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_something_wrong_tips is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/fragment_extender_troubleshooting_tips_0".equals(tag)) {
            return new FragmentExtenderTroubleshootingTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extender_troubleshooting_tips is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/fragment_f_secure_0".equals(tag)) {
            return new FragmentFSecureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_f_secure is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/fragment_gui_web_view_0".equals(tag)) {
            return new FragmentGuiWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gui_web_view is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/fragment_help_led_tips_0".equals(tag)) {
            return new FragmentHelpLedTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_led_tips is invalid. Received: " + tag);
        }
        // Worked tag: in "layout/fragment_home_0", the last '_' is at index 20, so getLayoutId
        // takes substring(7, 20) = "fragment_home". Only this exact tag builds
        // HomeFragmentBinding2.
        case  70: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/fragment_install_countdown_0".equals(tag)) {
            return new FragmentInstallCountdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install_countdown is invalid. Received: " + tag);
        }
        // The install variant (72) and the plain variant (91) of the move-5g-modem layout are
        // separate entries; the underscores inside "5g_modem" do not matter to getLayoutId because
        // only the last underscore is cut.
        case  72: {
          if ("layout/fragment_install_move_5g_modem_0".equals(tag)) {
            return new FragmentInstallMove5gModemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install_move_5g_modem is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/fragment_install_tips_keep_away_0".equals(tag)) {
            return new FragmentInstallTipsKeepAwayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install_tips_keep_away is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/fragment_install_tips_package_0".equals(tag)) {
            return new FragmentInstallTipsPackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install_tips_package is invalid. Received: " + tag);
        }
        // Number 75 is built as InstallTipsBinding, while its neighbours in the install-tips
        // series keep the Fragment...Binding naming.
        case  75: {
          if ("layout/fragment_install_tips_place_0".equals(tag)) {
            return new InstallTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install_tips_place is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/fragment_install_tips_plug_wan_cable_0".equals(tag)) {
            return new FragmentInstallTipsPlugWanCableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install_tips_plug_wan_cable is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/fragment_install_tips_power_0".equals(tag)) {
            return new FragmentInstallTipsPowerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install_tips_power is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/fragment_install_tips_sim_0".equals(tag)) {
            return new FragmentInstallTipsSimBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install_tips_sim is invalid. Received: " + tag);
        }
        // Number 79 is built as StatusContentBinding.
        case  79: {
          if ("layout/fragment_install_tips_steady_state_0".equals(tag)) {
            return new StatusContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install_tips_steady_state is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/fragment_manual_device_login_0".equals(tag)) {
            return new FragmentManualDeviceLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_device_login is invalid. Received: " + tag);
        }
        // The plain model-finding layout (82) and the extender one (54) differ only by the
        // "extender_" part of the tag; the same holds for 84 and 55.
        case  82: {
          if ("layout/fragment_manual_find_model_0".equals(tag)) {
            return new FragmentManualFindModelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_find_model is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/fragment_manual_login_verify_0".equals(tag)) {
            return new FragmentManualLoginVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_login_verify is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/fragment_manual_setup_model_0".equals(tag)) {
            return new FragmentManualSetupModelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_setup_model is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/fragment_manual_setup_wifi_0".equals(tag)) {
            return new FragmentManualSetupWifiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_setup_wifi is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/fragment_message_add_new_0".equals(tag)) {
            return new FragmentMessageAddNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_add_new is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/fragment_message_chat_0".equals(tag)) {
            return new FragmentMessageChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_chat is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/fragment_mobile_data_0".equals(tag)) {
            return new FragmentMobileDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_data is invalid. Received: " + tag);
        }
        // Number 90 is built as MoreMenuBinding.
        case  90: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new MoreMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/fragment_move_5g_modem_0".equals(tag)) {
            return new FragmentMove5gModemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_5g_modem is invalid. Received: " + tag);
        }
        // Number 92 is built as NetworkWifiSettingsBindingImpl, while the other network layouts at
        // 93 and 94 use Fragment...Binding classes.
        case  92: {
          if ("layout/fragment_network_0".equals(tag)) {
            return new NetworkWifiSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_network is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/fragment_network_guest_wifi_isolation_0".equals(tag)) {
            return new FragmentNetworkGuestWifiIsolationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_network_guest_wifi_isolation is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/fragment_network_topology_0".equals(tag)) {
            return new FragmentNetworkTopologyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_network_topology is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/fragment_optimize_signal_replace_0".equals(tag)) {
            return new FragmentOptimizeSignalReplaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_optimize_signal_replace is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/fragment_optimize_signal_troubleshooting_0".equals(tag)) {
            return new FragmentOptimizeSignalTroubleshootingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_optimize_signal_troubleshooting is invalid. Received: " + tag);
        }
        // Number 97 is built as ParentalControlFragmentBinding, and its profile detail at 98 keeps
        // the Fragment...Binding pattern.
        case  97: {
          if ("layout/fragment_parental_control_0".equals(tag)) {
            return new ParentalControlFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parental_control is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/fragment_parental_control_profile_detail_0".equals(tag)) {
            return new FragmentParentalControlProfileDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parental_control_profile_detail is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/fragment_power_monitor_0".equals(tag)) {
            return new FragmentPowerMonitorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_power_monitor is invalid. Received: " + tag);
        }
        // Local 100 is the last of this block: (100 - 1) / 50 = 1. Its binding class is
        // LoginScreenBinding even though the layout name mentions a QR code.
        case  100: {
          if ("layout/fragment_scan_qrcode_0".equals(tag)) {
            return new LoginScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_qrcode is invalid. Received: " + tag);
        }
      }
    // Reached only for a local number with no case in 51 to 100, which getDataBinder does not pass
    // here.
    return null;
  }

  /**
   * Handles local numbers 101 to 127. The switch has no cases from 128 to 150, so a number added
   * there without a case returns null from this method.
   */
  public final ViewDataBinding createBindingForIds101To127(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  101: {
          if ("layout/fragment_scan_target_wifi_ethernet_troubleshooting_0".equals(tag)) {
            return new FragmentScanTargetWifiEthernetTroubleshootingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_target_wifi_ethernet_troubleshooting is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/fragment_scan_target_wifi_troubleshooting_0".equals(tag)) {
            return new FragmentScanTargetWifiTroubleshootingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_target_wifi_troubleshooting is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/fragment_select_services_0".equals(tag)) {
            return new FragmentSelectServicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_services is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/fragment_setup_5g_network_0".equals(tag)) {
            return new FragmentSetup5gNetworkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_5g_network is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/fragment_setup_finish_0".equals(tag)) {
            return new FragmentSetupFinishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_finish is invalid. Received: " + tag);
        }
        // Number 107 is the non-extender signal result layout, distinct from 62.
        case  107: {
          if ("layout/fragment_signal_result_0".equals(tag)) {
            return new FragmentSignalResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signal_result is invalid. Received: " + tag);
        }
        // Numbers 108 to 113 are the SIM layouts. Two of them use class names unlike their layout
        // names: 110 is PinPukBindingImpl and 113 is PinEntryBinding.
        case  108: {
          if ("layout/fragment_sim_and_pin_0".equals(tag)) {
            return new FragmentSimAndPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sim_and_pin is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/fragment_sim_change_pin_0".equals(tag)) {
            return new FragmentSimChangePinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sim_change_pin is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/fragment_sim_enter_puk_0".equals(tag)) {
            return new PinPukBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sim_enter_puk is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/fragment_sim_exhausted_0".equals(tag)) {
            return new FragmentSimExhaustedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sim_exhausted is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/fragment_sim_pin_protection_0".equals(tag)) {
            return new FragmentSimPinProtectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sim_pin_protection is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/fragment_sim_unlock_pin_0".equals(tag)) {
            return new PinEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sim_unlock_pin is invalid. Received: " + tag);
        }
        // Number 114 is built as SpeedTestBinding; the history screen at 115 keeps the
        // Fragment...Binding name.
        case  114: {
          if ("layout/fragment_speed_test_0".equals(tag)) {
            return new SpeedTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_test is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/fragment_speed_test_history_0".equals(tag)) {
            return new FragmentSpeedTestHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_test_history is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/fragment_start_login_0".equals(tag)) {
            return new FragmentStartLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_login is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/fragment_trouble_shooting_0".equals(tag)) {
            return new FragmentTroubleShootingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trouble_shooting is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/fragment_unlock_sim_troubleshooting_0".equals(tag)) {
            return new FragmentUnlockSimTroubleshootingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unlock_sim_troubleshooting is invalid. Received: " + tag);
        }
        // Number 120 is built as FragmentViewStubBinding2, and 122 is
        // FragmentWifiWorkFlowBinding2; both class names carry a trailing 2 that their layout
        // names lack.
        case  120: {
          if ("layout/fragment_view_stub_0".equals(tag)) {
            return new FragmentViewStubBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_stub is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/fragment_wifi_work_flow_0".equals(tag)) {
            return new FragmentWifiWorkFlowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_work_flow is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/fragment_telvetor_device_all_connected_devices_0".equals(tag)) {
            return new FragmentTelvetorDeviceAllConnectedDevicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_telvetor_device_all_connected_devices is invalid. Received: " + tag);
        }
        // The layout name here ends in "details", unlike fragment_device_detail at 29, and the tag
        // must match that spelling exactly to build TelvetorDeviceDetailBindingImpl.
        case  124: {
          if ("layout/fragment_telvetor_device_details_0".equals(tag)) {
            return new TelvetorDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_telvetor_device_details is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/fragment_telvetor_device_led_lights_0".equals(tag)) {
            return new FragmentTelvetorDeviceLedLightsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_telvetor_device_led_lights is invalid. Received: " + tag);
        }
        // Number 126 is built as DeviceListBindingImpl, separate from FragmentDeviceListBinding at
        // 30.
        case  126: {
          if ("layout/fragment_telvetor_device_list_0".equals(tag)) {
            return new DeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_telvetor_device_list is invalid. Received: " + tag);
        }
        // The highest case, 127; adding a layout beyond it means a new map entry, a new case in
        // this switch while the number stays at or below 150, and a new block branch above that.
        case  127: {
          if ("layout/fragment_telvetor_device_rename_0".equals(tag)) {
            return new FragmentTelvetorDeviceRenameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_telvetor_device_rename is invalid. Received: " + tag);
        }
      }
    // Reached only for a local number from 101 to 150 that has no case here.
    return null;
  }

  /**
   * The multi-root overload takes its tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the map is read, so views[0] below cannot be out
    // of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view overload: an unmapped layout reads 0 and goes
    // straight to the null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws, matching the single-view overload's
        // message.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * The layout id for a root tag "layout/<name>_0", or 0 for a tag of no layout in the build.
   */
  @Override
  public int getLayoutId(String tag) {
    // startsWith fixes the name's start at index 7, the length of "layout/". lastIndexOf('_')
    // gives -1 when there is no underscore, and the < 7 test rejects that, so the substring end is
    // never before its start. A null tag is checked first, so the other two calls never run on
    // null.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
      return 0;
    }
    try {
      // The name is the text between "layout/" and the last underscore, which drops the "_0"
      // suffix. For "layout/fragment_splash_0" the last '_' is at 22, so the name is
      // "fragment_splash". getField finds only public fields, and getInt(null) reads the static
      // value, which is the platform id that layoutIdMap is keyed on, not the local number.
      return LayoutIds.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException and IllegalAccessException both extend ReflectiveOperationException.
      // A well-formed tag naming no public LayoutIds field therefore maps to 0, the same result as
      // a badly formed tag.
      return 0;
    }
  }

  /**
   * The name of a data-binding variable id (BR), or null for an id no layout declares.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // BR._all is compared first; the name returned for it is "_all".
    if (localId == BR._all) {
      return "_all";
    }
    // Only BR.viewModel is recognised besides _all; every other id, including ones only another
    // mapper uses, gives null from this mapper.
    return localId == BR.viewModel ? "viewModel" : null;
  }
}
