/*
 * Abstract binding that holds every view with an id in the Wi-Fi settings layout as a public final
 * field, together with a NetworkViewModel variable. A subclass looks the views up, hands them to
 * the one constructor in a fixed order and implements setViewModel. This class only stores the
 * views, once, and has no rebind or observation logic of its own. Most names combine MainWifi or
 * GuestWifi with 24g, 5g or OneSsid, and each of those six combinations has its own SSID and
 * password edit texts, their TextInputLayouts and a set of rule check boxes.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.viewModel.network.NetworkViewModel;

/**
 * Binding of fragment_network (the Wi-Fi settings screen), as data binding's compiler writes the
 * base class: one field for each view with an id, in name order, and the view model variable.
 * NetworkWifiSettingsBindingImpl fills it.
 */
public abstract class NetworkWifiSettingsBinding extends ViewDataBinding {
    /**
     * btnCancel and btnSave are typed android.widget.Button and the two …Type buttons
     * MaterialButton, so only the latter expose MaterialButton methods through these fields
     * without a cast.
     */
    public final android.widget.Button btnCancel;
    public final com.google.android.material.button.MaterialButton btnGuestWifiType;
    public final com.google.android.material.button.MaterialButton btnMainWifiType;
    public final android.widget.Button btnSave;
    /**
     * Each of the six combinations has five rule check boxes, suffixed 63digits, 64digits, Chars,
     * Numbers and Upper, declared Guest before Main and in that suffix order; setChecked on them
     * also runs any OnCheckedChangeListener, so code that ticks them itself must expect its own
     * listener to fire.
     */
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi24gPwdRule63digits;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi24gPwdRule64digits;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi24gPwdRuleChars;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi24gPwdRuleNumbers;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi24gPwdRuleUpper;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi5gPwdRule63digits;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi5gPwdRule64digits;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi5gPwdRuleChars;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi5gPwdRuleNumbers;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi5gPwdRuleUpper;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifiOneSsidPwdRule63digits;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifiOneSsidPwdRule64digits;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifiOneSsidPwdRuleChars;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifiOneSsidPwdRuleNumbers;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifiOneSsidPwdRuleUpper;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi24gPwdRule63digits;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi24gPwdRule64digits;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi24gPwdRuleChars;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi24gPwdRuleNumbers;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi24gPwdRuleUpper;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi5gPwdRule63digits;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi5gPwdRule64digits;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi5gPwdRuleChars;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi5gPwdRuleNumbers;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi5gPwdRuleUpper;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifiOneSsidPwdRule63digits;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifiOneSsidPwdRule64digits;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifiOneSsidPwdRuleChars;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifiOneSsidPwdRuleNumbers;
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifiOneSsidPwdRuleUpper;
    /**
     * MaterialDivider fields; thickness and colour can be changed at run time through
     * setDividerThickness and setDividerColor on them.
     */
    public final com.google.android.material.divider.MaterialDivider dividerAbove5g;
    public final com.google.android.material.divider.MaterialDivider dividerAbove5gArea;
    public final com.google.android.material.divider.MaterialDivider dividerAboveGuest5g;
    public final com.google.android.material.divider.MaterialDivider dividerAboveMainWifi5g;
    public final com.google.android.material.divider.MaterialDivider dividerBelow5g;
    public final com.google.android.material.divider.MaterialDivider dividerBelowGuest5g;
    public final com.google.android.material.divider.MaterialDivider dividerBelowOneSsid;
    public final com.google.android.material.divider.MaterialDivider dividerBelowShare;
    /**
     * endGuideline and startGuideline are Guidelines, which draw nothing; moving one with
     * setGuidelineBegin, setGuidelineEnd or setGuidelinePercent moves every view constrained to
     * it.
     */
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    /**
     * A ConstraintLayout Group: setting its visibility or elevation applies to every view it
     * references, and the group's value wins over visibility set on those views one by one.
     */
    public final androidx.constraintlayout.widget.Group groupMainWifi24g;
    /**
     * Password and SSID edit texts for the six combinations; each has a TextInputLayout field with
     * the same stem under txtLayout…, where Material shows hints and errors, while the entered
     * text is read from the edit text itself.
     */
    public final com.google.android.material.textfield.TextInputEditText guestWifiPwd24g;
    public final com.google.android.material.textfield.TextInputEditText guestWifiPwd5g;
    public final com.google.android.material.textfield.TextInputEditText guestWifiPwdOneSsid;
    public final com.google.android.material.textfield.TextInputEditText guestWifiSsid24g;
    public final com.google.android.material.textfield.TextInputEditText guestWifiSsid5g;
    public final com.google.android.material.textfield.TextInputEditText guestWifiSsidOneSsid;
    /**
     * Like every field here, these are only held: this class sets no listener, text or visibility,
     * so all behaviour comes from whoever holds the binding.
     */
    public final android.widget.ImageView imgBack;
    public final android.widget.ImageView imgNetworkShare;
    public final android.widget.ImageView imgNext;
    public final android.widget.ImageView imgSearch;
    /**
     * LinearLayouts named after the six combinations, each with two rows suffixed PwdRule63digits
     * and PwdRule64digits; of the five rule suffixes only these two get a row field of their own,
     * and Chars, Numbers and Upper have none.
     */
    public final android.widget.LinearLayout layoutGuestWifi24g;
    public final android.widget.LinearLayout layoutGuestWifi24gPwdRule63digits;
    public final android.widget.LinearLayout layoutGuestWifi24gPwdRule64digits;
    public final android.widget.LinearLayout layoutGuestWifi5g;
    public final android.widget.LinearLayout layoutGuestWifi5gPwdRule63digits;
    public final android.widget.LinearLayout layoutGuestWifi5gPwdRule64digits;
    /**
     * The Area and Isolation containers are ConstraintLayouts, unlike the LinearLayout rows, so
     * their children are placed by constraints rather than by child order.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutGuestWifiArea;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutGuestWifiIsolation;
    public final android.widget.LinearLayout layoutGuestWifiOneSsid;
    public final android.widget.LinearLayout layoutGuestWifiOneSsidPwdRule63digits;
    public final android.widget.LinearLayout layoutGuestWifiOneSsidPwdRule64digits;
    public final android.widget.LinearLayout layoutMainWifi24g;
    public final android.widget.LinearLayout layoutMainWifi24gPwdRule63digits;
    public final android.widget.LinearLayout layoutMainWifi24gPwdRule64digits;
    public final android.widget.LinearLayout layoutMainWifi5g;
    public final android.widget.LinearLayout layoutMainWifi5gPwdRule63digits;
    public final android.widget.LinearLayout layoutMainWifi5gPwdRule64digits;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMainWifiArea;
    public final android.widget.LinearLayout layoutMainWifiOneSsid;
    public final android.widget.LinearLayout layoutMainWifiOneSsidPwdRule63digits;
    public final android.widget.LinearLayout layoutMainWifiOneSsidPwdRule64digits;
    public final android.widget.LinearLayout layoutShareWifi;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutStatusBar;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutWifiArea;
    public final com.google.android.material.textfield.TextInputEditText mainWifiPwd24g;
    public final com.google.android.material.textfield.TextInputEditText mainWifiPwd5g;
    public final com.google.android.material.textfield.TextInputEditText mainWifiPwdOneSsid;
    public final com.google.android.material.textfield.TextInputEditText mainWifiSsid24g;
    public final com.google.android.material.textfield.TextInputEditText mainWifiSsid5g;
    public final com.google.android.material.textfield.TextInputEditText mainWifiSsidOneSsid;
    /**
     * A ScrollView may hold only one direct child, so views added from code go into that child,
     * not into the ScrollView.
     */
    public final android.widget.ScrollView networkScrollView;
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    /**
     * Five platform android.widget.Switch fields, for Guest 24g, Guest 5g, Main OneSsid, Main 24g
     * and Main 5g; there is no switch field for Guest OneSsid. Being the platform class, they are
     * neither SwitchCompat nor SwitchMaterial, so a cast to either fails, and setChecked runs any
     * OnCheckedChangeListener even when called from code.
     */
    public final android.widget.Switch switchGuestWifi24g;
    public final android.widget.Switch switchGuestWifi5g;
    public final android.widget.Switch switchMainOneSsid;
    public final android.widget.Switch switchMainWifi24g;
    public final android.widget.Switch switchMainWifi5g;
    /**
     * One PwdRule TextView for each combination, with the same stem as that combination's five
     * rule check boxes.
     */
    public final android.widget.TextView txtGuestWifi24gPwdRule;
    public final android.widget.TextView txtGuestWifi5gPwdRule;
    public final android.widget.TextView txtGuestWifiOneSsidPwdRule;
    public final android.widget.TextView txtLabelOneSsid;
    /**
     * Twelve TextInputLayouts, one for each SSID and password edit text; an error set with
     * setError stays shown until it is cleared with null or setErrorEnabled(false).
     */
    public final com.google.android.material.textfield.TextInputLayout txtLayoutGuestWifiPwd24g;
    public final com.google.android.material.textfield.TextInputLayout txtLayoutGuestWifiPwd5g;
    public final com.google.android.material.textfield.TextInputLayout txtLayoutGuestWifiPwdOneSsid;
    public final com.google.android.material.textfield.TextInputLayout txtLayoutGuestWifiSsid24g;
    public final com.google.android.material.textfield.TextInputLayout txtLayoutGuestWifiSsid5g;
    public final com.google.android.material.textfield.TextInputLayout txtLayoutGuestWifiSsidOneSsid;
    public final com.google.android.material.textfield.TextInputLayout txtLayoutMainWifiPwd24g;
    public final com.google.android.material.textfield.TextInputLayout txtLayoutMainWifiPwd5g;
    public final com.google.android.material.textfield.TextInputLayout txtLayoutMainWifiPwdOneSsid;
    public final com.google.android.material.textfield.TextInputLayout txtLayoutMainWifiSsid24g;
    public final com.google.android.material.textfield.TextInputLayout txtLayoutMainWifiSsid5g;
    public final com.google.android.material.textfield.TextInputLayout txtLayoutMainWifiSsidOneSsid;
    public final android.widget.TextView txtMainWifi24gPwdRule;
    public final android.widget.TextView txtMainWifi5gPwdRule;
    /**
     * For Main 5g and Main OneSsid the SSID texts are named txtMainWifi5gSsid and
     * txtMainWifiOneSsidSsid, outside the txtTitle… series the other SSID texts follow, so a
     * search for txtTitleMainWifi5gSsid finds nothing.
     */
    public final android.widget.TextView txtMainWifi5gSsid;
    public final android.widget.TextView txtMainWifiOneSsidPwdRule;
    public final android.widget.TextView txtMainWifiOneSsidSsid;
    public final android.widget.TextView txtNetworkShare;
    public final android.widget.TextView txtSwitchMainWifi5g;
    public final android.widget.TextView txtTitle;
    /**
     * In the txtTitle… series Main 5g and Main OneSsid have only a Pwd entry, and only the Guest
     * side has an Isolation text, matching the layoutGuestWifiIsolation container's name.
     */
    public final android.widget.TextView txtTitleGuestWifi24g;
    public final android.widget.TextView txtTitleGuestWifi24gPwd;
    public final android.widget.TextView txtTitleGuestWifi24gSsid;
    public final android.widget.TextView txtTitleGuestWifi5g;
    public final android.widget.TextView txtTitleGuestWifi5gPwd;
    public final android.widget.TextView txtTitleGuestWifi5gSsid;
    public final android.widget.TextView txtTitleGuestWifiIsolation;
    public final android.widget.TextView txtTitleGuestWifiOneSsidPwd;
    public final android.widget.TextView txtTitleGuestWifiOneSsidSsid;
    public final android.widget.TextView txtTitleMainWifi24g;
    public final android.widget.TextView txtTitleMainWifi24gPwd;
    public final android.widget.TextView txtTitleMainWifi24gSsid;
    public final android.widget.TextView txtTitleMainWifi5gPwd;
    public final android.widget.TextView txtTitleMainWifiOneSsidPwd;

    /**
     * Protected and not final, so the subclass's setViewModel can store the model here;
     * getViewModel reads it and gets null until that happens.
     */
    protected NetworkViewModel mViewModel;

    /**
     * Every view arrives by position, in the same order as the fields; with long runs of
     * parameters of one type (the MaterialCheckBox and TextInputEditText blocks), swapping two
     * still compiles and binds the wrong view, so a new view has to go in at the same spot in the
     * parameter list, the field list and the assignments.
     */
    protected NetworkWifiSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.Button btnCancel
            , com.google.android.material.button.MaterialButton btnGuestWifiType
            , com.google.android.material.button.MaterialButton btnMainWifiType
            , android.widget.Button btnSave
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi24gPwdRule63digits
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi24gPwdRule64digits
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi24gPwdRuleChars
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi24gPwdRuleNumbers
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi24gPwdRuleUpper
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi5gPwdRule63digits
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi5gPwdRule64digits
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi5gPwdRuleChars
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi5gPwdRuleNumbers
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifi5gPwdRuleUpper
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifiOneSsidPwdRule63digits
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifiOneSsidPwdRule64digits
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifiOneSsidPwdRuleChars
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifiOneSsidPwdRuleNumbers
            , com.google.android.material.checkbox.MaterialCheckBox checkboxGuestWifiOneSsidPwdRuleUpper
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi24gPwdRule63digits
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi24gPwdRule64digits
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi24gPwdRuleChars
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi24gPwdRuleNumbers
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi24gPwdRuleUpper
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi5gPwdRule63digits
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi5gPwdRule64digits
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi5gPwdRuleChars
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi5gPwdRuleNumbers
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifi5gPwdRuleUpper
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifiOneSsidPwdRule63digits
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifiOneSsidPwdRule64digits
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifiOneSsidPwdRuleChars
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifiOneSsidPwdRuleNumbers
            , com.google.android.material.checkbox.MaterialCheckBox checkboxMainWifiOneSsidPwdRuleUpper
            , com.google.android.material.divider.MaterialDivider dividerAbove5g
            , com.google.android.material.divider.MaterialDivider dividerAbove5gArea
            , com.google.android.material.divider.MaterialDivider dividerAboveGuest5g
            , com.google.android.material.divider.MaterialDivider dividerAboveMainWifi5g
            , com.google.android.material.divider.MaterialDivider dividerBelow5g
            , com.google.android.material.divider.MaterialDivider dividerBelowGuest5g
            , com.google.android.material.divider.MaterialDivider dividerBelowOneSsid
            , com.google.android.material.divider.MaterialDivider dividerBelowShare
            , androidx.constraintlayout.widget.Guideline endGuideline
            , androidx.constraintlayout.widget.Group groupMainWifi24g
            , com.google.android.material.textfield.TextInputEditText guestWifiPwd24g
            , com.google.android.material.textfield.TextInputEditText guestWifiPwd5g
            , com.google.android.material.textfield.TextInputEditText guestWifiPwdOneSsid
            , com.google.android.material.textfield.TextInputEditText guestWifiSsid24g
            , com.google.android.material.textfield.TextInputEditText guestWifiSsid5g
            , com.google.android.material.textfield.TextInputEditText guestWifiSsidOneSsid
            , android.widget.ImageView imgBack
            , android.widget.ImageView imgNetworkShare
            , android.widget.ImageView imgNext
            , android.widget.ImageView imgSearch
            , android.widget.LinearLayout layoutGuestWifi24g
            , android.widget.LinearLayout layoutGuestWifi24gPwdRule63digits
            , android.widget.LinearLayout layoutGuestWifi24gPwdRule64digits
            , android.widget.LinearLayout layoutGuestWifi5g
            , android.widget.LinearLayout layoutGuestWifi5gPwdRule63digits
            , android.widget.LinearLayout layoutGuestWifi5gPwdRule64digits
            , androidx.constraintlayout.widget.ConstraintLayout layoutGuestWifiArea
            , androidx.constraintlayout.widget.ConstraintLayout layoutGuestWifiIsolation
            , android.widget.LinearLayout layoutGuestWifiOneSsid
            , android.widget.LinearLayout layoutGuestWifiOneSsidPwdRule63digits
            , android.widget.LinearLayout layoutGuestWifiOneSsidPwdRule64digits
            , android.widget.LinearLayout layoutMainWifi24g
            , android.widget.LinearLayout layoutMainWifi24gPwdRule63digits
            , android.widget.LinearLayout layoutMainWifi24gPwdRule64digits
            , android.widget.LinearLayout layoutMainWifi5g
            , android.widget.LinearLayout layoutMainWifi5gPwdRule63digits
            , android.widget.LinearLayout layoutMainWifi5gPwdRule64digits
            , androidx.constraintlayout.widget.ConstraintLayout layoutMainWifiArea
            , android.widget.LinearLayout layoutMainWifiOneSsid
            , android.widget.LinearLayout layoutMainWifiOneSsidPwdRule63digits
            , android.widget.LinearLayout layoutMainWifiOneSsidPwdRule64digits
            , android.widget.LinearLayout layoutShareWifi
            , androidx.constraintlayout.widget.ConstraintLayout layoutStatusBar
            , androidx.constraintlayout.widget.ConstraintLayout layoutWifiArea
            , com.google.android.material.textfield.TextInputEditText mainWifiPwd24g
            , com.google.android.material.textfield.TextInputEditText mainWifiPwd5g
            , com.google.android.material.textfield.TextInputEditText mainWifiPwdOneSsid
            , com.google.android.material.textfield.TextInputEditText mainWifiSsid24g
            , com.google.android.material.textfield.TextInputEditText mainWifiSsid5g
            , com.google.android.material.textfield.TextInputEditText mainWifiSsidOneSsid
            , android.widget.ScrollView networkScrollView
            , androidx.constraintlayout.widget.Guideline startGuideline
            , android.widget.Switch switchGuestWifi24g
            , android.widget.Switch switchGuestWifi5g
            , android.widget.Switch switchMainOneSsid
            , android.widget.Switch switchMainWifi24g
            , android.widget.Switch switchMainWifi5g
            , android.widget.TextView txtGuestWifi24gPwdRule
            , android.widget.TextView txtGuestWifi5gPwdRule
            , android.widget.TextView txtGuestWifiOneSsidPwdRule
            , android.widget.TextView txtLabelOneSsid
            , com.google.android.material.textfield.TextInputLayout txtLayoutGuestWifiPwd24g
            , com.google.android.material.textfield.TextInputLayout txtLayoutGuestWifiPwd5g
            , com.google.android.material.textfield.TextInputLayout txtLayoutGuestWifiPwdOneSsid
            , com.google.android.material.textfield.TextInputLayout txtLayoutGuestWifiSsid24g
            , com.google.android.material.textfield.TextInputLayout txtLayoutGuestWifiSsid5g
            , com.google.android.material.textfield.TextInputLayout txtLayoutGuestWifiSsidOneSsid
            , com.google.android.material.textfield.TextInputLayout txtLayoutMainWifiPwd24g
            , com.google.android.material.textfield.TextInputLayout txtLayoutMainWifiPwd5g
            , com.google.android.material.textfield.TextInputLayout txtLayoutMainWifiPwdOneSsid
            , com.google.android.material.textfield.TextInputLayout txtLayoutMainWifiSsid24g
            , com.google.android.material.textfield.TextInputLayout txtLayoutMainWifiSsid5g
            , com.google.android.material.textfield.TextInputLayout txtLayoutMainWifiSsidOneSsid
            , android.widget.TextView txtMainWifi24gPwdRule
            , android.widget.TextView txtMainWifi5gPwdRule
            , android.widget.TextView txtMainWifi5gSsid
            , android.widget.TextView txtMainWifiOneSsidPwdRule
            , android.widget.TextView txtMainWifiOneSsidSsid
            , android.widget.TextView txtNetworkShare
            , android.widget.TextView txtSwitchMainWifi5g
            , android.widget.TextView txtTitle
            , android.widget.TextView txtTitleGuestWifi24g
            , android.widget.TextView txtTitleGuestWifi24gPwd
            , android.widget.TextView txtTitleGuestWifi24gSsid
            , android.widget.TextView txtTitleGuestWifi5g
            , android.widget.TextView txtTitleGuestWifi5gPwd
            , android.widget.TextView txtTitleGuestWifi5gSsid
            , android.widget.TextView txtTitleGuestWifiIsolation
            , android.widget.TextView txtTitleGuestWifiOneSsidPwd
            , android.widget.TextView txtTitleGuestWifiOneSsidSsid
            , android.widget.TextView txtTitleMainWifi24g
            , android.widget.TextView txtTitleMainWifi24gPwd
            , android.widget.TextView txtTitleMainWifi24gSsid
            , android.widget.TextView txtTitleMainWifi5gPwd
            , android.widget.TextView txtTitleMainWifiOneSsidPwd
            ) {
        // Runs before any field is set, since Java requires super first, so code in the base
        // constructor sees every view field as null; localFieldCount tells the base how many
        // observed fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        // Each final field must be assigned exactly once before the constructor ends, so dropping
        // or doubling one of these lines is a compile error; their order among themselves has no
        // effect.
        this.btnCancel = btnCancel;
        this.btnGuestWifiType = btnGuestWifiType;
        this.btnMainWifiType = btnMainWifiType;
        this.btnSave = btnSave;
        this.checkboxGuestWifi24gPwdRule63digits = checkboxGuestWifi24gPwdRule63digits;
        this.checkboxGuestWifi24gPwdRule64digits = checkboxGuestWifi24gPwdRule64digits;
        this.checkboxGuestWifi24gPwdRuleChars = checkboxGuestWifi24gPwdRuleChars;
        this.checkboxGuestWifi24gPwdRuleNumbers = checkboxGuestWifi24gPwdRuleNumbers;
        this.checkboxGuestWifi24gPwdRuleUpper = checkboxGuestWifi24gPwdRuleUpper;
        this.checkboxGuestWifi5gPwdRule63digits = checkboxGuestWifi5gPwdRule63digits;
        this.checkboxGuestWifi5gPwdRule64digits = checkboxGuestWifi5gPwdRule64digits;
        this.checkboxGuestWifi5gPwdRuleChars = checkboxGuestWifi5gPwdRuleChars;
        this.checkboxGuestWifi5gPwdRuleNumbers = checkboxGuestWifi5gPwdRuleNumbers;
        this.checkboxGuestWifi5gPwdRuleUpper = checkboxGuestWifi5gPwdRuleUpper;
        this.checkboxGuestWifiOneSsidPwdRule63digits = checkboxGuestWifiOneSsidPwdRule63digits;
        this.checkboxGuestWifiOneSsidPwdRule64digits = checkboxGuestWifiOneSsidPwdRule64digits;
        this.checkboxGuestWifiOneSsidPwdRuleChars = checkboxGuestWifiOneSsidPwdRuleChars;
        this.checkboxGuestWifiOneSsidPwdRuleNumbers = checkboxGuestWifiOneSsidPwdRuleNumbers;
        this.checkboxGuestWifiOneSsidPwdRuleUpper = checkboxGuestWifiOneSsidPwdRuleUpper;
        this.checkboxMainWifi24gPwdRule63digits = checkboxMainWifi24gPwdRule63digits;
        this.checkboxMainWifi24gPwdRule64digits = checkboxMainWifi24gPwdRule64digits;
        this.checkboxMainWifi24gPwdRuleChars = checkboxMainWifi24gPwdRuleChars;
        this.checkboxMainWifi24gPwdRuleNumbers = checkboxMainWifi24gPwdRuleNumbers;
        this.checkboxMainWifi24gPwdRuleUpper = checkboxMainWifi24gPwdRuleUpper;
        this.checkboxMainWifi5gPwdRule63digits = checkboxMainWifi5gPwdRule63digits;
        this.checkboxMainWifi5gPwdRule64digits = checkboxMainWifi5gPwdRule64digits;
        this.checkboxMainWifi5gPwdRuleChars = checkboxMainWifi5gPwdRuleChars;
        this.checkboxMainWifi5gPwdRuleNumbers = checkboxMainWifi5gPwdRuleNumbers;
        this.checkboxMainWifi5gPwdRuleUpper = checkboxMainWifi5gPwdRuleUpper;
        this.checkboxMainWifiOneSsidPwdRule63digits = checkboxMainWifiOneSsidPwdRule63digits;
        this.checkboxMainWifiOneSsidPwdRule64digits = checkboxMainWifiOneSsidPwdRule64digits;
        this.checkboxMainWifiOneSsidPwdRuleChars = checkboxMainWifiOneSsidPwdRuleChars;
        this.checkboxMainWifiOneSsidPwdRuleNumbers = checkboxMainWifiOneSsidPwdRuleNumbers;
        this.checkboxMainWifiOneSsidPwdRuleUpper = checkboxMainWifiOneSsidPwdRuleUpper;
        this.dividerAbove5g = dividerAbove5g;
        this.dividerAbove5gArea = dividerAbove5gArea;
        this.dividerAboveGuest5g = dividerAboveGuest5g;
        this.dividerAboveMainWifi5g = dividerAboveMainWifi5g;
        this.dividerBelow5g = dividerBelow5g;
        this.dividerBelowGuest5g = dividerBelowGuest5g;
        this.dividerBelowOneSsid = dividerBelowOneSsid;
        this.dividerBelowShare = dividerBelowShare;
        this.endGuideline = endGuideline;
        this.groupMainWifi24g = groupMainWifi24g;
        this.guestWifiPwd24g = guestWifiPwd24g;
        this.guestWifiPwd5g = guestWifiPwd5g;
        this.guestWifiPwdOneSsid = guestWifiPwdOneSsid;
        this.guestWifiSsid24g = guestWifiSsid24g;
        this.guestWifiSsid5g = guestWifiSsid5g;
        this.guestWifiSsidOneSsid = guestWifiSsidOneSsid;
        this.imgBack = imgBack;
        this.imgNetworkShare = imgNetworkShare;
        this.imgNext = imgNext;
        this.imgSearch = imgSearch;
        this.layoutGuestWifi24g = layoutGuestWifi24g;
        this.layoutGuestWifi24gPwdRule63digits = layoutGuestWifi24gPwdRule63digits;
        this.layoutGuestWifi24gPwdRule64digits = layoutGuestWifi24gPwdRule64digits;
        this.layoutGuestWifi5g = layoutGuestWifi5g;
        this.layoutGuestWifi5gPwdRule63digits = layoutGuestWifi5gPwdRule63digits;
        this.layoutGuestWifi5gPwdRule64digits = layoutGuestWifi5gPwdRule64digits;
        this.layoutGuestWifiArea = layoutGuestWifiArea;
        this.layoutGuestWifiIsolation = layoutGuestWifiIsolation;
        this.layoutGuestWifiOneSsid = layoutGuestWifiOneSsid;
        this.layoutGuestWifiOneSsidPwdRule63digits = layoutGuestWifiOneSsidPwdRule63digits;
        this.layoutGuestWifiOneSsidPwdRule64digits = layoutGuestWifiOneSsidPwdRule64digits;
        this.layoutMainWifi24g = layoutMainWifi24g;
        this.layoutMainWifi24gPwdRule63digits = layoutMainWifi24gPwdRule63digits;
        this.layoutMainWifi24gPwdRule64digits = layoutMainWifi24gPwdRule64digits;
        this.layoutMainWifi5g = layoutMainWifi5g;
        this.layoutMainWifi5gPwdRule63digits = layoutMainWifi5gPwdRule63digits;
        this.layoutMainWifi5gPwdRule64digits = layoutMainWifi5gPwdRule64digits;
        this.layoutMainWifiArea = layoutMainWifiArea;
        this.layoutMainWifiOneSsid = layoutMainWifiOneSsid;
        this.layoutMainWifiOneSsidPwdRule63digits = layoutMainWifiOneSsidPwdRule63digits;
        this.layoutMainWifiOneSsidPwdRule64digits = layoutMainWifiOneSsidPwdRule64digits;
        this.layoutShareWifi = layoutShareWifi;
        this.layoutStatusBar = layoutStatusBar;
        this.layoutWifiArea = layoutWifiArea;
        this.mainWifiPwd24g = mainWifiPwd24g;
        this.mainWifiPwd5g = mainWifiPwd5g;
        this.mainWifiPwdOneSsid = mainWifiPwdOneSsid;
        this.mainWifiSsid24g = mainWifiSsid24g;
        this.mainWifiSsid5g = mainWifiSsid5g;
        this.mainWifiSsidOneSsid = mainWifiSsidOneSsid;
        this.networkScrollView = networkScrollView;
        this.startGuideline = startGuideline;
        this.switchGuestWifi24g = switchGuestWifi24g;
        this.switchGuestWifi5g = switchGuestWifi5g;
        this.switchMainOneSsid = switchMainOneSsid;
        this.switchMainWifi24g = switchMainWifi24g;
        this.switchMainWifi5g = switchMainWifi5g;
        this.txtGuestWifi24gPwdRule = txtGuestWifi24gPwdRule;
        this.txtGuestWifi5gPwdRule = txtGuestWifi5gPwdRule;
        this.txtGuestWifiOneSsidPwdRule = txtGuestWifiOneSsidPwdRule;
        this.txtLabelOneSsid = txtLabelOneSsid;
        this.txtLayoutGuestWifiPwd24g = txtLayoutGuestWifiPwd24g;
        this.txtLayoutGuestWifiPwd5g = txtLayoutGuestWifiPwd5g;
        this.txtLayoutGuestWifiPwdOneSsid = txtLayoutGuestWifiPwdOneSsid;
        this.txtLayoutGuestWifiSsid24g = txtLayoutGuestWifiSsid24g;
        this.txtLayoutGuestWifiSsid5g = txtLayoutGuestWifiSsid5g;
        this.txtLayoutGuestWifiSsidOneSsid = txtLayoutGuestWifiSsidOneSsid;
        this.txtLayoutMainWifiPwd24g = txtLayoutMainWifiPwd24g;
        this.txtLayoutMainWifiPwd5g = txtLayoutMainWifiPwd5g;
        this.txtLayoutMainWifiPwdOneSsid = txtLayoutMainWifiPwdOneSsid;
        this.txtLayoutMainWifiSsid24g = txtLayoutMainWifiSsid24g;
        this.txtLayoutMainWifiSsid5g = txtLayoutMainWifiSsid5g;
        this.txtLayoutMainWifiSsidOneSsid = txtLayoutMainWifiSsidOneSsid;
        this.txtMainWifi24gPwdRule = txtMainWifi24gPwdRule;
        this.txtMainWifi5gPwdRule = txtMainWifi5gPwdRule;
        this.txtMainWifi5gSsid = txtMainWifi5gSsid;
        this.txtMainWifiOneSsidPwdRule = txtMainWifiOneSsidPwdRule;
        this.txtMainWifiOneSsidSsid = txtMainWifiOneSsidSsid;
        this.txtNetworkShare = txtNetworkShare;
        this.txtSwitchMainWifi5g = txtSwitchMainWifi5g;
        this.txtTitle = txtTitle;
        this.txtTitleGuestWifi24g = txtTitleGuestWifi24g;
        this.txtTitleGuestWifi24gPwd = txtTitleGuestWifi24gPwd;
        this.txtTitleGuestWifi24gSsid = txtTitleGuestWifi24gSsid;
        this.txtTitleGuestWifi5g = txtTitleGuestWifi5g;
        this.txtTitleGuestWifi5gPwd = txtTitleGuestWifi5gPwd;
        this.txtTitleGuestWifi5gSsid = txtTitleGuestWifi5gSsid;
        this.txtTitleGuestWifiIsolation = txtTitleGuestWifiIsolation;
        this.txtTitleGuestWifiOneSsidPwd = txtTitleGuestWifiOneSsidPwd;
        this.txtTitleGuestWifiOneSsidSsid = txtTitleGuestWifiOneSsidSsid;
        this.txtTitleMainWifi24g = txtTitleMainWifi24g;
        this.txtTitleMainWifi24gPwd = txtTitleMainWifi24gPwd;
        this.txtTitleMainWifi24gSsid = txtTitleMainWifi24gSsid;
        this.txtTitleMainWifi5gPwd = txtTitleMainWifi5gPwd;
        this.txtTitleMainWifiOneSsidPwd = txtTitleMainWifiOneSsidPwd;
    }

    /**
     * Abstract: the subclass decides whether to store into mViewModel and request a rebind, and
     * since this class does not override setVariable, only a direct call or the subclass's own
     * setVariable reaches it.
     */
    public abstract void setViewModel(NetworkViewModel viewModel);

    /**
     * Returns whatever the subclass last stored, null before the first store; nothing here keeps
     * it in step with setViewModel.
     */
    public NetworkViewModel getViewModel() {
        return mViewModel;
    }
}
