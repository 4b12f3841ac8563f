package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_manual_setup_wifi: the same views as the manual login (Wi-Fi name and
 * password inputs).
 */
public class FragmentManualSetupWifiBinding extends FragmentManualDeviceLoginBinding {
    public FragmentManualSetupWifiBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
