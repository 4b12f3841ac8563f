/*
 * Data-binding class for a layout with back and status icons, a title, content text and a next
 * button. It binds one expression: the icon's visibility, taken from the view model's
 * iconVisibility observable. Setting the view model, invalidating, or a change in that observable
 * sets a dirty bit. executeBindings then re-registers the observable, reads its value and applies
 * it through BindingAdapters.setVisibility.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class StatusContentBinding extends StatusContentBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Ids start at 2 because slot 1, imgIcon, is found by its binding tag rather than by an
        // id.
        viewsWithIds.put(ResourceIds.layout_status_bar, 2);
        viewsWithIds.put(ResourceIds.img_back, 3);
        viewsWithIds.put(ResourceIds.layout_content, 4);
        viewsWithIds.put(ResourceIds.txt_title, 5);
        viewsWithIds.put(ResourceIds.txt_content, 6);
        viewsWithIds.put(ResourceIds.btn_next, 7);
    }

    public StatusContentBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root, the tagged icon and the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    public StatusContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, iconVisibility, watched as local field
        // 0.
        super(bindingComponent, root, 1, (Button) bindings[7], (ImageView) bindings[3], (ImageView) bindings[1], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        // Clears the icon's binding tag after mapping has used it, as is done for the root below.
        this.imgIcon.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // unnamed.StatusContentBindingBase
    public void setViewModel(SpeedTestSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks the view model as changed, and it falls within executeBindings' mask of
            // 7.
            this.dirtyFlags |= 2;
        }
        // Notifies observers of this binding that the viewModel variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(com.telvetor.zyxelone.BR.viewModel);
        super.requestRebind();
    }

    public final boolean onObservableChanged(ObservableField observableField, int fieldId) {
        // Only fieldId 0, the whole-object change id, is accepted. Other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and clears the flags under the lock, so changes that arrive during binding
            // set fresh bits for the next pass.
            this.dirtyFlags = 0L;
        }
        ObservableField<Integer> iconVisibility = null;
        SpeedTestSettingsViewModel viewModel = this.viewModel;
        // Mask 7 covers the observable (1), the view model (2) and invalidateAll (4). Calling
        // setViewModel alone leaves 2, and 2 & 7 = 2, which is nonzero, so the icon refreshes.
        long dirtyFlags2 = dirtyFlags & 7;
        int visibility = 0;
        if (dirtyFlags2 != 0) {
            if (viewModel != null) {
                iconVisibility = viewModel.getIconVisibility();
            }
            // Re-registering local field 0 on each pass makes the binding follow a new view
            // model's observable; with a null view model, null is registered.
            updateRegistration(0, iconVisibility);
            Integer value = iconVisibility != null ? (Integer) iconVisibility.get() : null;
            // safeUnbox turns a null Integer into 0, so a null view model or an empty observable
            // yields visibility 0.
            visibility = ViewDataBinding.safeUnbox(value);
        }
        if (dirtyFlags2 != 0) {
            BindingAdapters.setVisibility(this.imgIcon, visibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 4 falls within mask 7, so the next executeBindings applies the icon visibility.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false. A value of the
        // wrong type fails the cast below.
        if (com.telvetor.zyxelone.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((SpeedTestSettingsViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the iconVisibility observable registered in executeBindings, is
        // handled.
        if (localFieldId != 0) {
            return false;
        }
        return onObservableChanged((ObservableField) object, fieldId);
    }
}
