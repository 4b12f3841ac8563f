package unnamed;

import com.telvetor.zyxelone.R;

/**
 * The layouts under the name the code reads them by: R.layout's numbers, one field for each
 * layout in the build.
 */
public final class LayoutIds {
    public static int activity_main = R.layout.activity_main;
    public static int adapter_share_wifi_list = R.layout.adapter_share_wifi_list;
    public static int dialog_loading = R.layout.dialog_loading;
    public static int dialog_message = R.layout.dialog_message;
    public static int fragment_connecting_to_device = R.layout.fragment_connecting_to_device;
    public static int fragment_dialog_change_language = R.layout.fragment_dialog_change_language;
    public static int fragment_dialog_normal = R.layout.fragment_dialog_normal;
    public static int fragment_dialog_permission = R.layout.fragment_dialog_permission;
    public static int fragment_dialog_share_wifi_dialog = R.layout.fragment_dialog_share_wifi_dialog;
    public static int fragment_dialog_share_wifi_list = R.layout.fragment_dialog_share_wifi_list;
    public static int fragment_dialog_show_image = R.layout.fragment_dialog_show_image;
    public static int fragment_dialog_show_image_with_message = R.layout.fragment_dialog_show_image_with_message;
    public static int fragment_dialog_tips = R.layout.fragment_dialog_tips;
    public static int fragment_login = R.layout.fragment_login;
    public static int fragment_splash = R.layout.fragment_splash;
    public static int fragment_trouble_shooting = R.layout.fragment_trouble_shooting;
    public static int fragment_view_stub = R.layout.fragment_view_stub;
    public static int fragment_welcome = R.layout.fragment_welcome;

    private LayoutIds() {
    }
}
