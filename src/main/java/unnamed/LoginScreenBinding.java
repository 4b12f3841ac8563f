/*
 * Data-binding class for a layout with a camera PreviewView, title and content texts and a
 * manual-login button. It maps the root and six ids from sViewsWithIds into the base class's typed
 * fields. It binds no expressions: the view model is only stored, executeBindings just clears the
 * dirty flags, and observable changes are never handled.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginScreenBinding extends LoginScreenBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Each value is a slot in the bindings array. Slot 0 holds the root, so the ids start at
        // 1.
        viewsWithIds.put(ResourceIds.layout_status_bar, 1);
        viewsWithIds.put(ResourceIds.layout_content, 2);
        viewsWithIds.put(ResourceIds.txt_title, 3);
        viewsWithIds.put(ResourceIds.txt_content, 4);
        viewsWithIds.put(ResourceIds.preview_view, 5);
        viewsWithIds.put(ResourceIds.btn_manual_login, 6);
    }

    public LoginScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: root slot 0 plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public LoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in its parameter order, not in slot order; bindings[6],
        // the manual-login button, comes first. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0, (Button) bindings[6], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1], (PreviewView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // unnamed.LoginScreenBindingBase
    public void setViewModel(AnalyzingSignalStateViewModel viewModel) {
        // Only stores the view model. No dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // 2 replaces the -1 set in the constructor; executeBindings resets it to 0, after
            // which hasPendingBindings returns false.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observables are registered, so there is nothing to
        // handle.
        return false;
    }
}
