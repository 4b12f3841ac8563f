package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d;

import com.telvetor.zyxelone.model.data.common.ParentalControlDeviceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Dialog that splits devices by whether they already have a profile. Confirm reports the chosen
 * available devices to the listener.
 */
public final class ParentalControlAddDeviceDialogFragment extends BaseDialogFragment {
    public List<ParentalControlDeviceInfo> deviceList;
    public ArrayList<ParentalControlDeviceInfo> availableDeviceList;
    public ArrayList<ParentalControlDeviceInfo> inUseDeviceList;
    public DeviceSelectionListener listener;
    public DialogParentalControlAddDeviceBinding binding;
    public AvailableDeviceAdapter availableListAdapter;
    public InUseDeviceAdapter inUseListAdapter;
    public final View.OnClickListener clickListener;
    public final String tag;

    public ParentalControlAddDeviceDialogFragment(List deviceList, DeviceSelectionListener listener) {
        super();
        s81.f(deviceList, "deviceList");
        s81.f(listener, "listener");
        // The list is kept as passed, not copied. It is only read in i1.
        this.deviceList = deviceList;
        this.listener = listener;
        this.tag = "ParentalControlAddDeviceDialogFragment";
        // One listener serves both buttons and tells them apart by comparing v with the binding's
        // views. Those views exist only after N0 has run.
        this.clickListener = (View v) -> {
            DialogParentalControlAddDeviceBinding currentBinding = this.binding;
            AvailableDeviceAdapter selectedAdapter = null;
            if(currentBinding == null) {
                s81.w("binding");
                currentBinding = null;
            }
            if(s81.a(v, currentBinding.closeButton)) {
                this.g2();
                return;
            }
            currentBinding = this.binding;
            if(currentBinding == null) {
                s81.w("binding");
                currentBinding = null;
            }
            if(s81.a(v, currentBinding.confirmButton)) {
                // g2 runs before the selection is reported to the listener.
                this.g2();
                DeviceSelectionListener selectionListener = this.listener;
                AvailableDeviceAdapter adapter = this.availableListAdapter;
                if(adapter == null) {
                    s81.w("availableListAdapter");
                }
                else {
                    selectedAdapter = adapter;
                }
                // Only devices from the available adapter are reported. In-use devices never reach
                // the listener from here.
                selectionListener.onDevicesSelected(selectedAdapter.getSelectedDevices());
            }
        };
    }

    public final void bindClickListeners() {
        DialogParentalControlAddDeviceBinding currentBinding = this.binding;
        if(currentBinding == null) {
            s81.w("binding");
            currentBinding = null;
        }
        currentBinding.closeButton.setOnClickListener(this.clickListener);
        currentBinding = this.binding;
        if(currentBinding == null) {
            s81.w("binding");
            currentBinding = null;
        }
        currentBinding.confirmButton.setOnClickListener(this.clickListener);
    }

    @Override
    public View N0(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        s81.f(inflater, "inflater");
        // Stores the binding that every other method reads, so they depend on this having run
        // first.
        ViewDataBinding viewDataBinding = k10.e(inflater, R.layout.dialog_fragment_parental_control_add_device, container, false);
        s81.e(viewDataBinding, "inflate(inflater, R.layo\u2026device, container, false)");
        DialogParentalControlAddDeviceBinding inflatedBinding = (DialogParentalControlAddDeviceBinding)viewDataBinding;
        this.binding = inflatedBinding;
        if(inflatedBinding == null) {
            s81.w("binding");
            inflatedBinding = null;
        }
        View root = inflatedBinding.o();
        s81.e(root, "binding.root");
        return root;
    }

    @Override
    public void J0(Bundle bundle) {
        super.J0(bundle);
        this.r2(0, R.style.FullScreenDialog);
    }

    public final RecyclerView.n createDividerDecoration(int resId) {
        // The drawable is applied only when the resource resolves. Otherwise the decoration is
        // returned as constructed.
        d divider = new d(this.M1(), 1);
        Drawable drawable = vw.e(this.M1(), resId);
        if(drawable != null) {
            divider.l(drawable);
        }
        return divider;
    }

    public final void updateListVisibility() {
        // Reads availableDeviceList and both adapters, so it must run after i1 has built them.
        ArrayList availableList = this.availableDeviceList;
        if(availableList == null) {
            s81.w("availableDeviceList");
            availableList = null;
        }
        if(availableList.isEmpty()) {
            DialogParentalControlAddDeviceBinding currentBinding = this.binding;
            if(currentBinding == null) {
                s81.w("binding");
                currentBinding = null;
            }
            // 8 is View.GONE, so an empty section takes no space and its adapter is never
            // attached.
            currentBinding.availableDevicesLayout.setVisibility(8);
        }
        else {
            DialogParentalControlAddDeviceBinding currentBinding = this.binding;
            if(currentBinding == null) {
                s81.w("binding");
                currentBinding = null;
            }
            // 0 is View.VISIBLE.
            currentBinding.availableDevicesLayout.setVisibility(0);
            currentBinding = this.binding;
            if(currentBinding == null) {
                s81.w("binding");
                currentBinding = null;
            }
            RecyclerView availableRecyclerView = currentBinding.availableDevicesRecyclerView;
            AvailableDeviceAdapter availableAdapter = this.availableListAdapter;
            if(availableAdapter == null) {
                s81.w("availableListAdapter");
                availableAdapter = null;
            }
            availableRecyclerView.setAdapter(availableAdapter);
        }
        ArrayList inUseList = this.inUseDeviceList;
        if(inUseList == null) {
            s81.w("inUseDeviceList");
            inUseList = null;
        }
        if(inUseList.isEmpty()) {
            DialogParentalControlAddDeviceBinding currentBinding = this.binding;
            if(currentBinding == null) {
                s81.w("binding");
                currentBinding = null;
            }
            currentBinding.inUseDevicesLayout.setVisibility(8);
            return;
        }
        DialogParentalControlAddDeviceBinding currentBinding = this.binding;
        if(currentBinding == null) {
            s81.w("binding");
            currentBinding = null;
        }
        // Whenever it is shown, the in-use section is drawn at half opacity.
        currentBinding.inUseDevicesLayout.setAlpha(0.5f);
        currentBinding = this.binding;
        if(currentBinding == null) {
            s81.w("binding");
            currentBinding = null;
        }
        currentBinding.inUseDevicesLayout.setVisibility(0);
        currentBinding = this.binding;
        if(currentBinding == null) {
            s81.w("binding");
            currentBinding = null;
        }
        RecyclerView inUseRecyclerView = currentBinding.inUseDevicesRecyclerView;
        InUseDeviceAdapter inUseAdapter = this.inUseListAdapter;
        if(inUseAdapter == null) {
            s81.w("inUseListAdapter");
            inUseAdapter = null;
        }
        inUseRecyclerView.setAdapter(inUseAdapter);
    }

    @Override
    public void i1(View view, Bundle bundle) {
        s81.f(view, "view");
        super.i1(view, bundle);
        DialogParentalControlAddDeviceBinding currentBinding = this.binding;
        if(currentBinding == null) {
            s81.w("binding");
            currentBinding = null;
        }
        currentBinding.availableDevicesRecyclerView.h(this.createDividerDecoration(R.drawable.transparent_divider));
        currentBinding = this.binding;
        if(currentBinding == null) {
            s81.w("binding");
            currentBinding = null;
        }
        // Item changes do not resize the list view itself, so RecyclerView can skip a full
        // relayout.
        currentBinding.availableDevicesRecyclerView.setHasFixedSize(true);
        currentBinding = this.binding;
        if(currentBinding == null) {
            s81.w("binding");
            currentBinding = null;
        }
        Context context = this.M1();
        currentBinding.availableDevicesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        currentBinding = this.binding;
        if(currentBinding == null) {
            s81.w("binding");
            currentBinding = null;
        }
        currentBinding.inUseDevicesRecyclerView.h(this.createDividerDecoration(R.drawable.transparent_divider));
        currentBinding = this.binding;
        if(currentBinding == null) {
            s81.w("binding");
            currentBinding = null;
        }
        currentBinding.inUseDevicesRecyclerView.setHasFixedSize(true);
        currentBinding = this.binding;
        if(currentBinding == null) {
            s81.w("binding");
            currentBinding = null;
        }
        Context inUseContext = this.M1();
        currentBinding.inUseDevicesRecyclerView.setLayoutManager(new LinearLayoutManager(inUseContext));
        // Devices without a profile can still be added; the others are already in use.
        Iterable allDevices = this.deviceList;
        // A length of 0 or above 0 puts every device into exactly one of the two lists, in the
        // original order.
        Collection availableDevices = new ArrayList();
        for(Object device: allDevices) {
            if(((ParentalControlDeviceInfo)device).getProfileName().length() == 0) {
                availableDevices.add(device);
            }
        }
        // A fresh ArrayList, so later changes to deviceList do not alter either list.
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
            s81.w("availableDeviceList");
            availableList = null;
        }
        // The adapters are created here because updateListVisibility attaches them.
        this.availableListAdapter = new AvailableDeviceAdapter(availableList);
        ArrayList inUseList = this.inUseDeviceList;
        if(inUseList == null) {
            s81.w("inUseDeviceList");
            inUseList = null;
        }
        this.inUseListAdapter = new InUseDeviceAdapter(inUseList);
        // Order matters: the click listeners need binding, and updateListVisibility needs both
        // lists and both adapters.
        this.bindClickListeners();
        this.updateListVisibility();
    }
}
