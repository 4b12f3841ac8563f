/*
 * Abstract binding for the more menu that holds every view with an id as a final field, plus a
 * MoreViewModel variable. A subclass looks the views up, passes them in the constructor's fixed
 * order and implements setViewModel. setVariable funnels the viewModel id to that method, and
 * getViewModel returns the stored model. Nothing here binds values or reacts to the model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.viewModel.more.MoreViewModel;

/**
 * Binding of fragment_more: the menu's views and the viewModel variable; MoreMenuBinding binds
 * the speed-test and parental-control rows' visibility.
 */
public abstract class MoreMenuBindingBase extends ViewDataBinding {
  public final Guideline endGuideline;
  public final LinearLayout helpPlacementTipsArea;
  /**
   * Most menu entries have an ImageView icon, a LinearLayout menu…Area and a title TextView
   * sharing one stem (About, Help, Logout, ParentalControl, PowerMonitor, Settings, SpeedTest,
   * Wifi and the devices entry); PlacementTips has its icon and title but helpPlacementTipsArea
   * instead of a menu…Area.
   */
  public final ImageView imgAbout;
  /**
   * imgClose is the only icon without a matching area or title.
   */
  public final ImageView imgClose;
  public final ImageView imgHelp;
  public final ImageView imgLogout;
  public final ImageView imgParentalControl;
  public final ImageView imgPlacementTips;
  public final ImageView imgPowerMonitor;
  public final ImageView imgSettings;
  public final ImageView imgSpeedTest;
  public final ImageView imgWifi;
  public final ImageView imgTelvetorDevices;
  public final ScrollView layoutScrollDeviceDetail;
  public final ConstraintLayout layoutStatusBar;
  public final LinearLayout menuAboutArea;
  public final ConstraintLayout menuDetailArea;
  public final LinearLayout menuHelpArea;
  public final LinearLayout menuLogoutArea;
  public final LinearLayout menuParentalControlArea;
  public final LinearLayout menuPowerMonitorArea;
  public final LinearLayout menuSettingsArea;
  public final LinearLayout menuSpeedTestArea;
  public final LinearLayout menuWifiArea;
  public final LinearLayout menuTelvetorDevicesArea;
  public final Guideline startGuideline;
  public final TextView txtAboutTitle;
  public final TextView txtHelpTitle;
  public final TextView txtLogoutTitle;
  public final TextView txtParentalControlTitle;
  public final TextView txtPlacementTipsTitle;
  public final TextView txtPowerMonitorTitle;
  public final TextView txtSettingsTitle;
  public final TextView txtSpeedTestTitle;
  public final TextView txtTitle;
  public final TextView txtWifiTitle;
  public final TextView txtTelvetorDevicesTitle;
  /**
   * Protected and not final, so the subclass's setViewModel can store the model here and
   * getViewModel can read it back; it is null until then.
   */
  protected MoreViewModel viewModel;

  /**
   * Parameters are matched by position, not by name, and many share a type, so a subclass that
   * passes two ImageViews or LinearLayouts in swapped order still compiles but binds the wrong
   * views; the order has to stay the same as the field order.
   */
  protected MoreMenuBindingBase(DataBindingComponent component, View root, int localFieldCount,
      Guideline endGuideline, LinearLayout helpPlacementTipsArea, ImageView imgAbout, ImageView imgClose,
      ImageView imgHelp, ImageView imgLogout, ImageView imgParentalControl, ImageView imgPlacementTips,
      ImageView imgPowerMonitor, ImageView imgSettings, ImageView imgSpeedTest, ImageView imgWifi,
      ImageView imgTelvetorDevices, ScrollView layoutScrollDeviceDetail, ConstraintLayout layoutStatusBar,
      LinearLayout menuAboutArea, ConstraintLayout menuDetailArea, LinearLayout menuHelpArea,
      LinearLayout menuLogoutArea, LinearLayout menuParentalControlArea, LinearLayout menuPowerMonitorArea,
      LinearLayout menuSettingsArea, LinearLayout menuSpeedTestArea, LinearLayout menuWifiArea,
      LinearLayout menuTelvetorDevicesArea, Guideline startGuideline, TextView txtAboutTitle,
      TextView txtHelpTitle, TextView txtLogoutTitle, TextView txtParentalControlTitle,
      TextView txtPlacementTipsTitle, TextView txtPowerMonitorTitle, TextView txtSettingsTitle,
      TextView txtSpeedTestTitle, TextView txtTitle, TextView txtWifiTitle, TextView txtTelvetorDevicesTitle) {
    // localFieldCount sizes the base class's table of observed fields; the subclass chooses it.
    super(component, root, localFieldCount);
    this.endGuideline = endGuideline;
    this.helpPlacementTipsArea = helpPlacementTipsArea;
    this.imgAbout = imgAbout;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.imgLogout = imgLogout;
    this.imgParentalControl = imgParentalControl;
    this.imgPlacementTips = imgPlacementTips;
    this.imgPowerMonitor = imgPowerMonitor;
    this.imgSettings = imgSettings;
    this.imgSpeedTest = imgSpeedTest;
    this.imgWifi = imgWifi;
    this.imgTelvetorDevices = imgTelvetorDevices;
    this.layoutScrollDeviceDetail = layoutScrollDeviceDetail;
    this.layoutStatusBar = layoutStatusBar;
    this.menuAboutArea = menuAboutArea;
    this.menuDetailArea = menuDetailArea;
    this.menuHelpArea = menuHelpArea;
    this.menuLogoutArea = menuLogoutArea;
    this.menuParentalControlArea = menuParentalControlArea;
    this.menuPowerMonitorArea = menuPowerMonitorArea;
    this.menuSettingsArea = menuSettingsArea;
    this.menuSpeedTestArea = menuSpeedTestArea;
    this.menuWifiArea = menuWifiArea;
    this.menuTelvetorDevicesArea = menuTelvetorDevicesArea;
    this.startGuideline = startGuideline;
    this.txtAboutTitle = txtAboutTitle;
    this.txtHelpTitle = txtHelpTitle;
    this.txtLogoutTitle = txtLogoutTitle;
    this.txtParentalControlTitle = txtParentalControlTitle;
    this.txtPlacementTipsTitle = txtPlacementTipsTitle;
    this.txtPowerMonitorTitle = txtPowerMonitorTitle;
    this.txtSettingsTitle = txtSettingsTitle;
    this.txtSpeedTestTitle = txtSpeedTestTitle;
    this.txtTitle = txtTitle;
    this.txtWifiTitle = txtWifiTitle;
    this.txtTelvetorDevicesTitle = txtTelvetorDevicesTitle;
  }

  public abstract void setViewModel(MoreViewModel viewModel);

  /**
   * Returns null before any setViewModel implementation has stored a model.
   */
  public MoreViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.viewModel is accepted; the cast throws ClassCastException for a value of another
    // type, and every other id returns false, telling the caller the layout has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((MoreViewModel) variable);
      return true;
    }
    return false;
  }
}
