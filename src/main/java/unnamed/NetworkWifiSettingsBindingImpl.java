/*
 * Keeps the Wi-Fi settings screen's views in step with a NetworkViewModel. It locates the layout's
 * views once, then watches twelve observable fields of the view model and pushes their values into
 * switches, text fields, visibility and alpha. A field change or a new view model only sets bits
 * in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and
 * clears those bits, computes new values for the blocks whose bits are set, then applies them to
 * the views. Bit 12 (view model replaced) and bit 13 (invalidateAll) are in every block's mask, so
 * either one refreshes every bound view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telvetor.zyxelone.BR;

import com.telvetor.zyxelone.model.data.common.WiFiInfo;
import com.telvetor.zyxelone.viewModel.network.NetworkViewModel;

/**
 * Supplies the binding logic for NetworkWifiSettingsBinding; the superclass holds the typed view
 * fields and mViewModel, which this class fills in the constructor and reads in executeBindings.
 */
public class NetworkWifiSettingsBindingImpl extends NetworkWifiSettingsBinding  {

    /**
     * Maps layout ids of views that carry no binding expression to their slot in the bindings
     * array. Slots 33 to 129 come from this table, while slots 0 to 32 are views that carry
     * expressions and are found by their tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads. Each slot number here must match the cast applied to
        // that slot in the three-argument constructor, or a view lands in the wrong field or fails
        // its cast.
        sViewsWithIds = new SparseIntArray();
        // Slot 33 is the first one after the tagged views 0 to 32, and the numbering runs without
        // gaps up to 129, which is why mapBindings is asked for 130 slots.
        sViewsWithIds.put(R.id.layout_status_bar, 33);
        sViewsWithIds.put(R.id.startGuideline, 34);
        sViewsWithIds.put(R.id.endGuideline, 35);
        sViewsWithIds.put(R.id.img_back, 36);
        sViewsWithIds.put(R.id.txt_title, 37);
        sViewsWithIds.put(R.id.img_search, 38);
        sViewsWithIds.put(R.id.btn_main_wifi_type, 39);
        sViewsWithIds.put(R.id.btn_guest_wifi_type, 40);
        sViewsWithIds.put(R.id.network_scroll_view, 41);
        sViewsWithIds.put(R.id.layout_wifi_area, 42);
        sViewsWithIds.put(R.id.layout_share_wifi, 43);
        sViewsWithIds.put(R.id.txt_network_share, 44);
        sViewsWithIds.put(R.id.img_network_share, 45);
        sViewsWithIds.put(R.id.divider_below_share, 46);
        sViewsWithIds.put(R.id.layout_main_wifi_area, 47);
        sViewsWithIds.put(R.id.txt_title_main_wifi_24g_ssid, 48);
        sViewsWithIds.put(R.id.txt_layout_main_wifi_ssid_24g, 49);
        sViewsWithIds.put(R.id.txt_title_main_wifi_24g_pwd, 50);
        sViewsWithIds.put(R.id.txt_layout_main_wifi_pwd_24g, 51);
        sViewsWithIds.put(R.id.txt_main_wifi_24g_pwd_rule, 52);
        sViewsWithIds.put(R.id.layout_main_wifi_24g_pwd_rule_63digits, 53);
        sViewsWithIds.put(R.id.checkbox_main_wifi_24g_pwd_rule_63digits, 54);
        sViewsWithIds.put(R.id.checkbox_main_wifi_24g_pwd_rule_upper, 55);
        sViewsWithIds.put(R.id.checkbox_main_wifi_24g_pwd_rule_numbers, 56);
        sViewsWithIds.put(R.id.checkbox_main_wifi_24g_pwd_rule_chars, 57);
        sViewsWithIds.put(R.id.layout_main_wifi_24g_pwd_rule_64digits, 58);
        sViewsWithIds.put(R.id.checkbox_main_wifi_24g_pwd_rule_64digits, 59);
        sViewsWithIds.put(R.id.divider_above_5g, 60);
        sViewsWithIds.put(R.id.divider_below_5g, 61);
        sViewsWithIds.put(R.id.txt_main_wifi_5g_ssid, 62);
        sViewsWithIds.put(R.id.txt_layout_main_wifi_ssid_5g, 63);
        sViewsWithIds.put(R.id.txt_title_main_wifi_5g_pwd, 64);
        sViewsWithIds.put(R.id.txt_layout_main_wifi_pwd_5g, 65);
        sViewsWithIds.put(R.id.txt_main_wifi_5g_pwd_rule, 66);
        sViewsWithIds.put(R.id.layout_main_wifi_5g_pwd_rule_63digits, 67);
        sViewsWithIds.put(R.id.checkbox_main_wifi_5g_pwd_rule_63digits, 68);
        sViewsWithIds.put(R.id.checkbox_main_wifi_5g_pwd_rule_upper, 69);
        sViewsWithIds.put(R.id.checkbox_main_wifi_5g_pwd_rule_numbers, 70);
        sViewsWithIds.put(R.id.checkbox_main_wifi_5g_pwd_rule_chars, 71);
        sViewsWithIds.put(R.id.layout_main_wifi_5g_pwd_rule_64digits, 72);
        sViewsWithIds.put(R.id.checkbox_main_wifi_5g_pwd_rule_64digits, 73);
        sViewsWithIds.put(R.id.txt_main_wifi_one_ssid_ssid, 74);
        sViewsWithIds.put(R.id.txt_layout_main_wifi_ssid_one_ssid, 75);
        sViewsWithIds.put(R.id.txt_title_main_wifi_one_ssid_pwd, 76);
        sViewsWithIds.put(R.id.txt_layout_main_wifi_pwd_one_ssid, 77);
        sViewsWithIds.put(R.id.txt_main_wifi_one_ssid_pwd_rule, 78);
        sViewsWithIds.put(R.id.layout_main_wifi_one_ssid_pwd_rule_63digits, 79);
        sViewsWithIds.put(R.id.checkbox_main_wifi_one_ssid_pwd_rule_63digits, 80);
        sViewsWithIds.put(R.id.checkbox_main_wifi_one_ssid_pwd_rule_upper, 81);
        sViewsWithIds.put(R.id.checkbox_main_wifi_one_ssid_pwd_rule_numbers, 82);
        sViewsWithIds.put(R.id.checkbox_main_wifi_one_ssid_pwd_rule_chars, 83);
        sViewsWithIds.put(R.id.layout_main_wifi_one_ssid_pwd_rule_64digits, 84);
        sViewsWithIds.put(R.id.checkbox_main_wifi_one_ssid_pwd_rule_64digits, 85);
        sViewsWithIds.put(R.id.layout_guest_wifi_area, 86);
        sViewsWithIds.put(R.id.divider_above_5g_area, 87);
        sViewsWithIds.put(R.id.txt_title_guest_wifi_24g_ssid, 88);
        sViewsWithIds.put(R.id.txt_layout_guest_wifi_ssid_24g, 89);
        sViewsWithIds.put(R.id.txt_title_guest_wifi_24g_pwd, 90);
        sViewsWithIds.put(R.id.txt_layout_guest_wifi_pwd_24g, 91);
        sViewsWithIds.put(R.id.txt_guest_wifi_24g_pwd_rule, 92);
        sViewsWithIds.put(R.id.layout_guest_wifi_24g_pwd_rule_63digits, 93);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_24g_pwd_rule_63digits, 94);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_24g_pwd_rule_upper, 95);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_24g_pwd_rule_numbers, 96);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_24g_pwd_rule_chars, 97);
        sViewsWithIds.put(R.id.layout_guest_wifi_24g_pwd_rule_64digits, 98);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_24g_pwd_rule_64digits, 99);
        sViewsWithIds.put(R.id.divider_above_guest_5g, 100);
        sViewsWithIds.put(R.id.divider_below_guest_5g, 101);
        sViewsWithIds.put(R.id.txt_title_guest_wifi_5g_ssid, 102);
        sViewsWithIds.put(R.id.txt_layout_guest_wifi_ssid_5g, 103);
        sViewsWithIds.put(R.id.txt_title_guest_wifi_5g_pwd, 104);
        sViewsWithIds.put(R.id.txt_layout_guest_wifi_pwd_5g, 105);
        sViewsWithIds.put(R.id.txt_guest_wifi_5g_pwd_rule, 106);
        sViewsWithIds.put(R.id.layout_guest_wifi_5g_pwd_rule_63digits, 107);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_5g_pwd_rule_63digits, 108);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_5g_pwd_rule_upper, 109);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_5g_pwd_rule_numbers, 110);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_5g_pwd_rule_chars, 111);
        sViewsWithIds.put(R.id.layout_guest_wifi_5g_pwd_rule_64digits, 112);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_5g_pwd_rule_64digits, 113);
        sViewsWithIds.put(R.id.txt_title_guest_wifi_one_ssid_ssid, 114);
        sViewsWithIds.put(R.id.txt_layout_guest_wifi_ssid_one_ssid, 115);
        sViewsWithIds.put(R.id.txt_title_guest_wifi_one_ssid_pwd, 116);
        sViewsWithIds.put(R.id.txt_layout_guest_wifi_pwd_one_ssid, 117);
        sViewsWithIds.put(R.id.txt_guest_wifi_one_ssid_pwd_rule, 118);
        sViewsWithIds.put(R.id.layout_guest_wifi_one_ssid_pwd_rule_63digits, 119);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_one_ssid_pwd_rule_63digits, 120);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_one_ssid_pwd_rule_upper, 121);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_one_ssid_pwd_rule_numbers, 122);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_one_ssid_pwd_rule_chars, 123);
        sViewsWithIds.put(R.id.layout_guest_wifi_one_ssid_pwd_rule_64digits, 124);
        sViewsWithIds.put(R.id.checkbox_guest_wifi_one_ssid_pwd_rule_64digits, 125);
        sViewsWithIds.put(R.id.txt_title_guest_wifi_isolation, 126);
        sViewsWithIds.put(R.id.img_next, 127);
        // The last two slots, 128 and 129, hold the save and cancel buttons; they appear in the
        // superclass call as its fourth and first view arguments.
        sViewsWithIds.put(R.id.btn_save, 128);
        sViewsWithIds.put(R.id.btn_cancel, 129);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Inflation entry point. mapBindings walks the root's view tree and returns an array of 130
     * slots, filled by tag for slots 0 to 32 and through sViewsWithIds for the rest; the
     * three-argument constructor then unpacks that array.
     */
    public NetworkWifiSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 130, null, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into the superclass's typed view fields. Each cast must agree with
     * the view's type in the layout, otherwise a ClassCastException is thrown here while the
     * binding is built.
     */
    public NetworkWifiSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 12 is the number of observable local fields this binding tracks, matching
        // local ids 0 to 11 in onFieldChange and in the updateRegistration calls. The views that
        // follow are in the superclass constructor's parameter order, not in slot order: for
        // example, the first argument is slot 129 and the fourth is slot 128.
        super(bindingComponent, root, 12
            , (android.widget.Button) bindings[129]
            , (com.google.android.material.button.MaterialButton) bindings[40]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (android.widget.Button) bindings[128]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[94]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[99]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[97]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[96]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[95]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[108]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[113]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[111]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[110]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[109]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[120]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[125]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[123]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[122]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[121]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[54]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[59]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[57]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[56]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[55]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[68]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[73]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[71]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[70]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[69]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[80]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[85]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[83]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[82]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[81]
            , (com.google.android.material.divider.MaterialDivider) bindings[60]
            , (com.google.android.material.divider.MaterialDivider) bindings[87]
            , (com.google.android.material.divider.MaterialDivider) bindings[100]
            , (com.google.android.material.divider.MaterialDivider) bindings[6]
            , (com.google.android.material.divider.MaterialDivider) bindings[61]
            , (com.google.android.material.divider.MaterialDivider) bindings[101]
            , (com.google.android.material.divider.MaterialDivider) bindings[3]
            , (com.google.android.material.divider.MaterialDivider) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[127]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[112]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[119]
            , (android.widget.LinearLayout) bindings[124]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.ScrollView) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.Switch) bindings[20]
            , (android.widget.Switch) bindings[25]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[91]
            , (com.google.android.material.textfield.TextInputLayout) bindings[105]
            , (com.google.android.material.textfield.TextInputLayout) bindings[117]
            , (com.google.android.material.textfield.TextInputLayout) bindings[89]
            , (com.google.android.material.textfield.TextInputLayout) bindings[103]
            , (com.google.android.material.textfield.TextInputLayout) bindings[115]
            , (com.google.android.material.textfield.TextInputLayout) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[65]
            , (com.google.android.material.textfield.TextInputLayout) bindings[77]
            , (com.google.android.material.textfield.TextInputLayout) bindings[49]
            , (com.google.android.material.textfield.TextInputLayout) bindings[63]
            , (com.google.android.material.textfield.TextInputLayout) bindings[75]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[76]
            );
        // Each view that was found by its tag has that tag cleared, so the marker used to locate
        // it does not stay on the view for other code to read.
        this.dividerAboveMainWifi5g.setTag(null);
        this.dividerBelowOneSsid.setTag(null);
        this.groupMainWifi24g.setTag(null);
        this.guestWifiPwd24g.setTag(null);
        this.guestWifiPwd5g.setTag(null);
        this.guestWifiPwdOneSsid.setTag(null);
        this.guestWifiSsid24g.setTag(null);
        this.guestWifiSsid5g.setTag(null);
        this.guestWifiSsidOneSsid.setTag(null);
        this.layoutGuestWifi24g.setTag(null);
        this.layoutGuestWifi5g.setTag(null);
        this.layoutGuestWifiIsolation.setTag(null);
        this.layoutGuestWifiOneSsid.setTag(null);
        this.layoutMainWifi24g.setTag(null);
        this.layoutMainWifi5g.setTag(null);
        this.layoutMainWifiOneSsid.setTag(null);
        this.mainWifiPwd24g.setTag(null);
        this.mainWifiPwd5g.setTag(null);
        this.mainWifiPwdOneSsid.setTag(null);
        this.mainWifiSsid24g.setTag(null);
        this.mainWifiSsid5g.setTag(null);
        this.mainWifiSsidOneSsid.setTag(null);
        // Slot 0 is the layout root. It is kept only here, as mboundView0, and is not among the
        // superclass arguments.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchGuestWifi24g.setTag(null);
        this.switchGuestWifi5g.setTag(null);
        this.switchMainOneSsid.setTag(null);
        this.switchMainWifi24g.setTag(null);
        this.switchMainWifi5g.setTag(null);
        this.txtLabelOneSsid.setTag(null);
        this.txtSwitchMainWifi5g.setTag(null);
        this.txtTitleGuestWifi24g.setTag(null);
        this.txtTitleGuestWifi5g.setTag(null);
        this.txtTitleMainWifi24g.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // mDirtyFlags starts at -1, so every bit is set; invalidateAll replaces that with bit 13
        // and schedules the first executeBindings. Without this call the views would keep their
        // layout defaults until some field changed.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x2000 (bit 13) instead of OR-ing into them. This loses
     * nothing, because every compute and apply block in executeBindings tests a mask that includes
     * 0x2000, so the next pass recomputes and applies all values anyway.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class goes through this lock, because
        // field-change handlers and setViewModel may update the same bits while a pass is taking
        // them.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings rather than running it here. Bits set by several changes
        // before the pass starts accumulate, so they are handled in a single pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. Bits are cleared only at the start of
     * executeBindings, so this stays true from a change until that pass begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when mDirtyFlags is 0, that is, no change is waiting to be bound.
        return false;
    }

    /**
     * Stores the new view model, then sets bit 12 (0x1000). Every block's mask includes that bit,
     * so the next pass re-reads all twelve fields from the new model and moves the listeners onto
     * them. Null is accepted: then every field reads as null, so visibility values become GONE,
     * texts null, switches unchecked, the EasyMesh alpha 1f, and the two negated alphas 0.25f.
     */
    @Override
    public void setViewModel(NetworkViewModel ViewModel) {
        // Written before the lock is taken. executeBindings copies mViewModel into a local once,
        // so a single pass works from one model even if this setter runs again meanwhile.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Listeners of this binding receive property id BR.viewModel for this change.
        notifyPropertyChanged(BR.viewModel);
        // Requests the pass that applies bit 12; until that pass runs, the views still show values
        // from the previous model.
        super.requestRebind();
    }

    /**
     * Generic setter for callers that only know the variable id. Only BR.viewModel is accepted,
     * and the value is cast to NetworkViewModel, so a value of another type throws
     * ClassCastException. Any other id returns false, telling the caller this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((NetworkViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Called when one of the registered observables reports a change. localFieldId is the slot
     * passed to updateRegistration in executeBindings (0 to 11), so these case numbers and those
     * slots must stay in agreement. Every slot holds an ObservableField, hence the unchecked
     * casts.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((ObservableField) object, fieldId);
            case 1 :
                return onChangeField1((ObservableField) object, fieldId);
            case 2 :
                return onChangeField2((ObservableField) object, fieldId);
            case 3 :
                return onChangeField3((ObservableField) object, fieldId);
            case 4 :
                return onChangeField4((ObservableField) object, fieldId);
            case 5 :
                return onChangeField5((ObservableField) object, fieldId);
            case 6 :
                return onChangeField6((ObservableField) object, fieldId);
            case 7 :
                return onChangeField7((ObservableField) object, fieldId);
            case 8 :
                return onChangeField8((ObservableField) object, fieldId);
            case 9 :
                return onChangeField9((ObservableField) object, fieldId);
            case 10 :
                return onChangeField10((ObservableField) object, fieldId);
            case 11 :
                return onChangeField11((ObservableField) object, fieldId);
        }
        // An id outside 0 to 11 returns false, so no rebind is requested for it.
        return false;
    }
    /**
     * Property id 0 is what ObservableField reports when its whole value is set. Only that id sets
     * this field's bit, bit 0 (0x1), and returns true, which tells the base class to schedule a
     * rebind. Any other id is ignored and returns false. The handlers for slots 1 to 11 follow the
     * same pattern with bits 0x2 to 0x800.
     */
    public final boolean onChangeField0(ObservableField ViewModelGuestWifi5GSsidVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) covers the whole WiFiInfo value, so setting a new one refreshes all SSID and
     * password texts, the three main switches, the isolation row and the EasyMesh alpha together.
     * Only the field is observed, not the WiFiInfo object inside it, so only setting a new value
     * into the field triggers this.
     */
    public final boolean onChangeField1(ObservableField ViewModelWifiInfoField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) is for the field returned by getHideOneSsid; it drives the visibility of
     * layoutGuestWifiOneSsid, which is VISIBLE when the value is true.
     */
    public final boolean onChangeField2(ObservableField ViewModelHideOneSsid2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) is for MainWifi24GEnabled; it drives the alpha of switchGuestWifi24g and
     * txtTitleGuestWifi24g.
     */
    public final boolean onChangeField3(ObservableField ViewModelMainWifi24GEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) is for oneSsidEnabled; it drives the visibility of layoutMainWifiOneSsid.
     */
    public final boolean onChangeField4(ObservableField ViewModelOneSsidEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) is for wifi5GEnabled; it drives the checked state of switchGuestWifi5g.
     */
    public final boolean onChangeField5(ObservableField ViewModelWifi5GEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) is for MainWifi5GEnabled; it drives the alpha of switchGuestWifi5g and
     * txtTitleGuestWifi5g.
     */
    public final boolean onChangeField6(ObservableField ViewModelMainWifi5GEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) is for showAdvancedWifi; it drives the visibility of dividerBelowOneSsid,
     * switchMainOneSsid and txtLabelOneSsid.
     */
    public final boolean onChangeField7(ObservableField ViewModelShowAdvancedWifi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) is for MainWifi5GSsidVisible; it drives the visibility of
     * dividerAboveMainWifi5g and of layoutGuestWifi24g.
     */
    public final boolean onChangeField8(ObservableField ViewModelMainWifi5GSsidVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) is for guestWifi24GSsidVisible; it drives the visibility of layoutMainWifi5g.
     */
    public final boolean onChangeField9(ObservableField ViewModelGuestWifi24GSsidVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) is for wifi24GEnabled; it drives the checked state of switchGuestWifi24g.
     */
    public final boolean onChangeField10(ObservableField ViewModelWifi24GEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) is for MainWifi24GSsidVisible; it drives the visibility of groupMainWifi24g
     * and layoutMainWifi24g.
     */
    public final boolean onChangeField11(ObservableField ViewModelMainWifi24GSsidVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind that the other methods request. It computes values in a first phase and
     * applies them to views in a second phase. Each block in both phases is guarded by the same
     * mask, so a view is only touched when the value it receives was computed in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A change that arrives while
            // views are being updated therefore sets fresh bits in mDirtyFlags and leads to
            // another pass, instead of being wiped out by a clear made after the update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same view model even if setViewModel
        // runs concurrently.
        NetworkViewModel viewModel = mViewModel;
        // These locals start at null, false, 0 and 0f. Note that 0 is View.VISIBLE, but the
        // default is never applied: each apply block uses the same mask as the block that
        // overwrites its locals.
        java.lang.String ModelGuestWiFiPwd24G = null;
        java.lang.String ModelGuestWiFiPwd5G = null;
        java.lang.String ModelGuestWiFiSsid24G = null;
        java.lang.String ModelGuestWiFiSsid5G = null;
        java.lang.String ModelMainWifiPwd24G = null;
        java.lang.String ModelMainWifiPwd5G = null;
        java.lang.String ModelMainWifiSsid24G = null;
        java.lang.String ModelMainWifiSsid5G = null;
        boolean ModelMainWifiEnable24G = false;
        boolean ModelMainWifiEnable5G = false;
        boolean ModelOneSsidEnable = false;
        int ModelSupportGuestIsolationViewVISIBLEViewGONE = 0;
        float ModelEasyMeshEnableAlpha = 0f;
        int ViewModelGuestWifi5GSsidVisibleViewVISIBLEViewGONE = 0;
        int ViewModelHideOneSsid2ViewVISIBLEViewGONE = 0;
        float ViewModelMainWifi24GEnabledAlpha = 0f;
        int ViewModelOneSsidEnabledViewVISIBLEViewGONE = 0;
        boolean ViewModelWifi5GEnabledGetBoolean = false;
        float ViewModelMainWifi5GEnabledAlpha = 0f;
        int ViewModelShowAdvancedWifiViewVISIBLEViewGONE = 0;
        int ViewModelMainWifi5GSsidVisibleViewVISIBLEViewGONE = 0;
        int ViewModelGuestWifi24GSsidVisibleViewVISIBLEViewGONE = 0;
        boolean ViewModelWifi24GEnabledGetBoolean = false;
        int ViewModelMainWifi24GSsidVisibleViewVISIBLEViewGONE = 0;

        // 0x3fff covers bits 0 to 13. If none of them is set, the whole compute phase is skipped,
        // and every apply check below also fails, so the pass changes no view.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Mask 0x3001 is bit 0 plus bits 12 and 13. For example, after setViewModel the
            // snapshot holds 0x1000, and 0x1000 & 0x3001 = 0x1000, so this block runs; after a
            // change to field 5 only, it holds 0x20, and 0x20 & 0x3001 = 0, so the block is
            // skipped.
            if ((dirtyFlags & 0x3001L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGuestWifi5GSsidVisible = null;
                java.lang.Boolean ViewModelGuestWifi5GSsidVisibleGet = null;

                    // viewModel is null before setViewModel is called or after null is passed; the
                    // field local then stays null.
                    if (viewModel != null) {
                        // read ViewModel.guestWifi5GSsidVisible
                        ViewModelGuestWifi5GSsidVisible = viewModel.getGuestWifi5GSsidVisible();
                    }
                    // Called even with null so that the listener for slot 0 follows the current
                    // field: a field from a new view model gets the listener, and with null no
                    // field is observed for slot 0.
                    updateRegistration(0, ViewModelGuestWifi5GSsidVisible);


                    // A null field leaves the value null, and the value is treated as false below.
                    if (ViewModelGuestWifi5GSsidVisible != null) {
                        // read ViewModel.guestWifi5GSsidVisible.get()
                        ViewModelGuestWifi5GSsidVisibleGet = ViewModelGuestWifi5GSsidVisible.get();
                    }
                // safeUnbox turns a null Boolean into false, so a missing model, a missing field
                // and a field holding null all end up GONE.
                boolean ViewModelGuestWifi5GSsidVisibleGetBoolean = false;
                        // read ViewModel.guestWifi5GSsidVisible.get() == true
                        ViewModelGuestWifi5GSsidVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelGuestWifi5GSsidVisibleGet);
                    // These bits above 13 record which branch was taken. They are written to the
                    // local snapshot only, never to mDirtyFlags, and end with this call.
                    if((dirtyFlags & 0x3001L) != 0) {
                        if(ViewModelGuestWifi5GSsidVisibleGetBoolean) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                        // read ViewModel.guestWifi5GSsidVisible.get() == true ? View.VISIBLE : View.GONE
                        ViewModelGuestWifi5GSsidVisibleViewVISIBLEViewGONE = ViewModelGuestWifi5GSsidVisibleGetBoolean ? View.VISIBLE : View.GONE;
            }

            // Mask 0x3002 is bit 1 plus bits 12 and 13. One WiFiInfo value feeds thirteen locals,
            // so these locals are refreshed together whenever the block runs.
            if ((dirtyFlags & 0x3002L) != 0) {
                androidx.databinding.ObservableField<WiFiInfo> ViewModelWifiInfoField = null;
                WiFiInfo ViewModelWifiInfoFieldGet = null;
                boolean ModelSupportGuestIsolation = false;
                boolean ModelEasyMeshEnable = false;

                    if (viewModel != null) {
                        // read ViewModel.wifiInfoField
                        ViewModelWifiInfoField = viewModel.getWifiInfoField();
                    }
                    // Slot 1 must match case 1 in onFieldChange, which sets bit 0x2 and so brings
                    // this block back on the next pass.
                    updateRegistration(1, ViewModelWifiInfoField);


                    if (ViewModelWifiInfoField != null) {
                        // read ViewModel.wifiInfoField.get()
                        ViewModelWifiInfoFieldGet = ViewModelWifiInfoField.get();
                    }


                    // With no WiFiInfo every string stays null and every boolean false. As a
                    // result the six text fields of each kind get null text, the three main
                    // switches are unchecked, the isolation row is GONE and the EasyMesh alpha is
                    // 1f.
                    if (ViewModelWifiInfoFieldGet != null) {
                        ModelSupportGuestIsolation = ViewModelWifiInfoFieldGet.isSupportGuestIsolation();
                        ModelEasyMeshEnable = ViewModelWifiInfoFieldGet.getEasyMeshEnable();
                        ModelGuestWiFiPwd24G = ViewModelWifiInfoFieldGet.getGuestWiFiPwd24G();
                        ModelGuestWiFiSsid5G = ViewModelWifiInfoFieldGet.getGuestWiFiSsid5G();
                        ModelMainWifiSsid5G = ViewModelWifiInfoFieldGet.getMainWifiSsid5G();
                        ModelGuestWiFiSsid24G = ViewModelWifiInfoFieldGet.getGuestWiFiSsid24G();
                        ModelMainWifiSsid24G = ViewModelWifiInfoFieldGet.getMainWifiSsid24G();
                        ModelGuestWiFiPwd5G = ViewModelWifiInfoFieldGet.getGuestWiFiPwd5G();
                        ModelMainWifiPwd24G = ViewModelWifiInfoFieldGet.getMainWifiPwd24G();
                        ModelMainWifiEnable5G = ViewModelWifiInfoFieldGet.getMainWifiEnable5G();
                        ModelMainWifiEnable24G = ViewModelWifiInfoFieldGet.getMainWifiEnable24G();
                        ModelMainWifiPwd5G = ViewModelWifiInfoFieldGet.getMainWifiPwd5G();
                        ModelOneSsidEnable = ViewModelWifiInfoFieldGet.getOneSsidEnable();
                    }
                    // The support flag picks one of two branch bits on the local snapshot.
                    if((dirtyFlags & 0x3002L) != 0) {
                        if(ModelSupportGuestIsolation) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                    // Same for the EasyMesh flag, which selects between 0.25f and 1f just below.
                    if((dirtyFlags & 0x3002L) != 0) {
                        if(ModelEasyMeshEnable) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // read model.supportGuestIsolation ? View.VISIBLE : View.GONE
                        ModelSupportGuestIsolationViewVISIBLEViewGONE = ModelSupportGuestIsolation ? View.VISIBLE : View.GONE;
                        // read model.easyMeshEnable ? 0.25f : 1f
                        ModelEasyMeshEnableAlpha = ModelEasyMeshEnable ? 0.25f : 1f;
            }
            // Mask 0x3004 is bit 2 plus bits 12 and 13. The value comes from getHideOneSsid, and
            // true yields VISIBLE, false or null yields GONE.
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHideOneSsid2 = null;
                java.lang.Boolean ViewModelHideOneSsid2Get = null;

                    if (viewModel != null) {
                        // read ViewModel.hideOneSsid2
                        ViewModelHideOneSsid2 = viewModel.getHideOneSsid();
                    }
                    // Slot 2 must match case 2 in onFieldChange.
                    updateRegistration(2, ViewModelHideOneSsid2);


                    if (ViewModelHideOneSsid2 != null) {
                        // read ViewModel.hideOneSsid2.get()
                        ViewModelHideOneSsid2Get = ViewModelHideOneSsid2.get();
                    }
                boolean ViewModelHideOneSsid2GetBoolean = false;
                        // read ViewModel.hideOneSsid2.get() == true
                        ViewModelHideOneSsid2GetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelHideOneSsid2Get);
                    if((dirtyFlags & 0x3004L) != 0) {
                        if(ViewModelHideOneSsid2GetBoolean) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                        // read ViewModel.hideOneSsid2.get() == true ? View.VISIBLE : View.GONE
                        ViewModelHideOneSsid2ViewVISIBLEViewGONE = ViewModelHideOneSsid2GetBoolean ? View.VISIBLE : View.GONE;
            }
            // Mask 0x3008 is bit 3 plus bits 12 and 13. The value is negated before the alpha is
            // chosen: true gives !true = false and alpha 1f, while false or null gives true and
            // 0.25f. So the guest 2.4G switch and title are dimmed unless the field holds exactly
            // true.
            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMainWifi24GEnabled = null;
                java.lang.Boolean ViewModelMainWifi24GEnabledGet = null;

                    if (viewModel != null) {
                        // read ViewModel.MainWifi24GEnabled
                        ViewModelMainWifi24GEnabled = viewModel.getMainWifi24GEnabled();
                    }
                    // Slot 3 must match case 3 in onFieldChange.
                    updateRegistration(3, ViewModelMainWifi24GEnabled);


                    if (ViewModelMainWifi24GEnabled != null) {
                        // read ViewModel.MainWifi24GEnabled.get()
                        ViewModelMainWifi24GEnabledGet = ViewModelMainWifi24GEnabled.get();
                    }
                boolean ViewModelMainWifi24GEnabledGetBoolean = false;
                        // read !(ViewModel.MainWifi24GEnabled.get() == true)
                        ViewModelMainWifi24GEnabledGetBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(ViewModelMainWifi24GEnabledGet);
                    if((dirtyFlags & 0x3008L) != 0) {
                        if(ViewModelMainWifi24GEnabledGetBoolean) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                        // read !(ViewModel.MainWifi24GEnabled.get() == true) ? 0.25f : 1f
                        ViewModelMainWifi24GEnabledAlpha = ViewModelMainWifi24GEnabledGetBoolean ? 0.25f : 1f;
            }
            // Mask 0x3010 is bit 4 plus bits 12 and 13. true yields VISIBLE for
            // layoutMainWifiOneSsid; false or null yields GONE.
            if ((dirtyFlags & 0x3010L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOneSsidEnabled = null;
                java.lang.Boolean ViewModelOneSsidEnabledGet = null;

                    if (viewModel != null) {
                        // read ViewModel.oneSsidEnabled
                        ViewModelOneSsidEnabled = viewModel.getOneSsidEnabled();
                    }
                    // Slot 4 must match case 4 in onFieldChange.
                    updateRegistration(4, ViewModelOneSsidEnabled);


                    if (ViewModelOneSsidEnabled != null) {
                        // read ViewModel.oneSsidEnabled.get()
                        ViewModelOneSsidEnabledGet = ViewModelOneSsidEnabled.get();
                    }
                boolean ViewModelOneSsidEnabledGetBoolean = false;
                        // read ViewModel.oneSsidEnabled.get() == true
                        ViewModelOneSsidEnabledGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelOneSsidEnabledGet);
                    if((dirtyFlags & 0x3010L) != 0) {
                        if(ViewModelOneSsidEnabledGetBoolean) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                        // read ViewModel.oneSsidEnabled.get() == true ? View.VISIBLE : View.GONE
                        ViewModelOneSsidEnabledViewVISIBLEViewGONE = ViewModelOneSsidEnabledGetBoolean ? View.VISIBLE : View.GONE;
            }
            // Mask 0x3020 is bit 5 plus bits 12 and 13. Only the unboxed boolean is kept, in a
            // local declared at the top of the method so that the apply phase can pass it straight
            // to setChecked; null becomes false, which means unchecked.
            if ((dirtyFlags & 0x3020L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelWifi5GEnabled = null;
                java.lang.Boolean ViewModelWifi5GEnabledGet = null;

                    if (viewModel != null) {
                        // read ViewModel.wifi5GEnabled
                        ViewModelWifi5GEnabled = viewModel.getWifi5GEnabled();
                    }
                    // Slot 5 must match case 5 in onFieldChange.
                    updateRegistration(5, ViewModelWifi5GEnabled);


                    if (ViewModelWifi5GEnabled != null) {
                        // read ViewModel.wifi5GEnabled.get()
                        ViewModelWifi5GEnabledGet = ViewModelWifi5GEnabled.get();
                    }
                        // read ViewModel.wifi5GEnabled.get() == true
                        ViewModelWifi5GEnabledGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelWifi5GEnabledGet);
            }
            // Mask 0x3040 is bit 6 plus bits 12 and 13, with the same negation as for bit 3: true
            // gives alpha 1f, and false or null gives 0.25f for the guest 5G switch and title.
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMainWifi5GEnabled = null;
                java.lang.Boolean ViewModelMainWifi5GEnabledGet = null;

                    if (viewModel != null) {
                        // read ViewModel.MainWifi5GEnabled
                        ViewModelMainWifi5GEnabled = viewModel.getMainWifi5GEnabled();
                    }
                    // Slot 6 must match case 6 in onFieldChange.
                    updateRegistration(6, ViewModelMainWifi5GEnabled);


                    if (ViewModelMainWifi5GEnabled != null) {
                        // read ViewModel.MainWifi5GEnabled.get()
                        ViewModelMainWifi5GEnabledGet = ViewModelMainWifi5GEnabled.get();
                    }
                boolean ViewModelMainWifi5GEnabledGetBoolean = false;
                        // read !(ViewModel.MainWifi5GEnabled.get() == true)
                        ViewModelMainWifi5GEnabledGetBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(ViewModelMainWifi5GEnabledGet);
                    if((dirtyFlags & 0x3040L) != 0) {
                        if(ViewModelMainWifi5GEnabledGetBoolean) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                        // read !(ViewModel.MainWifi5GEnabled.get() == true) ? 0.25f : 1f
                        ViewModelMainWifi5GEnabledAlpha = ViewModelMainWifi5GEnabledGetBoolean ? 0.25f : 1f;
            }
            // Mask 0x3080 is bit 7 plus bits 12 and 13. One visibility value is shared by three
            // views in the apply phase.
            if ((dirtyFlags & 0x3080L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowAdvancedWifi = null;
                java.lang.Boolean ViewModelShowAdvancedWifiGet = null;

                    if (viewModel != null) {
                        // read ViewModel.showAdvancedWifi
                        ViewModelShowAdvancedWifi = viewModel.getShowAdvancedWifi();
                    }
                    // Slot 7 must match case 7 in onFieldChange.
                    updateRegistration(7, ViewModelShowAdvancedWifi);


                    if (ViewModelShowAdvancedWifi != null) {
                        // read ViewModel.showAdvancedWifi.get()
                        ViewModelShowAdvancedWifiGet = ViewModelShowAdvancedWifi.get();
                    }
                boolean ViewModelShowAdvancedWifiGetBoolean = false;
                        // read ViewModel.showAdvancedWifi.get() == true
                        ViewModelShowAdvancedWifiGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowAdvancedWifiGet);
                    if((dirtyFlags & 0x3080L) != 0) {
                        if(ViewModelShowAdvancedWifiGetBoolean) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                        // read ViewModel.showAdvancedWifi.get() == true ? View.VISIBLE : View.GONE
                        ViewModelShowAdvancedWifiViewVISIBLEViewGONE = ViewModelShowAdvancedWifiGetBoolean ? View.VISIBLE : View.GONE;
            }
            // Mask 0x3100 is bit 8 plus bits 12 and 13. true yields VISIBLE, false or null yields
            // GONE.
            if ((dirtyFlags & 0x3100L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMainWifi5GSsidVisible = null;
                java.lang.Boolean ViewModelMainWifi5GSsidVisibleGet = null;

                    if (viewModel != null) {
                        // read ViewModel.MainWifi5GSsidVisible
                        ViewModelMainWifi5GSsidVisible = viewModel.getMainWifi5GSsidVisible();
                    }
                    // Slot 8 must match case 8 in onFieldChange.
                    updateRegistration(8, ViewModelMainWifi5GSsidVisible);


                    if (ViewModelMainWifi5GSsidVisible != null) {
                        // read ViewModel.MainWifi5GSsidVisible.get()
                        ViewModelMainWifi5GSsidVisibleGet = ViewModelMainWifi5GSsidVisible.get();
                    }
                boolean ViewModelMainWifi5GSsidVisibleGetBoolean = false;
                        // read ViewModel.MainWifi5GSsidVisible.get() == true
                        ViewModelMainWifi5GSsidVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelMainWifi5GSsidVisibleGet);
                    if((dirtyFlags & 0x3100L) != 0) {
                        if(ViewModelMainWifi5GSsidVisibleGetBoolean) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                        // read ViewModel.MainWifi5GSsidVisible.get() == true ? View.VISIBLE : View.GONE
                        ViewModelMainWifi5GSsidVisibleViewVISIBLEViewGONE = ViewModelMainWifi5GSsidVisibleGetBoolean ? View.VISIBLE : View.GONE;
            }
            // Mask 0x3200 is bit 9 plus bits 12 and 13. true yields VISIBLE, false or null yields
            // GONE.
            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGuestWifi24GSsidVisible = null;
                java.lang.Boolean ViewModelGuestWifi24GSsidVisibleGet = null;

                    if (viewModel != null) {
                        // read ViewModel.guestWifi24GSsidVisible
                        ViewModelGuestWifi24GSsidVisible = viewModel.getGuestWifi24GSsidVisible();
                    }
                    // Slot 9 must match case 9 in onFieldChange.
                    updateRegistration(9, ViewModelGuestWifi24GSsidVisible);


                    if (ViewModelGuestWifi24GSsidVisible != null) {
                        // read ViewModel.guestWifi24GSsidVisible.get()
                        ViewModelGuestWifi24GSsidVisibleGet = ViewModelGuestWifi24GSsidVisible.get();
                    }
                boolean ViewModelGuestWifi24GSsidVisibleGetBoolean = false;
                        // read ViewModel.guestWifi24GSsidVisible.get() == true
                        ViewModelGuestWifi24GSsidVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelGuestWifi24GSsidVisibleGet);
                    if((dirtyFlags & 0x3200L) != 0) {
                        if(ViewModelGuestWifi24GSsidVisibleGetBoolean) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // read ViewModel.guestWifi24GSsidVisible.get() == true ? View.VISIBLE : View.GONE
                        ViewModelGuestWifi24GSsidVisibleViewVISIBLEViewGONE = ViewModelGuestWifi24GSsidVisibleGetBoolean ? View.VISIBLE : View.GONE;
            }
            // Mask 0x3400 is bit 10 plus bits 12 and 13. As with bit 5, only the unboxed boolean
            // is kept, and null becomes false.
            if ((dirtyFlags & 0x3400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelWifi24GEnabled = null;
                java.lang.Boolean ViewModelWifi24GEnabledGet = null;

                    if (viewModel != null) {
                        // read ViewModel.wifi24GEnabled
                        ViewModelWifi24GEnabled = viewModel.getWifi24GEnabled();
                    }
                    // Slot 10 must match case 10 in onFieldChange.
                    updateRegistration(10, ViewModelWifi24GEnabled);


                    if (ViewModelWifi24GEnabled != null) {
                        // read ViewModel.wifi24GEnabled.get()
                        ViewModelWifi24GEnabledGet = ViewModelWifi24GEnabled.get();
                    }
                        // read ViewModel.wifi24GEnabled.get() == true
                        ViewModelWifi24GEnabledGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelWifi24GEnabledGet);
            }
            // Mask 0x3800 is bit 11 plus bits 12 and 13. true yields VISIBLE, false or null yields
            // GONE.
            if ((dirtyFlags & 0x3800L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMainWifi24GSsidVisible = null;
                java.lang.Boolean ViewModelMainWifi24GSsidVisibleGet = null;

                    if (viewModel != null) {
                        // read ViewModel.MainWifi24GSsidVisible
                        ViewModelMainWifi24GSsidVisible = viewModel.getMainWifi24GSsidVisible();
                    }
                    // Slot 11 must match case 11 in onFieldChange.
                    updateRegistration(11, ViewModelMainWifi24GSsidVisible);


                    if (ViewModelMainWifi24GSsidVisible != null) {
                        // read ViewModel.MainWifi24GSsidVisible.get()
                        ViewModelMainWifi24GSsidVisibleGet = ViewModelMainWifi24GSsidVisible.get();
                    }
                boolean ViewModelMainWifi24GSsidVisibleGetBoolean = false;
                        // read ViewModel.MainWifi24GSsidVisible.get() == true
                        ViewModelMainWifi24GSsidVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelMainWifi24GSsidVisibleGet);
                    if((dirtyFlags & 0x3800L) != 0) {
                        if(ViewModelMainWifi24GSsidVisibleGetBoolean) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                        // read ViewModel.MainWifi24GSsidVisible.get() == true ? View.VISIBLE : View.GONE
                        ViewModelMainWifi24GSsidVisibleViewVISIBLEViewGONE = ViewModelMainWifi24GSsidVisibleGetBoolean ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3100L) != 0) {
            // api target 1

            this.dividerAboveMainWifi5g.setVisibility(ViewModelMainWifi5GSsidVisibleViewVISIBLEViewGONE);
            // The visibility computed from MainWifi5GSsidVisible is applied to both the divider
            // above and layoutGuestWifi24g, so these two views always show or hide together.
            this.layoutGuestWifi24g.setVisibility(ViewModelMainWifi5GSsidVisibleViewVISIBLEViewGONE);
        }
        // Apply phase for bit 7. The three one-SSID controls share one visibility value, so they
        // always appear or disappear together.
        if ((dirtyFlags & 0x3080L) != 0) {
            // api target 1

            this.dividerBelowOneSsid.setVisibility(ViewModelShowAdvancedWifiViewVISIBLEViewGONE);
            this.switchMainOneSsid.setVisibility(ViewModelShowAdvancedWifiViewVISIBLEViewGONE);
            this.txtLabelOneSsid.setVisibility(ViewModelShowAdvancedWifiViewVISIBLEViewGONE);
        }
        // Apply phase for bit 11. Setting a ConstraintLayout Group's visibility also sets it on
        // every view the group references.
        if ((dirtyFlags & 0x3800L) != 0) {
            // api target 1

            this.groupMainWifi24g.setVisibility(ViewModelMainWifi24GSsidVisibleViewVISIBLEViewGONE);
            this.layoutMainWifi24g.setVisibility(ViewModelMainWifi24GSsidVisibleViewVISIBLEViewGONE);
        }
        // Apply phase for the WiFiInfo values, guarded by the same 0x3002 mask as the block that
        // filled these locals. TextViewBindingAdapter.setText skips the update when the text
        // content is unchanged, which keeps an edit field's cursor in place during a rebind.
        if ((dirtyFlags & 0x3002L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.guestWifiPwd24g, ModelGuestWiFiPwd24G);
            TextViewBindingAdapter.setText(this.guestWifiPwd5g, ModelGuestWiFiPwd5G);
            // The one-SSID guest fields reuse the 2.4G password and SSID values; there are no
            // separate one-SSID getters.
            TextViewBindingAdapter.setText(this.guestWifiPwdOneSsid, ModelGuestWiFiPwd24G);
            TextViewBindingAdapter.setText(this.guestWifiSsid24g, ModelGuestWiFiSsid24G);
            TextViewBindingAdapter.setText(this.guestWifiSsid5g, ModelGuestWiFiSsid5G);
            TextViewBindingAdapter.setText(this.guestWifiSsidOneSsid, ModelGuestWiFiSsid24G);
            // The guest isolation row is shown only when WiFiInfo reports isolation support; with
            // no WiFiInfo it is GONE.
            this.layoutGuestWifiIsolation.setVisibility(ModelSupportGuestIsolationViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mainWifiPwd24g, ModelMainWifiPwd24G);
            TextViewBindingAdapter.setText(this.mainWifiPwd5g, ModelMainWifiPwd5G);
            // The one-SSID main fields likewise reuse the 2.4G password and SSID values.
            TextViewBindingAdapter.setText(this.mainWifiPwdOneSsid, ModelMainWifiPwd24G);
            TextViewBindingAdapter.setText(this.mainWifiSsid24g, ModelMainWifiSsid24G);
            TextViewBindingAdapter.setText(this.mainWifiSsid5g, ModelMainWifiSsid5G);
            TextViewBindingAdapter.setText(this.mainWifiSsidOneSsid, ModelMainWifiSsid24G);
            // CompoundButtonBindingAdapter.setChecked only changes the switch when its state
            // differs, so a rebind with the same value fires no checked-change callback.
            CompoundButtonBindingAdapter.setChecked(this.switchMainOneSsid, ModelOneSsidEnable);
            CompoundButtonBindingAdapter.setChecked(this.switchMainWifi24g, ModelMainWifiEnable24G);
            CompoundButtonBindingAdapter.setChecked(this.switchMainWifi5g, ModelMainWifiEnable5G);
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // setAlpha exists from API 11, hence the guard above. When EasyMesh is on, all six
                // main-Wi-Fi controls drop to 0.25 opacity together; otherwise they are fully
                // opaque at 1f.
                this.switchMainOneSsid.setAlpha(ModelEasyMeshEnableAlpha);
                this.switchMainWifi24g.setAlpha(ModelEasyMeshEnableAlpha);
                this.switchMainWifi5g.setAlpha(ModelEasyMeshEnableAlpha);
                this.txtLabelOneSsid.setAlpha(ModelEasyMeshEnableAlpha);
                this.txtSwitchMainWifi5g.setAlpha(ModelEasyMeshEnableAlpha);
                this.txtTitleMainWifi24g.setAlpha(ModelEasyMeshEnableAlpha);
            }
        }
        // Apply phase for bit 0: shows layoutGuestWifi5g only when guestWifi5GSsidVisible is true.
        if ((dirtyFlags & 0x3001L) != 0) {
            // api target 1

            this.layoutGuestWifi5g.setVisibility(ViewModelGuestWifi5GSsidVisibleViewVISIBLEViewGONE);
        }
        // Apply phase for bit 2: layoutGuestWifiOneSsid follows the hideOneSsid value, VISIBLE
        // when true.
        if ((dirtyFlags & 0x3004L) != 0) {
            // api target 1

            this.layoutGuestWifiOneSsid.setVisibility(ViewModelHideOneSsid2ViewVISIBLEViewGONE);
        }
        // Apply phase for bit 9: the visibility from guestWifi24GSsidVisible is applied to
        // layoutMainWifi5g.
        if ((dirtyFlags & 0x3200L) != 0) {
            // api target 1

            this.layoutMainWifi5g.setVisibility(ViewModelGuestWifi24GSsidVisibleViewVISIBLEViewGONE);
        }
        // Apply phase for bit 4: layoutMainWifiOneSsid is shown only when oneSsidEnabled is true.
        if ((dirtyFlags & 0x3010L) != 0) {
            // api target 1

            this.layoutMainWifiOneSsid.setVisibility(ViewModelOneSsidEnabledViewVISIBLEViewGONE);
        }
        // Apply phase for bit 3; it touches only alpha, so nothing changes below API 11.
        if ((dirtyFlags & 0x3008L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // Both views get the alpha from the negated MainWifi24GEnabled value: 1f when it
                // is true, 0.25f otherwise.
                this.switchGuestWifi24g.setAlpha(ViewModelMainWifi24GEnabledAlpha);
                this.txtTitleGuestWifi24g.setAlpha(ViewModelMainWifi24GEnabledAlpha);
            }
        }
        // Apply phase for bit 10: the guest 2.4G switch is checked only when wifi24GEnabled is
        // true.
        if ((dirtyFlags & 0x3400L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.switchGuestWifi24g, ViewModelWifi24GEnabledGetBoolean);
        }
        // Apply phase for bit 6; like bit 3, it touches only alpha, behind the API 11 guard.
        if ((dirtyFlags & 0x3040L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // Both views get 1f when MainWifi5GEnabled is true and 0.25f otherwise.
                this.switchGuestWifi5g.setAlpha(ViewModelMainWifi5GEnabledAlpha);
                this.txtTitleGuestWifi5g.setAlpha(ViewModelMainWifi5GEnabledAlpha);
            }
        }
        // Apply phase for bit 5, the last block: the guest 5G switch is checked only when
        // wifi5GEnabled is true, and unchecked for false or null.
        if ((dirtyFlags & 0x3020L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.switchGuestWifi5g, ViewModelWifi5GEnabledGetBoolean);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flags 0-11 (0x1L-0x800L): observable fields of viewModel, in the order of onFieldChange
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
