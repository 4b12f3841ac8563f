/*
 * Maps the sixteen views of its layout into slots 1 to 16 and passes them, in that order, to the
 * BaseLayoutBinding constructor, which holds the view fields. The only variable is a
 * SharedViewModel, stored straight into the base class's viewModel field without a rebind.
 * executeBindings sets no view and only resets the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.SharedViewModel;

/**
 * Binding of fragment_manual_device_login (and, through FragmentManualSetupWifiBinding, of the
 * manual Wi-Fi layout with the same views): two text inputs, the back arrow and Next.
 */
public class FragmentManualDeviceLoginBinding extends BaseLayoutBinding {
    /**
     * Each slot number is the index used in the constructor's argument list. Reordering entries
     * here without reordering the casts hands the wrong view, or a ClassCastException, to the base
     * class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.img_first, 3);
        sViewsWithIds.put(R.id.img_second, 4);
        sViewsWithIds.put(R.id.img_third, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.layout_tips_package, 7);
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.txt_title, 9);
        sViewsWithIds.put(R.id.input_first, 10);
        sViewsWithIds.put(R.id.input_second, 11);
        sViewsWithIds.put(R.id.layout_input_first, 12);
        sViewsWithIds.put(R.id.layout_input_second, 13);
        sViewsWithIds.put(R.id.txt_content, 14);
        sViewsWithIds.put(R.id.txt_first, 15);
        sViewsWithIds.put(R.id.txt_second, 16);
    }

    private long mDirtyFlags = -1;

    public FragmentManualDeviceLoginBinding(DataBindingComponent component, View root) {
        // Seventeen slots: the root at 0 plus the sixteen mapped views.
        this(component, root, mapBindings(component, root, 17, null, sViewsWithIds));
    }

    private FragmentManualDeviceLoginBinding(DataBindingComponent component, View root, Object[] b) {
        // The 0 declares no observable local fields. The views follow in slot order 1 to 16,
        // including the two guidelines and the two content layouts.
        super(component, root, 0, (Button) b[1], (Guideline) b[2], (ImageView) b[3], (ImageView) b[4],
                (ImageView) b[5], (ConstraintLayout) b[6], (ConstraintLayout) b[7], (Guideline) b[8], (TextView) b[9],
                (TextInputEditText) b[10], (TextInputEditText) b[11], (TextInputLayout) b[12],
                (TextInputLayout) b[13], (TextView) b[14], (TextView) b[15], (TextView) b[16]);
        ((View) b[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(SharedViewModel viewModel) {
        // Sets the base class field only: no dirty bit, no property notification and no rebind
        // request.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // Any id other than BR.viewModel returns false. A value of another type under that id
            // throws ClassCastException.
            setViewModel((SharedViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
