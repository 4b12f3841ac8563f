package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_extender_scan_qrcode: its root only (no variables), as the scan-target-Wi-Fi
 * troubleshooting's. No screen class of the code inflates the layout (the extender QR destination
 * has none), so it is the root with its tag.
 */
public class FragmentExtenderScanQrcodeBinding extends FragmentScanTargetWifiTroubleshootingBinding {
    public FragmentExtenderScanQrcodeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
