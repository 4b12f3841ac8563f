/*
 * Binds the device detail screen's views to one view model, whose eleven observable fields and
 * selected device record decide which rows are visible and what text they show. The view model
 * arrives through setVariable or setViewModel, and each registered field reports changes through
 * onFieldChange. Both paths only set bits in the dirty-flag words and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the inputs whose bits are set,
 * re-registers listeners for them, and writes only the views that depend on them. Device text is
 * normalized so that an empty string or "N/A" shows as "--", and a zero signal value also shows as
 * "--". Every read or write of the flag words happens under the object lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo;
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceDetailViewModel;

/**
 * Adds no view fields of its own: the view references and mViewModel live in the superclass, which
 * the constructor fills from the 59 mapped views. The class keeps only the two dirty-flag words
 * and the view-id index table.
 */
public class TelvetorDeviceDetailBindingImpl extends TelvetorDeviceDetailBinding  {
    // maps view ids without a binding expression to their index in the bindings array
    public static final SparseIntArray VIEW_ID_INDEXES =
            new SparseIntArray();
    // each bit marks an observable field, the view model or a derived value as changed
    public long mDirtyFlags = -1L;
    /**
     * Second flag word. The field itself only ever receives zero here, from invalidateAll and
     * executeBindings. The derived bits recorded during a pass go into the local copy inside
     * executeBindings. Its starting value of -1 only lasts until the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags2 = -1L;
    static {
        // These ids take indexes 32 to 58 of the 59-slot bindings array, so each index must stay
        // unique and below 59, or two views would share a slot in the constructor casts below.
        VIEW_ID_INDEXES.put(ResourceIds.guideline_horizontal,32);
        VIEW_ID_INDEXES.put(ResourceIds.layout_status_bar,33);
        VIEW_ID_INDEXES.put(ResourceIds.startGuideline,34);
        VIEW_ID_INDEXES.put(ResourceIds.endGuideline,35);
        VIEW_ID_INDEXES.put(ResourceIds.img_back,36);
        VIEW_ID_INDEXES.put(ResourceIds.layout_connect_status,37);
        VIEW_ID_INDEXES.put(ResourceIds.img_device_connect_status,38);
        VIEW_ID_INDEXES.put(ResourceIds.layout_device_detail,39);
        VIEW_ID_INDEXES.put(ResourceIds.device_area_barrier,40);
        VIEW_ID_INDEXES.put(ResourceIds.txt_title_name,41);
        VIEW_ID_INDEXES.put(ResourceIds.img_name_next,42);
        VIEW_ID_INDEXES.put(ResourceIds.divider_model,43);
        VIEW_ID_INDEXES.put(ResourceIds.txt_title_model,44);
        VIEW_ID_INDEXES.put(ResourceIds.divider_uptime,45);
        VIEW_ID_INDEXES.put(ResourceIds.txt_title_uptime,46);
        VIEW_ID_INDEXES.put(ResourceIds.divider_fw_version,47);
        VIEW_ID_INDEXES.put(ResourceIds.txt_title_fw_version,48);
        VIEW_ID_INDEXES.put(ResourceIds.txt_title_update,49);
        VIEW_ID_INDEXES.put(ResourceIds.txt_update_link,50);
        VIEW_ID_INDEXES.put(ResourceIds.layout_connected_devices,51);
        VIEW_ID_INDEXES.put(ResourceIds.txt_title_connected_devices,52);
        VIEW_ID_INDEXES.put(ResourceIds.layout_connected_devices_list,53);
        VIEW_ID_INDEXES.put(ResourceIds.connected_devices_list,54);
        VIEW_ID_INDEXES.put(ResourceIds.txt_all_devices_link,55);
        VIEW_ID_INDEXES.put(ResourceIds.device_setting_area,56);
        VIEW_ID_INDEXES.put(ResourceIds.img_device_reboot_icon,57);
        VIEW_ID_INDEXES.put(ResourceIds.img_device_reboot_next,58);
    }

    public TelvetorDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Builds the 59-entry bindings array from the inflated root, using VIEW_ID_INDEXES to
        // place views that only need a reference, then hands the array to the three-argument
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, null, VIEW_ID_INDEXES));
    }
    public TelvetorDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 tells the superclass how many observable fields this binding can register. It must
        // match ids 0 to 10, which executeBindings passes to updateRegistration and onFieldChange
        // switches on.
        super(bindingComponent, root, 11
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.constraintlayout.widget.Barrier) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (com.google.android.material.divider.MaterialDivider) bindings[47]
            , (com.google.android.material.divider.MaterialDivider) bindings[14]
            , (com.google.android.material.divider.MaterialDivider) bindings[5]
            , (com.google.android.material.divider.MaterialDivider) bindings[18]
            , (com.google.android.material.divider.MaterialDivider) bindings[43]
            , (com.google.android.material.divider.MaterialDivider) bindings[11]
            , (com.google.android.material.divider.MaterialDivider) bindings[24]
            , (com.google.android.material.divider.MaterialDivider) bindings[21]
            , (com.google.android.material.divider.MaterialDivider) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[50]
            );
        // The layout tags only served to find these views while the bindings were mapped. Once the
        // references are stored, the tags are cleared.
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.divider6.setTag(null);
        this.divider7.setTag(null);
        this.divider8.setTag(null);
        this.imageView3.setTag(null);
        this.imageView6.setTag(null);
        this.l3.setTag(null);
        this.layoutMain.setTag(null);
        this.l5.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        this.textView21.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Marks every input dirty so the first pass binds all views, even though no field has
        // changed yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is the invalidate-all bit and is part of every mask that executeBindings
            // tests, so every input is re-read. Bits 0x1 to 0x400 stand for the observable fields
            // registered under ids 0 to 10, and 0x800 stands for the view model itself.
            mDirtyFlags = 0x1000L;
            mDirtyFlags2 = 0x0L;
        }
        // Schedules executeBindings instead of running it here. Any change that comes in before
        // that pass only adds more bits to the same words.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit in either word means a pass is still owed. Both words are zero only
            // after executeBindings has taken them and no new change has come in since.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        // localFieldId is the id that executeBindings passed to updateRegistration for that field,
        // so case n must match the field registered with id n. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onFieldChanged0((androidx.databinding.ObservableField<java.lang.Boolean>) variable, bindingComponentLayoutId);
            case 1 :
                return onFieldChanged1((androidx.databinding.ObservableField<java.lang.String>) variable, bindingComponentLayoutId);
            case 2 :
                return onFieldChanged2((androidx.databinding.ObservableField<java.lang.Boolean>) variable, bindingComponentLayoutId);
            case 3 :
                return onFieldChanged3((androidx.databinding.ObservableField<java.lang.Boolean>) variable, bindingComponentLayoutId);
            case 4 :
                return onFieldChanged4((androidx.databinding.ObservableField<java.lang.Boolean>) variable, bindingComponentLayoutId);
            case 5 :
                return onFieldChanged5((androidx.databinding.ObservableField<java.lang.Boolean>) variable, bindingComponentLayoutId);
            case 6 :
                return onFieldChanged6((androidx.databinding.ObservableField<java.lang.Boolean>) variable, bindingComponentLayoutId);
            case 7 :
                return onFieldChanged7((androidx.databinding.ObservableField<java.lang.Boolean>) variable, bindingComponentLayoutId);
            case 8 :
                return onFieldChanged8((androidx.databinding.ObservableField<java.lang.Integer>) variable, bindingComponentLayoutId);
            case 9 :
                return onFieldChanged9((androidx.databinding.ObservableField<com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo>) variable, bindingComponentLayoutId);
            case 10 :
                return onFieldChanged10((androidx.databinding.ObservableField<java.lang.Boolean>) variable, bindingComponentLayoutId);
        }
        return false;
    }
    public final boolean onFieldChanged0(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // ObservableField reports a new value with property id 0, so only that id marks field 0
        // (editVisible) dirty through bit 0x1. Returning true lets the framework schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChanged1(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Field 1 is uptimeText, marked with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChanged2(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // Field 2 is fwVisible, marked with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChanged3(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // Field 3 is meshResetDefault, marked with bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChanged4(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // Field 4 is LedControl, marked with bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChanged5(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // Field 5 is rebootVisible, marked with bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChanged6(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // Field 6 is wifiVisible, marked with bit 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChanged7(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // Field 7 is resetVisible, marked with bit 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChanged8(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        // Field 8 is modelImage, marked with bit 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChanged9(androidx.databinding.ObservableField<com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo> ObservableField, int fieldId) {
        // Field 9 is selectedDevice, marked with bit 0x200. A change here re-derives every device
        // text in the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChanged10(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // Field 10 is ledControlVisible, marked with bit 0x400.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted, and any other id returns false so the caller
        // knows nothing was set. A value of another type fails the cast with a ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((TelvetorDeviceDetailViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceDetailViewModel ViewModel) {
        // A null view model is allowed. executeBindings then reads every field as null, so each
        // flag-driven row becomes GONE and the device values fall back as if no device were
        // selected.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every input mask, so a new view model makes the next pass re-read
            // all eleven fields and re-register their listeners on the new instances.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Taking and clearing both words in one locked step means a change that arrives during the
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0L;
        }
        // Read once into a local so that every read below in this pass uses the same view model
        // instance.
        TelvetorDeviceDetailViewModel model = mViewModel;
        boolean uptimeTextEmpty;
        String firmwareVersion;
        boolean operatorEmpty;
        boolean displayModelEmpty;
        boolean imeiEmpty;
        boolean rssiEmpty;
        boolean hasCurrentHostName;
        boolean linkRateEmpty;
        TelvetorDeviceInfo selectedDevice;
        int fwUpdateVisibility;
        int ledControlVisibility;
        int meshResetDefaultVisibility;
        String newFirmwareVersion;
        String band;
        int signalValue;
        String ledText;
        String rebootText;
        String resetText;
        int wifiVisibility;
        int resetVisibility;
        int ledControlLayoutVisibility;
        int signalValueZero;
        String rssi;
        boolean firmwareVersionEmpty;
        String linkRate;
        String imei;
        int modelImage;
        String operator;
        String displayModel;
        String currentHostName;
        String uptimeText;
        int editVisibility;
        int fwVisibility;
        int rebootVisibility;

        // 0x1fff is the union of the eleven field bits, the view-model bit and the invalidate-all
        // bit. If none of them is set, every value keeps its default and each view guard below is
        // skipped.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // Each input mask pairs one field bit with 0x1800. The field is re-read when it
            // changed, when the view model was replaced, or on a full invalidation.
            long editMask = dirtyFlags & 0x1801L;
            if (editMask != 0L) {
                // read viewModel.editVisible
                ObservableField viewModelEditVisible = model != null ? model.getEditVisible() : null;
                // Registering under id 0 routes later changes of this field to onFieldChanged0.
                // Passing null drops the listener that was registered under id 0 before.
                updateRegistration(0, viewModelEditVisible);
                // safeUnbox turns a missing field or a null value into false, so such a row ends
                // up GONE.
                boolean viewModelEditVisibleValue = ViewDataBinding.safeUnbox(viewModelEditVisible != null ? (Boolean) viewModelEditVisible.get() : null);
                if (editMask != 0L) {
                    // Records which branch the value took as a derived bit in the local copy only.
                    // These bits never reach mDirtyFlags.
                    dirtyFlags |= viewModelEditVisibleValue ? 0x40000L : 0x20000L;
                }
                editVisibility = viewModelEditVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                editVisibility = 0;
            }
            long uptimeMask = dirtyFlags & 0x1802L;
            if (uptimeMask != 0L) {
                // read viewModel.uptimeText
                ObservableField viewModelUptimeText = model != null ? model.getUptimeText() : null;
                updateRegistration(1, viewModelUptimeText);
                uptimeText = viewModelUptimeText != null ? (String) viewModelUptimeText.get() : null;
                // Only an empty string sets uptimeTextEmpty. A null text leaves it false and later
                // reaches the view as null text.
                uptimeTextEmpty = uptimeText != null && uptimeText.equals("");
                if (uptimeMask != 0L) {
                    // The not-empty bit 0x800000000000 is read again by the "N/A" check further
                    // down.
                    dirtyFlags |= uptimeTextEmpty ? 0x1000000000000L : 0x800000000000L;
                }
            } else {
                uptimeTextEmpty = false;
                uptimeText = null;
            }
            long fwMask = dirtyFlags & 0x1804L;
            if (fwMask != 0L) {
                // read viewModel.fwVisible
                ObservableField viewModelFwVisible = model != null ? model.getFwVisible() : null;
                updateRegistration(2, viewModelFwVisible);
                boolean viewModelFwVisibleValue = ViewDataBinding.safeUnbox(viewModelFwVisible != null ? (Boolean) viewModelFwVisible.get() : null);
                if (fwMask != 0L) {
                    dirtyFlags |= viewModelFwVisibleValue ? 0x4000000000000000L : 0x2000000000000000L;
                }
                fwVisibility = viewModelFwVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                fwVisibility = 0;
            }
            long meshResetDefaultMask = dirtyFlags & 0x1808L;
            if (meshResetDefaultMask != 0L) {
                // read viewModel.meshResetDefault
                ObservableField viewModelMeshResetDefault = model != null ? model.getMeshResetDefault() : null;
                updateRegistration(3, viewModelMeshResetDefault);
                boolean viewModelMeshResetDefaultValue = ViewDataBinding.safeUnbox(viewModelMeshResetDefault != null ? (Boolean) viewModelMeshResetDefault.get() : null);
                if (meshResetDefaultMask != 0L) {
                    // The true case is recorded in dirtyFlags2 bit 0x1, and the false case in the
                    // top bit of dirtyFlags.
                    if (viewModelMeshResetDefaultValue) {
                        dirtyFlags2 |= 0x1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                meshResetDefaultVisibility = viewModelMeshResetDefaultValue ? View.VISIBLE : View.GONE;
            } else {
                meshResetDefaultVisibility = 0;
            }
            long ledControlMask = dirtyFlags & 0x1810L;
            if (ledControlMask != 0L) {
                // read viewModel.LedControl
                ObservableField viewModelLedControl = model != null ? model.getLedControl() : null;
                updateRegistration(4, viewModelLedControl);
                boolean viewModelLedControlValue = ViewDataBinding.safeUnbox(viewModelLedControl != null ? (Boolean) viewModelLedControl.get() : null);
                if (ledControlMask != 0L) {
                    dirtyFlags |= viewModelLedControlValue ? 0x10000000000000L : 0x8000000000000L;
                }
                // LedControl drives only the l3 layout. It is separate from ledControlVisible,
                // which drives the LED row itself.
                ledControlLayoutVisibility = viewModelLedControlValue ? View.VISIBLE : View.GONE;
            } else {
                ledControlLayoutVisibility = 0;
            }
            long rebootMask = dirtyFlags & 0x1820L;
            if (rebootMask != 0L) {
                // read viewModel.rebootVisible
                ObservableField viewModelRebootVisible = model != null ? model.getRebootVisible() : null;
                updateRegistration(5, viewModelRebootVisible);
                boolean viewModelRebootVisibleValue = ViewDataBinding.safeUnbox(viewModelRebootVisible != null ? (Boolean) viewModelRebootVisible.get() : null);
                if (rebootMask != 0L) {
                    dirtyFlags |= viewModelRebootVisibleValue ? 0x100000000000L : 0x80000000000L;
                }
                rebootVisibility = viewModelRebootVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                rebootVisibility = 0;
            }
            long wifiMask = dirtyFlags & 0x1840L;
            if (wifiMask != 0L) {
                // read viewModel.wifiVisible
                ObservableField viewModelWifiVisible = model != null ? model.getWifiVisible() : null;
                updateRegistration(6, viewModelWifiVisible);
                boolean viewModelWifiVisibleValue = ViewDataBinding.safeUnbox(viewModelWifiVisible != null ? (Boolean) viewModelWifiVisible.get() : null);
                if (wifiMask != 0L) {
                    dirtyFlags |= viewModelWifiVisibleValue ? 0x100000000L : 0x80000000L;
                }
                // wifiVisible also hides textView3, which shows the IMEI text.
                wifiVisibility = viewModelWifiVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                wifiVisibility = 0;
            }
            long resetMask = dirtyFlags & 0x1880L;
            if (resetMask != 0L) {
                // read viewModel.resetVisible
                ObservableField viewModelResetVisible = model != null ? model.getResetVisible() : null;
                updateRegistration(7, viewModelResetVisible);
                boolean viewModelResetVisibleValue = ViewDataBinding.safeUnbox(viewModelResetVisible != null ? (Boolean) viewModelResetVisible.get() : null);
                if (resetMask != 0L) {
                    dirtyFlags |= viewModelResetVisibleValue ? 0x10000000000L : 0x8000000000L;
                }
                resetVisibility = viewModelResetVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                resetVisibility = 0;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                // read viewModel.modelImage
                ObservableField viewModelModelImage = model != null ? model.getModelImage() : null;
                updateRegistration(8, viewModelModelImage);
                // A missing field or a null value yields resource id 0.
                modelImage = ViewDataBinding.safeUnbox(viewModelModelImage != null ? (Integer) viewModelModelImage.get() : null);
            } else {
                modelImage = 0;
            }
            long selectedDeviceMask = dirtyFlags & 0x1a00L;
            if (selectedDeviceMask != 0L) {
                // read viewModel.selectedDevice
                ObservableField viewModelSelectedDevice = model != null ? model.getSelectedDevice() : null;
                updateRegistration(9, viewModelSelectedDevice);
                // Every device-derived value below is recomputed from this one record whenever any
                // of bits 0x200, 0x800 or 0x1000 is set.
                selectedDevice = viewModelSelectedDevice != null ? (TelvetorDeviceInfo) viewModelSelectedDevice.get() : null;
                boolean fwUpdateNotify;
                boolean ledControlEnable;
                String deviceRole;
                if (selectedDevice != null) {
                    fwUpdateNotify = selectedDevice.getFWUpdateNotify();
                    linkRate = selectedDevice.getLinkRate();
                    ledControlEnable = selectedDevice.getLedControlEnable();
                    operator = selectedDevice.getOperator();
                    currentHostName = selectedDevice.getCurrentHostName();
                    displayModel = selectedDevice.getDisplayModel();
                    imei = selectedDevice.getIMEI();
                    newFirmwareVersion = selectedDevice.getNewFirmwareVersion();
                    rssi = selectedDevice.getRSSI();
                    band = selectedDevice.getBand();
                    deviceRole = selectedDevice.getDeviceRole();
                    firmwareVersion = selectedDevice.getFirmwareVersion();
                    signalValue = selectedDevice.getSignalValue();
                } else {
                    linkRate = null;
                    fwUpdateNotify = false;
                    operator = null;
                    displayModel = null;
                    imei = null;
                    rssi = null;
                    deviceRole = null;
                    firmwareVersion = null;
                    ledControlEnable = false;
                    currentHostName = null;
                    newFirmwareVersion = null;
                    band = null;
                    signalValue = 0;
                }
                if (selectedDeviceMask != 0L) {
                    dirtyFlags |= fwUpdateNotify ? 0x4000000000000L : 0x2000000000000L;
                }
                // dirtyFlags only gains bits above 0x1fff in this method, so each repeated 0x1a00
                // test gives the same answer as selectedDeviceMask.
                if ((dirtyFlags & 0x1a00L) != 0L) {
                    dirtyFlags |= ledControlEnable ? 0x100000L : 0x80000L;
                }
                fwUpdateVisibility = fwUpdateNotify ? View.VISIBLE : View.GONE;
                if (ledControlEnable) {
                    // The string comes from the resources of textView4, the same view that shows
                    // it. ledControlEnable picks the lights-on or lights-off string.
                    ledText = textView4.getResources().getString(StringResourceIds.my_telvetor_devices_detail_led_lights_on);
                } else {
                    ledText = textView4.getResources().getString(StringResourceIds.my_telvetor_devices_detail_led_lights_off);
                }
                // For example, a signal of 0 gives 1 and bit 0x10000, and is later shown as "--".
                // A signal of 42 gives 0 and bit 0x8000, and is later shown as "42".
                signalValueZero = signalValue == 0 ? 1 : 0;
                if ((dirtyFlags & 0x1a00L) != 0L) {
                    if (signalValueZero != 0) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // For example, a linkRate of "" sets linkRateEmpty. "N/A" or "100" sets the
                // not-empty bit 0x800000000000000, which the "N/A" check below uses. null also
                // sets that bit but fails the null test there, so the view gets null.
                linkRateEmpty = linkRate != null && linkRate.equals("");
                if ((dirtyFlags & 0x1a00L) != 0L) {
                    if (linkRateEmpty) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                operatorEmpty = operator != null && operator.equals("");
                if ((dirtyFlags & 0x1a00L) != 0L) {
                    if (operatorEmpty) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // isEmpty matches equals("") in the checks around it. A null current host name
                // counts as present, so only "" triggers the fallback to getHostName. No derived
                // bit is recorded for this value.
                boolean currentHostNameEmpty = currentHostName != null && currentHostName.isEmpty();
                displayModelEmpty = displayModel != null && displayModel.equals("");
                if ((dirtyFlags & 0x1a00L) != 0L) {
                    if (displayModelEmpty) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                // The IMEI result goes into dirtyFlags2: bit 0x8 when not empty and bit 0x10 when
                // empty.
                imeiEmpty = imei != null && imei.equals("");
                long imeiMask = dirtyFlags & 0x1a00L;
                if (imeiMask != 0L) {
                    if (imeiEmpty) {
                        dirtyFlags2 |= 0x10L;
                    } else {
                        dirtyFlags2 |= 0x8L;
                    }
                }
                rssiEmpty = rssi != null && rssi.equals("");
                // imeiMask is again the 0x1a00 test, so the RSSI bit is recorded whenever the IMEI
                // bit was.
                if (imeiMask != 0L) {
                    if (rssiEmpty) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // Only the exact string "Controller" counts. Any other role, or null, selects the
                // single-device reset and reboot texts.
                boolean isController = deviceRole != null && deviceRole.equals("Controller");
                if ((dirtyFlags & 0x1a00L) != 0L) {
                    if (isController) {
                        dirtyFlags |= 0x4000L | 0x400000000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x200000000L;
                    }
                }
                // The firmware result goes into dirtyFlags2: bit 0x2 when not empty and bit 0x4
                // when empty.
                firmwareVersionEmpty = firmwareVersion != null && firmwareVersion.equals("");
                long firmwareVersionMask = dirtyFlags & 0x1a00L;
                if (firmwareVersionMask != 0L) {
                    if (firmwareVersionEmpty) {
                        dirtyFlags2 |= 0x4L;
                    } else {
                        dirtyFlags2 |= 0x2L;
                    }
                }
                hasCurrentHostName = !currentHostNameEmpty;
                if (isController) {
                    // The resources are taken from the view that will show the text: textView15
                    // for reset and textView13 for reboot.
                    resetText = textView15.getResources().getString(StringResourceIds.my_telvetor_devices_detail_reset_all_devices);
                } else {
                    resetText = textView15.getResources().getString(StringResourceIds.my_telvetor_devices_detail_reset_device);
                }
                if (isController) {
                    rebootText = textView13.getResources().getString(StringResourceIds.my_telvetor_devices_detail_reboot_all_devices);
                } else {
                    rebootText = textView13.getResources().getString(StringResourceIds.my_telvetor_devices_detail_reboot_device);
                }
                // Bit 0x800000000 means there is no current host name, and it makes the later
                // block read getHostName from the device.
                if (firmwareVersionMask != 0L) {
                    if (hasCurrentHostName) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                // With the device unchanged, these defaults are never written to a view, because
                // the device text guard below is also false.
                selectedDevice = null;
                rebootText = null;
                resetText = null;
                operator = null;
                displayModel = null;
                imei = null;
                rssi = null;
                firmwareVersionEmpty = false;
                firmwareVersion = null;
                signalValueZero = 0;
                fwUpdateVisibility = 0;
                currentHostName = null;
                newFirmwareVersion = null;
                band = null;
                signalValue = 0;
                ledText = null;
                linkRate = null;
                hasCurrentHostName = false;
                operatorEmpty = false;
                displayModelEmpty = false;
                rssiEmpty = false;
                imeiEmpty = false;
                linkRateEmpty = false;
            }
            long ledControlVisibleMask = dirtyFlags & 0x1c00L;
            if (ledControlVisibleMask != 0L) {
                // read viewModel.ledControlVisible
                ObservableField viewModelLedControlVisible = model != null ? model.getLedControlVisible() : null;
                updateRegistration(10, viewModelLedControlVisible);
                boolean viewModelLedControlVisibleValue = ViewDataBinding.safeUnbox(viewModelLedControlVisible != null ? (Boolean) viewModelLedControlVisible.get() : null);
                if (ledControlVisibleMask != 0L) {
                    dirtyFlags |= viewModelLedControlVisibleValue ? 0x100000000000000L : 0x80000000000000L;
                }
                ledControlVisibility = viewModelLedControlVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                ledControlVisibility = 0;
            }
        } else {
            // With no input bit set at all, every local gets a neutral default so the code below
            // compiles. Every view guard below is false in this case.
            signalValue = 0;
            selectedDevice = null;
            wifiVisibility = 0;
            resetVisibility = 0;
            ledControlVisibility = 0;
            operator = null;
            editVisibility = 0;
            displayModel = null;
            linkRate = null;
            imei = null;
            firmwareVersion = null;
            rssi = null;
            uptimeText = null;
            firmwareVersionEmpty = false;
            meshResetDefaultVisibility = 0;
            resetText = null;
            signalValueZero = 0;
            rebootText = null;
            ledControlLayoutVisibility = 0;
            modelImage = 0;
            currentHostName = null;
            rebootVisibility = 0;
            fwVisibility = 0;
            uptimeTextEmpty = false;
            hasCurrentHostName = false;
            operatorEmpty = false;
            displayModelEmpty = false;
            rssiEmpty = false;
            imeiEmpty = false;
            linkRateEmpty = false;
            fwUpdateVisibility = 0;
            newFirmwareVersion = null;
            band = null;
            ledText = null;
        }

        // These checks only pass when this pass recorded the matching not-empty bit. A value is
        // therefore compared with "N/A" only when it was re-read and is non-null and non-empty.
        // Otherwise the flag starts false.
        boolean imeiNotAvailable = (dirtyFlags2 & 0x8L) != 0L && imei != null && imei.equals("N/A");
        boolean firmwareVersionNotAvailable = (dirtyFlags2 & 0x2L) != 0L && firmwareVersion != null && firmwareVersion.equals("N/A");
        boolean operatorNotAvailable = (dirtyFlags & 0x8000000L) != 0L && operator != null && operator.equals("N/A");
        boolean displayModelNotAvailable = (dirtyFlags & 0x200000000000000L) != 0L && displayModel != null && displayModel.equals("N/A");
        String hostName;
        // getHostName is read only when the current host name is "" and a device is present.
        // Otherwise hostName stays null.
        if ((dirtyFlags & 0x800000000L) != 0L && selectedDevice != null) {
            hostName = selectedDevice.getHostName();
        } else {
            hostName = null;
        }
        String signalText;
        // Bit 0x8000 means the signal is non-zero. String concatenation turns, for example, 42
        // into "42".
        if ((dirtyFlags & 0x8000L) != 0L) {
            signalText = "" + signalValue;
        } else {
            signalText = null;
        }
        boolean linkRateNotAvailable = (dirtyFlags & 0x800000000000000L) != 0L && linkRate != null && linkRate.equals("N/A");
        boolean rssiNotAvailable = (dirtyFlags & 0x20000000L) != 0L && rssi != null && rssi.equals("N/A");
        boolean uptimeTextNotAvailable = (dirtyFlags & 0x800000000000L) != 0L && uptimeText != null && uptimeText.equals("N/A");

        // Here the empty and "N/A" results are merged into one flag per value, so either case
        // leads to the same "--" below.
        long deviceValuesMask = dirtyFlags & 0x1a00L;
        if (deviceValuesMask != 0L) {
            // A zero signal replaces the null left by the previous step with "--".
            if (signalValueZero != 0) {
                signalText = "--";
            }
            if (operatorEmpty) {
                operatorNotAvailable = true;
            }
            if (rssiEmpty) {
                rssiNotAvailable = true;
            }
            // fall back to the host name when no current host name is set
            if (!hasCurrentHostName) {
                currentHostName = hostName;
            }
            if (displayModelEmpty) {
                displayModelNotAvailable = true;
            }
            if (linkRateEmpty) {
                linkRateNotAvailable = true;
            }
            if (firmwareVersionEmpty) {
                firmwareVersionNotAvailable = true;
            }
            if (imeiEmpty) {
                imeiNotAvailable = true;
            }
            if (deviceValuesMask != 0L) {
                // These derived bits record the merged result in the local copy only. They are not
                // tested again in this method.
                dirtyFlags |= operatorNotAvailable ? 0x40000000000000L : 0x20000000000000L;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                dirtyFlags |= rssiNotAvailable ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                dirtyFlags |= displayModelNotAvailable ? 0x400000000000L : 0x200000000000L;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                dirtyFlags |= linkRateNotAvailable ? 0x40000000000L : 0x20000000000L;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                dirtyFlags |= firmwareVersionNotAvailable ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                dirtyFlags |= imeiNotAvailable ? 0x1000000L : 0x800000L;
            }
        } else {
            signalText = null;
            linkRateNotAvailable = false;
            rssiNotAvailable = false;
            operatorNotAvailable = false;
            currentHostName = null;
            displayModelNotAvailable = false;
            firmwareVersionNotAvailable = false;
            imeiNotAvailable = false;
        }
        // Uptime is handled on its own mask, so an uptime change re-derives only textView11 and
        // leaves the device texts alone.
        long uptimeValueMask = dirtyFlags & 0x1802L;
        if (uptimeValueMask != 0L) {
            if (uptimeTextEmpty) {
                uptimeTextNotAvailable = true;
            }
            if (uptimeValueMask != 0L) {
                dirtyFlags |= uptimeTextNotAvailable ? 0x4000000000L : 0x2000000000L;
            }
        } else {
            uptimeTextNotAvailable = false;
        }
        // empty or "N/A" values are shown as "--"
        long deviceTextMask = dirtyFlags & 0x1a00L;
        String operatorText;
        String displayModelText;
        // If the device did not change, these strings are set to null, but the view writes below
        // are skipped in that case too, so no view is cleared.
        if (deviceTextMask != 0L) {
            if (rssiNotAvailable) {
                rssi = "--";
            }
            if (imeiNotAvailable) {
                imei = "--";
            }
            if (firmwareVersionNotAvailable) {
                firmwareVersion = "--";
            }
            if (linkRateNotAvailable) {
                linkRate = "--";
            }
            // Operator and display model get separate locals. The other four values are
            // overwritten in place.
            operatorText = operatorNotAvailable ? "--" : operator;
            displayModelText = displayModelNotAvailable ? "--" : displayModel;
        } else {
            displayModelText = null;
            operatorText = null;
            linkRate = null;
            imei = null;
            firmwareVersion = null;
            rssi = null;
        }
        long uptimeTextMask = dirtyFlags & 0x1802L;
        // For example, an uptime of "" or "N/A" becomes "--", while null stays null.
        if (uptimeTextMask != 0L) {
            if (uptimeTextNotAvailable) {
                uptimeText = "--";
            }
        } else {
            uptimeText = null;
        }

        // textView3 takes its visibility from wifiVisible but its text from the device IMEI, so
        // the two are updated under different masks.
        if ((dirtyFlags & 0x1840L) != 0L) {
            this.divider2.setVisibility(wifiVisibility);
            this.textView3.setVisibility(wifiVisibility);
            this.textView19.setVisibility(wifiVisibility);
        }
        // textView4 is shown or hidden by ledControlVisible, while its on or off text follows the
        // selected device.
        if ((dirtyFlags & 0x1c00L) != 0L) {
            this.divider3.setVisibility(ledControlVisibility);
            this.imageView6.setVisibility(ledControlVisibility);
            this.textView4.setVisibility(ledControlVisibility);
            this.textView20.setVisibility(ledControlVisibility);
        }
        // textView5 is shown or hidden by resetVisible, while its text is the device link rate.
        if ((dirtyFlags & 0x1880L) != 0L) {
            this.divider4.setVisibility(resetVisibility);
            this.textView5.setVisibility(resetVisibility);
            this.textView21.setVisibility(resetVisibility);
        }
        // textView8 is shown or hidden by editVisible, while its text is the operator.
        if ((dirtyFlags & 0x1801L) != 0L) {
            this.divider6.setVisibility(editVisibility);
            this.textView8.setVisibility(editVisibility);
            this.textView24.setVisibility(editVisibility);
        }
        // textView9 is shown or hidden by fwVisible, while its text is the signal value.
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.divider7.setVisibility(fwVisibility);
            this.textView9.setVisibility(fwVisibility);
            this.textView25.setVisibility(fwVisibility);
        }
        // textView10 is shown or hidden by rebootVisible, while its text is the RSSI.
        if ((dirtyFlags & 0x1820L) != 0L) {
            this.divider8.setVisibility(rebootVisibility);
            this.textView10.setVisibility(rebootVisibility);
            this.textView26.setVisibility(rebootVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            // modelImage is 0 when the field or its value is missing, and it is passed to
            // BindingAdapters.setImageRes as it is.
            BindingAdapters.setImageRes(this.imageView3, modelImage);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            // The l3 layout follows LedControl, not the device's own LED state.
            this.l3.setVisibility(ledControlLayoutVisibility);
        }
        // All text taken from the selected device is written together, so a change to that field
        // rewrites every one of these views. textView7 and textView16 both show the same host
        // name.
        if (deviceTextMask != 0L) {
            // l5 is shown only when the device's firmware-update notice flag is true, and is GONE
            // when no device is selected.
            this.l5.setVisibility(fwUpdateVisibility);
            TextViewBindingAdapter.setText(this.textView2, firmwareVersion);
            TextViewBindingAdapter.setText(this.textView3, imei);
            TextViewBindingAdapter.setText(this.textView4, ledText);
            TextViewBindingAdapter.setText(this.textView5, linkRate);
            TextViewBindingAdapter.setText(this.textView6, displayModelText);
            TextViewBindingAdapter.setText(this.textView7, currentHostName);
            TextViewBindingAdapter.setText(this.textView8, operatorText);
            TextViewBindingAdapter.setText(this.textView9, signalText);
            TextViewBindingAdapter.setText(this.textView10, rssi);
            TextViewBindingAdapter.setText(this.textView12, band);
            TextViewBindingAdapter.setText(this.textView13, rebootText);
            TextViewBindingAdapter.setText(this.textView14, newFirmwareVersion);
            TextViewBindingAdapter.setText(this.textView15, resetText);
            TextViewBindingAdapter.setText(this.textView16, currentHostName);
        }
        if (uptimeTextMask != 0L) {
            // textView11 is the only view fed by uptimeText.
            TextViewBindingAdapter.setText(this.textView11, uptimeText);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            // textView15 also receives resetText above, so its text follows the selected device
            // while its visibility follows meshResetDefault.
            this.textView15.setVisibility(meshResetDefaultVisibility);
        }
    }
}
