package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_scan_target_wifi_ethernet_troubleshooting: its root only (no variables), as
 * the scan-target-Wi-Fi troubleshooting's. No screen class of the code inflates the layout, so it
 * is the root with its tag.
 */
public class FragmentScanTargetWifiEthernetTroubleshootingBinding extends FragmentScanTargetWifiTroubleshootingBinding {
    public FragmentScanTargetWifiEthernetTroubleshootingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
