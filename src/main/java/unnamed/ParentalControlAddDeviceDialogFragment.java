/*
 * A full-screen dialog that splits a list of devices in two. Devices with an empty profile name
 * can be selected; those with a profile are shown dimmed as already in use. The constructor stores
 * the list and the selection listener and builds one click handler for both buttons. onCreateView
 * inflates the binding. onViewCreated sets up both recycler views, splits the list, builds the
 * adapters, wires the buttons, and then calls updateListVisibility to hide any empty section.
 * Confirm dismisses the dialog and hands the available adapter's selected devices to the listener;
 * close only dismisses. A dialog restored from saved state is dismissed at once in onCreate.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.telvetor.zyxelone.model.data.common.ParentalControlDeviceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ParentalControlAddDeviceDialogFragment extends DialogFragment {
    public List<ParentalControlDeviceInfo> deviceList;
    /**
     * Null until onViewCreated splits deviceList; updateListVisibility and the adapters need it
     * set.
     */
    public ArrayList<ParentalControlDeviceInfo> availableDeviceList;
    public ArrayList<ParentalControlDeviceInfo> inUseDeviceList;
    public DeviceSelectionListener listener;
    /**
     * Set in onCreateView; any access before that goes through the lateinit check and throws.
     */
    public DialogParentalControlAddDeviceBinding binding;
    public AvailableDeviceAdapter availableListAdapter;
    public InUseDeviceAdapter inUseListAdapter;
    public final View.OnClickListener clickListener;
    public final String tag;

    /**
     * Used only when the system re-creates the dialog after a rotation or a process restore. The
     * device list and listener it was shown with are gone then, so onCreate dismisses it.
     */
    public ParentalControlAddDeviceDialogFragment() {
        this(new ArrayList(), deviceList -> { });
    }

    public ParentalControlAddDeviceDialogFragment(List deviceList, DeviceSelectionListener listener) {
        super();
        Intrinsics.checkNotNullParameter(deviceList, "deviceList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.deviceList = deviceList;
        this.listener = listener;
        this.tag = "ParentalControlAddDeviceDialogFragment";
        // One handler serves both buttons and tells them apart by comparing the clicked view with
        // the views in the binding.
        this.clickListener = (View v) -> {
            DialogParentalControlAddDeviceBinding currentBinding = this.binding;
            AvailableDeviceAdapter selectedAdapter = null;
            if(currentBinding == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it is never reached; the same pattern repeats throughout this class.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            if(Intrinsics.areEqual(v, currentBinding.closeButton)) {
                this.dismiss();
                return;
            }
            currentBinding = this.binding;
            if(currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            if(Intrinsics.areEqual(v, currentBinding.confirmButton)) {
                this.dismiss();
                DeviceSelectionListener selectionListener = this.listener;
                // availableListAdapter is set only in onViewCreated, so a confirm click before the
                // view exists ends in the uninitialized-property exception.
                AvailableDeviceAdapter adapter = this.availableListAdapter;
                if(adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("availableListAdapter");
                }
                else {
                    selectedAdapter = adapter;
                }
                selectionListener.onDevicesSelected(selectedAdapter.getSelectedDevices());
            }
        };
    }

    public final void bindClickListeners() {
        DialogParentalControlAddDeviceBinding currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.closeButton.setOnClickListener(this.clickListener);
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.confirmButton.setOnClickListener(this.clickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the DialogFragment attaches the returned root view itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_parental_control_add_device, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo\u2026device, container, false)");
        DialogParentalControlAddDeviceBinding inflatedBinding = (DialogParentalControlAddDeviceBinding)viewDataBinding;
        this.binding = inflatedBinding;
        if(inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        View root = inflatedBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL; setStyle only takes effect if it is called
        // before the dialog is created, which onCreate ensures.
        this.setStyle(0, R.style.FullScreenDialog);
        if (bundle != null) {
            this.dismiss();
        }
    }

    public final RecyclerView.ItemDecoration createDividerDecoration(int resId) {
        // Orientation 1 is the vertical orientation, matching the default LinearLayoutManager set
        // in onViewCreated.
        DividerItemDecoration divider = new DividerItemDecoration(this.requireContext(), 1);
        Drawable drawable = ContextCompat.getDrawable(this.requireContext(), resId);
        // If the drawable resource cannot be resolved, the divider keeps its default drawable.
        if(drawable != null) {
            divider.setDrawable(drawable);
        }
        return divider;
    }

    /**
     * It reads both lists and both adapters, so it must run after onViewCreated has built them.
     * Visibility 8 is View.GONE and 0 is View.VISIBLE, and an adapter is attached only to a
     * section that has items.
     */
    public final void updateListVisibility() {
        ArrayList availableList = this.availableDeviceList;
        if(availableList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("availableDeviceList");
            availableList = null;
        }
        if(availableList.isEmpty()) {
            DialogParentalControlAddDeviceBinding currentBinding = this.binding;
            if(currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            currentBinding.availableDevicesLayout.setVisibility(8);
        }
        else {
            DialogParentalControlAddDeviceBinding currentBinding = this.binding;
            if(currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            currentBinding.availableDevicesLayout.setVisibility(0);
            currentBinding = this.binding;
            if(currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            RecyclerView availableRecyclerView = currentBinding.availableDevicesRecyclerView;
            AvailableDeviceAdapter availableAdapter = this.availableListAdapter;
            if(availableAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("availableListAdapter");
                availableAdapter = null;
            }
            availableRecyclerView.setAdapter(availableAdapter);
        }
        ArrayList inUseList = this.inUseDeviceList;
        if(inUseList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inUseDeviceList");
            inUseList = null;
        }
        if(inUseList.isEmpty()) {
            DialogParentalControlAddDeviceBinding currentBinding = this.binding;
            if(currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            currentBinding.inUseDevicesLayout.setVisibility(8);
            return;
        }
        DialogParentalControlAddDeviceBinding currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // The in-use section is drawn at half opacity to set it apart from the selectable devices.
        currentBinding.inUseDevicesLayout.setAlpha(0.5f);
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.inUseDevicesLayout.setVisibility(0);
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        RecyclerView inUseRecyclerView = currentBinding.inUseDevicesRecyclerView;
        InUseDeviceAdapter inUseAdapter = this.inUseListAdapter;
        if(inUseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inUseListAdapter");
            inUseAdapter = null;
        }
        inUseRecyclerView.setAdapter(inUseAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DialogParentalControlAddDeviceBinding currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.availableDevicesRecyclerView.addItemDecoration(this.createDividerDecoration(R.drawable.transparent_divider));
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // setHasFixedSize tells the RecyclerView that adapter content changes do not alter its own
        // size, which lets it skip re-measuring.
        currentBinding.availableDevicesRecyclerView.setHasFixedSize(true);
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        Context context = this.requireContext();
        currentBinding.availableDevicesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.inUseDevicesRecyclerView.addItemDecoration(this.createDividerDecoration(R.drawable.transparent_divider));
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.inUseDevicesRecyclerView.setHasFixedSize(true);
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        Context inUseContext = this.requireContext();
        currentBinding.inUseDevicesRecyclerView.setLayoutManager(new LinearLayoutManager(inUseContext));
        // Devices without a profile can still be added; the others are already in use.
        Iterable allDevices = this.deviceList;
        Collection availableDevices = new ArrayList();
        for(Object device: allDevices) {
            // Each device lands in exactly one list, since a profile name length is either 0 or
            // positive. Example: profiles "", "Kids" and "" give two available devices and one in
            // use, in their original order.
            if(((ParentalControlDeviceInfo)device).getProfileName().length() == 0) {
                availableDevices.add(device);
            }
        }
        // The filtered result is copied into a new ArrayList, so the adapters never hold
        // deviceList itself.
        this.availableDeviceList = new ArrayList(((List)availableDevices));
        Iterable allDevicesAgain = this.deviceList;
        Collection inUseDevices = new ArrayList();
        for(Object device: allDevicesAgain) {
            if(((ParentalControlDeviceInfo)device).getProfileName().length() > 0) {
                inUseDevices.add(device);
            }
        }
        this.inUseDeviceList = new ArrayList(((List)inUseDevices));
        ArrayList availableList = this.availableDeviceList;
        if(availableList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("availableDeviceList");
            availableList = null;
        }
        this.availableListAdapter = new AvailableDeviceAdapter(availableList);
        ArrayList inUseList = this.inUseDeviceList;
        if(inUseList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inUseDeviceList");
            inUseList = null;
        }
        this.inUseListAdapter = new InUseDeviceAdapter(inUseList);
        // The buttons are wired only after the adapters exist, and updateListVisibility runs last
        // because it reads both the lists and the adapters.
        this.bindClickListeners();
        this.updateListVisibility();
    }
}
