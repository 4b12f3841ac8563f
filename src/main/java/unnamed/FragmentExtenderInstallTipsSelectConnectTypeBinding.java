package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_extender_install_tips_select_connect_type: its root only (no variables), as
 * the scan-target-Wi-Fi troubleshooting's. No screen class of the code inflates the layout (the
 * extender select-connect-type destination has none), so it is the root with its tag.
 */
public class FragmentExtenderInstallTipsSelectConnectTypeBinding extends FragmentScanTargetWifiTroubleshootingBinding {
    public FragmentExtenderInstallTipsSelectConnectTypeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
