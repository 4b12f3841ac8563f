/*
 * Declares the typed view references and the single viewModel variable of the device-detail
 * screen's binding. A subclass passes the views to the constructor, which stores each one in the
 * final field of the same name. The subclass also implements setViewModel, and setVariable
 * forwards to it when handed the viewModel id. Callers reach the views through the fields and the
 * model through getViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.viewModel.devices.DeviceDetailViewModel;

/**
 * Binding of fragment_device_detail (the connected device's details), as the binding compiler
 * declares it: the views in the order DeviceDetailBindingImpl passes them, and the viewModel
 * variable.
 */
public abstract class DeviceDetailBinding extends ViewDataBinding {
    /**
     * A Barrier sits at the outer edge of whichever views it references, so views constrained to
     * it move when those views grow, shrink or hide.
     */
    public final Barrier deviceAreaBarrier;
    /**
     * These are four ConstraintLayout areas. Setting one area's visibility shows or hides
     * everything inside it together.
     */
    public final ConstraintLayout deviceDetailArea;
    public final ConstraintLayout blockArea;
    /**
     * Views inside this ScrollView scroll together, while views outside it stay in place.
     */
    public final ScrollView deviceScrollView;
    public final ConstraintLayout profileArea;
    public final ConstraintLayout wifiArea;
    /**
     * There are ten dividers. The Top, Bottom and Wifi-suffixed ones are separate views, so hiding
     * one leaves its twin as it was.
     */
    public final MaterialDivider dividerDeviceIp;
    public final MaterialDivider dividerDeviceMaxSpeed;
    public final MaterialDivider dividerDeviceModelBottom;
    public final MaterialDivider dividerDeviceModelBottomWifi;
    public final MaterialDivider dividerDeviceModelTop;
    public final MaterialDivider dividerDeviceModelTopWifi;
    public final MaterialDivider dividerDeviceName;
    public final MaterialDivider dividerDeviceWifiBand;
    public final MaterialDivider dividerDeviceWifiChannel;
    public final MaterialDivider dividerDeviceWifiName;
    /**
     * startGuideline and endGuideline are Guidelines: fixed lines that other views constrain to,
     * and they draw nothing themselves.
     */
    public final Guideline endGuideline;
    /**
     * Setting a Group's visibility sets the visibility of every view it references. That way a
     * block of rows can be hidden in one call instead of view by view.
     */
    public final Group groupDeviceLanInfo;
    public final Group groupDeviceWifiInfo;
    /**
     * This class sets no image or click on the image views, so callers wire those through these
     * fields.
     */
    public final ImageView imgBack;
    public final ImageView imgSignal;
    public final ImageView imgNameNext;
    public final ImageView imgNext;
    public final LinearLayout layoutBlockStatus;
    public final ConstraintLayout layoutStatusBar;
    public final Guideline startGuideline;
    /**
     * This class attaches no listener to the switch, so its checked state is whatever other code
     * sets.
     */
    public final Switch switchBlock;
    /**
     * Most text views come in value and Title pairs, such as txtDeviceIp and txtDeviceIpTitle. The
     * value and its label are separate views and are set independently.
     */
    public final TextView txtBlockTitle;
    public final TextView txtBlockStatus;
    public final TextView txtDeviceIp;
    public final TextView txtDeviceIpTitle;
    public final TextView txtDeviceMac;
    public final TextView txtDeviceMacTitle;
    public final TextView txtDeviceManufacturer;
    /**
     * Manufacturer and model each have a second, Wifi-suffixed value and title view, and filling
     * one set does not fill the other.
     */
    public final TextView txtDeviceManufacturerWifi;
    public final TextView txtDeviceManufacturerTitle;
    public final TextView txtDeviceManufacturerTitleWifi;
    public final TextView txtDeviceMaxSpeed;
    public final TextView txtDeviceMaxSpeedTitle;
    public final TextView txtDeviceModel;
    public final TextView txtDeviceModelWifi;
    public final TextView txtDeviceModelTitle;
    public final TextView txtDeviceModelTitleWifi;
    public final TextView txtDeviceName;
    public final TextView txtDeviceNameTitle;
    public final TextView txtDeviceProfile;
    public final TextView txtDeviceProfileTitle;
    public final TextView txtDeviceRssiStrength;
    public final TextView txtDeviceRssiStrengthTitle;
    public final TextView txtDeviceWifiBand;
    public final TextView txtDeviceWifiBandTitle;
    public final TextView txtDeviceWifiChannel;
    public final TextView txtDeviceWifiChannelTitle;
    public final TextView txtDeviceWifiName;
    public final TextView txtDeviceWifiNameTitle;
    public final TextView txtTitle;
    /**
     * This barrier is separate from deviceAreaBarrier, and each one follows only its own
     * referenced views.
     */
    public final Barrier wifiAreaBarrier;
    /**
     * Stays null until a subclass writes it, and getViewModel returns it as is, so callers must
     * allow for null.
     */
    protected DeviceDetailViewModel viewModel;

    /**
     * Takes the views in the same order as the field declarations. If two arguments of the same
     * type were passed in swapped order, for example two TextViews, each would land in the other's
     * field without any error.
     */
    protected DeviceDetailBinding(DataBindingComponent component, View root, int localFieldCount,
            Barrier deviceAreaBarrier,
            ConstraintLayout deviceDetailArea,
            ConstraintLayout blockArea,
            ScrollView deviceScrollView,
            ConstraintLayout profileArea,
            ConstraintLayout wifiArea,
            MaterialDivider dividerDeviceIp,
            MaterialDivider dividerDeviceMaxSpeed,
            MaterialDivider dividerDeviceModelBottom,
            MaterialDivider dividerDeviceModelBottomWifi,
            MaterialDivider dividerDeviceModelTop,
            MaterialDivider dividerDeviceModelTopWifi,
            MaterialDivider dividerDeviceName,
            MaterialDivider dividerDeviceWifiBand,
            MaterialDivider dividerDeviceWifiChannel,
            MaterialDivider dividerDeviceWifiName,
            Guideline endGuideline,
            Group groupDeviceLanInfo,
            Group groupDeviceWifiInfo,
            ImageView imgBack,
            ImageView imgSignal,
            ImageView imgNameNext,
            ImageView imgNext,
            LinearLayout layoutBlockStatus,
            ConstraintLayout layoutStatusBar,
            Guideline startGuideline,
            Switch switchBlock,
            TextView txtBlockTitle,
            TextView txtBlockStatus,
            TextView txtDeviceIp,
            TextView txtDeviceIpTitle,
            TextView txtDeviceMac,
            TextView txtDeviceMacTitle,
            TextView txtDeviceManufacturer,
            TextView txtDeviceManufacturerWifi,
            TextView txtDeviceManufacturerTitle,
            TextView txtDeviceManufacturerTitleWifi,
            TextView txtDeviceMaxSpeed,
            TextView txtDeviceMaxSpeedTitle,
            TextView txtDeviceModel,
            TextView txtDeviceModelWifi,
            TextView txtDeviceModelTitle,
            TextView txtDeviceModelTitleWifi,
            TextView txtDeviceName,
            TextView txtDeviceNameTitle,
            TextView txtDeviceProfile,
            TextView txtDeviceProfileTitle,
            TextView txtDeviceRssiStrength,
            TextView txtDeviceRssiStrengthTitle,
            TextView txtDeviceWifiBand,
            TextView txtDeviceWifiBandTitle,
            TextView txtDeviceWifiChannel,
            TextView txtDeviceWifiChannelTitle,
            TextView txtDeviceWifiName,
            TextView txtDeviceWifiNameTitle,
            TextView txtTitle,
            Barrier wifiAreaBarrier) {
        // localFieldCount tells ViewDataBinding how many observable fields to track for this
        // layout.
        super(component, root, localFieldCount);
        this.deviceAreaBarrier = deviceAreaBarrier;
        this.deviceDetailArea = deviceDetailArea;
        this.blockArea = blockArea;
        this.deviceScrollView = deviceScrollView;
        this.profileArea = profileArea;
        this.wifiArea = wifiArea;
        this.dividerDeviceIp = dividerDeviceIp;
        this.dividerDeviceMaxSpeed = dividerDeviceMaxSpeed;
        this.dividerDeviceModelBottom = dividerDeviceModelBottom;
        this.dividerDeviceModelBottomWifi = dividerDeviceModelBottomWifi;
        this.dividerDeviceModelTop = dividerDeviceModelTop;
        this.dividerDeviceModelTopWifi = dividerDeviceModelTopWifi;
        this.dividerDeviceName = dividerDeviceName;
        this.dividerDeviceWifiBand = dividerDeviceWifiBand;
        this.dividerDeviceWifiChannel = dividerDeviceWifiChannel;
        this.dividerDeviceWifiName = dividerDeviceWifiName;
        this.endGuideline = endGuideline;
        this.groupDeviceLanInfo = groupDeviceLanInfo;
        this.groupDeviceWifiInfo = groupDeviceWifiInfo;
        this.imgBack = imgBack;
        this.imgSignal = imgSignal;
        this.imgNameNext = imgNameNext;
        this.imgNext = imgNext;
        this.layoutBlockStatus = layoutBlockStatus;
        this.layoutStatusBar = layoutStatusBar;
        this.startGuideline = startGuideline;
        this.switchBlock = switchBlock;
        this.txtBlockTitle = txtBlockTitle;
        this.txtBlockStatus = txtBlockStatus;
        this.txtDeviceIp = txtDeviceIp;
        this.txtDeviceIpTitle = txtDeviceIpTitle;
        this.txtDeviceMac = txtDeviceMac;
        this.txtDeviceMacTitle = txtDeviceMacTitle;
        this.txtDeviceManufacturer = txtDeviceManufacturer;
        this.txtDeviceManufacturerWifi = txtDeviceManufacturerWifi;
        this.txtDeviceManufacturerTitle = txtDeviceManufacturerTitle;
        this.txtDeviceManufacturerTitleWifi = txtDeviceManufacturerTitleWifi;
        this.txtDeviceMaxSpeed = txtDeviceMaxSpeed;
        this.txtDeviceMaxSpeedTitle = txtDeviceMaxSpeedTitle;
        this.txtDeviceModel = txtDeviceModel;
        this.txtDeviceModelWifi = txtDeviceModelWifi;
        this.txtDeviceModelTitle = txtDeviceModelTitle;
        this.txtDeviceModelTitleWifi = txtDeviceModelTitleWifi;
        this.txtDeviceName = txtDeviceName;
        this.txtDeviceNameTitle = txtDeviceNameTitle;
        this.txtDeviceProfile = txtDeviceProfile;
        this.txtDeviceProfileTitle = txtDeviceProfileTitle;
        this.txtDeviceRssiStrength = txtDeviceRssiStrength;
        this.txtDeviceRssiStrengthTitle = txtDeviceRssiStrengthTitle;
        this.txtDeviceWifiBand = txtDeviceWifiBand;
        this.txtDeviceWifiBandTitle = txtDeviceWifiBandTitle;
        this.txtDeviceWifiChannel = txtDeviceWifiChannel;
        this.txtDeviceWifiChannelTitle = txtDeviceWifiChannelTitle;
        this.txtDeviceWifiName = txtDeviceWifiName;
        this.txtDeviceWifiNameTitle = txtDeviceWifiNameTitle;
        this.txtTitle = txtTitle;
        this.wifiAreaBarrier = wifiAreaBarrier;
    }

    /**
     * The subclass implements this, and setVariable calls it for BR.viewModel.
     */
    public abstract void setViewModel(DeviceDetailViewModel viewModel);

    public DeviceDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable.
        if (variableId != BR.viewModel) return false;
        // The cast throws ClassCastException if the object is not a DeviceDetailViewModel, while
        // null passes the cast and is handed on as null.
        setViewModel((DeviceDetailViewModel) variable);
        return true;
    }
}
