/*
 * Binds a home screen layout to a SharedViewModel and a HomeViewModel with Android data binding.
 * Setters and observable-change callbacks only OR bits into dirtyFlags under the instance lock and
 * ask for a rebind. executeBindings later takes a snapshot of those bits, re-reads just the
 * observables whose bits are set, re-registers listeners on them, and pushes images, texts and
 * visibilities to the views. Local field ids 0 to 12 map one-to-one to bits 0x1 to 0x1000, so each
 * callback, updateRegistration call and mask must agree on the same id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.telvetor.zyxelone.viewModel.SharedViewModel;
import com.telvetor.zyxelone.viewModel.home.HomeViewModel;

public class HomeFragmentBinding2 extends HomeFragmentBinding  {

    /**
     * Maps layout view ids to slots 11 to 26 of the array that mapBindings fills; the constructor
     * casts by the same indices, so adding a view means changing both and the array size of 27.
     */
    public static final SparseIntArray viewIdSparseArray = new SparseIntArray();

    static {
        viewIdSparseArray.put(ResourceIds.linear_home_title, 11);
        viewIdSparseArray.put(ResourceIds.txt_home_title_sub, 12);
        viewIdSparseArray.put(ResourceIds.layout_device_content, 13);
        viewIdSparseArray.put(ResourceIds.layout_signal_area, 14);
        viewIdSparseArray.put(ResourceIds.signal_area, 15);
        viewIdSparseArray.put(ResourceIds.layout_signal_help, 16);
        viewIdSparseArray.put(ResourceIds.guideline_one_third, 17);
        viewIdSparseArray.put(ResourceIds.linear_device_and_network, 18);
        viewIdSparseArray.put(ResourceIds.divider_device_name, 19);
        viewIdSparseArray.put(ResourceIds.network_area, 20);
        viewIdSparseArray.put(ResourceIds.txt_network_title, 21);
        viewIdSparseArray.put(ResourceIds.devices_area, 22);
        viewIdSparseArray.put(ResourceIds.txt_devices_title, 23);
        viewIdSparseArray.put(ResourceIds.linear_btn, 24);
        viewIdSparseArray.put(ResourceIds.btn_main, 25);
        viewIdSparseArray.put(ResourceIds.btn_secondary, 26);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x1000 mark local observable fields 0 to 12, 0x2000 the shared view model,
     * 0x4000 the home view model and 0x8000 a full refresh. The initial -1 sets every bit; the
     * constructor then replaces it with 0x8000 through invalidateAll.
     */
    public long dirtyFlags = -1L;

    public HomeFragmentBinding2(DataBindingComponent bindingComponent, View view) {
        // The 27 is the size of the bindings array: index 0 is the root ConstraintLayout and
        // indices 11 to 26 come from viewIdSparseArray.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, null, viewIdSparseArray));
    }

    public HomeFragmentBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 13 passed up is the number of local observable fields this binding tracks, matching
        // ids 0 to 12 used by updateRegistration and onFieldChange; each cast must match the view
        // type at that slot or construction throws ClassCastException.
        super(bindingComponent, view, 13, (Button) bindings[25], (Button) bindings[26], (ConstraintLayout) bindings[22],
                (MaterialDivider) bindings[19], (View) bindings[17], (ImageView) bindings[7], (ImageView) bindings[1],
                (ImageView) bindings[3], (ImageView) bindings[8], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[14], (LinearLayout) bindings[16], (LinearLayout) bindings[24],
                (ConstraintLayout) bindings[18], (LinearLayout) bindings[11], (ConstraintLayout) bindings[20],
                (MaterialButton) bindings[5], (MaterialButton) bindings[6], (ConstraintLayout) bindings[15],
                (TextView) bindings[10], (TextView) bindings[23], (TextView) bindings[9], (TextView) bindings[2],
                (TextView) bindings[12], (TextView) bindings[21], (TextView) bindings[4]);

        // Clears the binding tags on exactly the views that executeBindings writes to.
        icon1.setTag(null);
        icon2.setTag(null);
        icon3.setTag(null);
        icon4.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        actionButton1.setTag(null);
        actionButton2.setTag(null);
        titleText.setTag(null);
        statusText.setTag(null);
        valueText1.setTag(null);
        valueText4.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first pass fills every view even before a view model is
        // set; with both models null every value falls back to 0, null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8000 is in every mask executeBindings tests and so
            // already covers any pending bit.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whichever bit is set, until executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; each case forwards to the handler
        // that sets the matching dirty bit, and a true result makes the framework schedule a
        // rebind. Id 10 is the shared model's controller image, all others belong to the home
        // model.
        switch (localFieldId) {
            case 0:
                return onHomeField0Changed((ObservableField<?>) object, fieldId);
            case 1:
                return onHomeField1Changed((ObservableField<?>) object, fieldId);
            case 2:
                return onHomeField2Changed((ObservableField<?>) object, fieldId);
            case 3:
                return onHomeField3Changed((ObservableField<?>) object, fieldId);
            case 4:
                return onHomeField4Changed((ObservableField<?>) object, fieldId);
            case 5:
                return onHomeField5Changed((ObservableField<?>) object, fieldId);
            case 6:
                return onHomeField6Changed((ObservableField<?>) object, fieldId);
            case 7:
                return onHomeField7Changed((ObservableField<?>) object, fieldId);
            case 8:
                return onHomeField8Changed((ObservableField<?>) object, fieldId);
            case 9:
                return onHomeField9Changed((ObservableField<?>) object, fieldId);
            case 10:
                return onSharedFieldChanged((ObservableField<?>) object, fieldId);
            case 11:
                return onHomeField11Changed((ObservableField<?>) object, fieldId);
            case 12:
                return onHomeField12Changed((ObservableField<?>) object, fieldId);
        }
        // Ids outside 0 to 12 report no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable ids this binding notifies in its setters.
        if (variableId == 30) {
            setSharedViewModel((SharedViewModel) variable);
        } else if (variableId == 14) {
            setHomeViewModel((HomeViewModel) variable);
        } else {
            // Ids other than 30 and 14 are not handled by this binding and report false.
            return false;
        }
        return true;
    }

    @Override
    public void setSharedViewModel(SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized (this) {
            // 0x2000 is tested only by the 0xa400 mask, so changing the shared model rebinds icon1
            // and nothing else; notifyPropertyChanged uses the same id 30 that setVariable
            // accepts.
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setHomeViewModel(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
        synchronized (this) {
            // 0x4000 is in every home mask (the 0xc0.. masks, 0xd000 and 0xdbff) but not in
            // 0xa400, so a new home model re-reads all twelve home observables and leaves icon1
            // alone.
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the field under the lock, then works only from the local copy; a
            // change that arrives during the pass sets fresh bits in the field and requests
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both models are read into locals once; every value below comes from these copies.
        SharedViewModel sharedViewModel = this.sharedViewModel;
        HomeViewModel homeViewModel = this.homeViewModel;
        // These defaults stand when a block is skipped, and each view is written only under the
        // same mask that computed its value, so a skipped default never reaches a view.
        int icon1Res = 0;
        int icon2Visibility = 0;
        String wifiSignalTitle = null;
        String actionButton2Text = null;
        int icon4Visibility = 0;
        int icon2Res = 0;
        String signalStatus = null;
        String statusText1 = null;
        int actionButton2Visibility = 0;
        int actionButton1Visibility = 0;
        String actionButton1Text = null;
        int icon3Res = 0;
        String simInfoText = null;
        int icon4Res = 0;
        // Bit 0x400 is local field 10, the shared model's controller image; mask 0xa400 adds the
        // shared-model setter bit 0x2000 and the full-refresh bit 0x8000.
        if ((dirtyFlags & 0xa400L) != 0L) {
            ObservableField<Integer> controllerImage = sharedViewModel != null ? sharedViewModel.getControllerImage() : null;
            // Moves the field 10 listener to the current observable, so a newly set shared model
            // is watched instead of the old one; a null model passes null and drops the listener.
            updateRegistration(10, controllerImage);
            // safeUnbox turns a null model, null field or null value into 0.
            icon1Res = ViewDataBinding.safeUnbox(controllerImage != null ? controllerImage.get() : null);
        }
        // 0xdbff covers the bits of home fields 0 to 9, 11 and 12, the home setter and full
        // refresh; it leaves out 0x400 and 0x2000, so a shared-model change alone skips this whole
        // block.
        if ((dirtyFlags & 0xdbffL) != 0L) {
            if ((dirtyFlags & 0xc001L) != 0L) {
                ObservableField<Boolean> controllerImageLabelUnused = homeViewModel != null ? homeViewModel.getSimErrorVisible() : null;
                updateRegistration(0, controllerImageLabelUnused);
                boolean controllerUnused = ViewDataBinding.safeUnbox(controllerImageLabelUnused != null ? controllerImageLabelUnused.get() : null);
                if ((dirtyFlags & 0xc001L) != 0L) {
                    dirtyFlags |= controllerUnused ? 524288L : 262144L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so actionButton2 shows only when
                // getSimErrorVisible holds true; a null value reads as false and hides it.
                actionButton2Visibility = controllerUnused ? 0 : 8;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                ObservableField<String> improveSignalText = homeViewModel != null ? homeViewModel.getImproveSignalText() : null;
                updateRegistration(1, improveSignalText);
                String improveText = improveSignalText != null ? improveSignalText.get() : null;
                // The same improve-signal text feeds both buttons, and both are set together under
                // mask 0xc002.
                actionButton1Text = improveText;
                actionButton2Text = improveText;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                ObservableField<Integer> clientCount = homeViewModel != null ? homeViewModel.getClientCount() : null;
                updateRegistration(2, clientCount);
                int clientCountValue = ViewDataBinding.safeUnbox(clientCount != null ? clientCount.get() : null);
                // The client count is shown as text: 5 becomes "5", and a missing value becomes
                // "0".
                statusText1 = Integer.toString(clientCountValue);
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                ObservableField<Boolean> warningVisible = homeViewModel != null ? homeViewModel.getWarningVisible() : null;
                updateRegistration(3, warningVisible);
                boolean warningCondition = ViewDataBinding.safeUnbox(warningVisible != null ? warningVisible.get() : null);
                if ((dirtyFlags & 0xc008L) != 0L) {
                    dirtyFlags |= warningCondition ? 2097152L : 1048576L;
                }
                // 4 is View.INVISIBLE, so a hidden icon4 keeps its space in the layout, unlike the
                // buttons, which use GONE.
                icon4Visibility = warningCondition ? 0 : 4;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                ObservableField<Boolean> wifiAlertVisible = homeViewModel != null ? homeViewModel.getWifiAlertVisible() : null;
                updateRegistration(4, wifiAlertVisible);
                boolean wifiAlert = ViewDataBinding.safeUnbox(wifiAlertVisible != null ? wifiAlertVisible.get() : null);
                if ((dirtyFlags & 0xc010L) != 0L) {
                    dirtyFlags |= wifiAlert ? 8388608L : 4194304L;
                }
                // actionButton1 follows getWifiAlertVisible the same way, shown on true and GONE
                // on false or null.
                actionButton1Visibility = wifiAlert ? 0 : 8;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                ObservableField<Integer> signalIcon = homeViewModel != null ? homeViewModel.getSignalIconRes() : null;
                updateRegistration(5, signalIcon);
                icon3Res = ViewDataBinding.safeUnbox(signalIcon != null ? signalIcon.get() : null);
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                ObservableField<String> wifiSignal = homeViewModel != null ? homeViewModel.getWifiSignalTitle() : null;
                updateRegistration(6, wifiSignal);
                wifiSignalTitle = wifiSignal != null ? wifiSignal.get() : null;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                ObservableField<Integer> simIconResId = homeViewModel != null ? homeViewModel.getSimIconRes() : null;
                updateRegistration(7, simIconResId);
                icon4Res = ViewDataBinding.safeUnbox(simIconResId != null ? simIconResId.get() : null);
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                ObservableField<String> signalStatusText = homeViewModel != null ? homeViewModel.getSignalStatusText() : null;
                updateRegistration(8, signalStatusText);
                signalStatus = signalStatusText != null ? signalStatusText.get() : null;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                ObservableField<Boolean> simAlert = homeViewModel != null ? homeViewModel.getSimAlertVisible() : null;
                updateRegistration(9, simAlert);
                boolean simAlertValue = ViewDataBinding.safeUnbox(simAlert != null ? simAlert.get() : null);
                if ((dirtyFlags & 0xc200L) != 0L) {
                    dirtyFlags |= simAlertValue ? 131072L : 65536L;
                }
                // icon2 is likewise hidden as INVISIBLE when the sim alert is false or null.
                icon2Visibility = simAlertValue ? 0 : 4;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                ObservableField<Integer> simInfo = homeViewModel != null ? homeViewModel.getExtenderCount() : null;
                updateRegistration(11, simInfo);
                int simInfoValue = ViewDataBinding.safeUnbox(simInfo != null ? simInfo.get() : null);
                // The extender count from field 11 becomes statusText's text, e.g. 3 becomes "3".
                simInfoText = Integer.toString(simInfoValue);
            }
            if ((dirtyFlags & 0xd000L) != 0L) {
                ObservableField<Integer> btnMessageRes = homeViewModel != null ? homeViewModel.getBtnMessageRes() : null;
                updateRegistration(12, btnMessageRes);
                // Field 12's resource id sets icon2's image, while field 9 above sets icon2's
                // visibility.
                icon2Res = ViewDataBinding.safeUnbox(btnMessageRes != null ? btnMessageRes.get() : null);
            }
        }
        // Each view write below repeats the mask of the block that computed its value.
        if ((dirtyFlags & 0xa400L) != 0L) {
            BindingAdapters.setImageRes(icon1, icon1Res);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            BindingAdapters.setImageRes(icon2, icon2Res);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            icon2.setVisibility(icon2Visibility);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            BindingAdapters.setImageRes(icon3, icon3Res);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            BindingAdapters.setImageRes(icon4, icon4Res);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            icon4.setVisibility(icon4Visibility);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            // Both buttons get the text from field 1, so they always change together.
            TextViewBindingAdapter.setText(actionButton1, actionButton1Text);
            TextViewBindingAdapter.setText(actionButton2, actionButton2Text);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            actionButton1.setVisibility(actionButton1Visibility);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            actionButton2.setVisibility(actionButton2Visibility);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            // titleText shows the client count from field 2.
            TextViewBindingAdapter.setText(titleText, statusText1);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            TextViewBindingAdapter.setText(statusText, simInfoText);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            // valueText1 gets the wifi signal title from field 6, and valueText4 below the signal
            // status text from field 8.
            TextViewBindingAdapter.setText(valueText1, wifiSignalTitle);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            TextViewBindingAdapter.setText(valueText4, signalStatus);
        }
    }

    /**
     * Each onHomeFieldNChanged handler maps local field N to bit 1 << N, here field 8 to 0x100.
     * fieldId 0 is the whole-object change ObservableField sends on set and is the only one acted
     * on; returning true makes the framework request a rebind.
     */
    public final boolean onHomeField8Changed(ObservableField<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHomeField2Changed(ObservableField<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHomeField11Changed(ObservableField<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHomeField5Changed(ObservableField<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHomeField4Changed(ObservableField<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHomeField0Changed(ObservableField<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHomeField3Changed(ObservableField<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 12 maps to 0x1000, the bit the 0xd000 mask tests for icon2's image.
     */
    public final boolean onHomeField12Changed(ObservableField<?> observableField, int _all) {
        if (_all == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHomeField7Changed(ObservableField<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 9 maps to 0x200, tested by 0xc200 for icon2's visibility.
     */
    public final boolean onHomeField9Changed(ObservableField<?> observableField, int _all) {
        if (_all == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHomeField1Changed(ObservableField<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHomeField6Changed(ObservableField<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 10 belongs to the shared model; its bit 0x400 is tested only by the 0xa400 mask for
     * icon1.
     */
    public final boolean onSharedFieldChanged(ObservableField<?> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
}
