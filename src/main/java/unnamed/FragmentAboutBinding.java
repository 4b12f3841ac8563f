/*
 * Binds the about screen, where the only data-driven view is the version text. setViewModel stores
 * the model and sets bit 2. executeBindings reads appVersionField from the model, registers it as
 * local field 0 and writes its value into the text. A change of that field comes back through
 * onFieldChange as bit 1, and the next pass rewrites the text. With no model, the text is set to
 * null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.more.AboutViewModel;

/**
 * Binding of fragment_about: back, the terms and privacy links, and the version text bound to
 * viewModel.appVersionField.
 */
public class FragmentAboutBinding extends ViewDataBinding {
    /**
     * Slots start at 2 because slot 1 is txtVersion, which mapBindings finds through its binding
     * tag rather than through an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_license, 3);
        sViewsWithIds.put(R.id.txt_privacy, 4);
    }

    public final TextView txtVersion;
    public final ImageView imgBack;
    public final TextView txtLicense;
    public final TextView txtPrivacy;
    public AboutViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentAboutBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentAboutBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One local field: the version ObservableField, registered as id 0 in executeBindings.
        super(component, root, 1);
        this.txtVersion = (TextView) bindings[1];
        this.imgBack = (ImageView) bindings[2];
        this.txtLicense = (TextView) bindings[3];
        this.txtPrivacy = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Clears the binding tag once the version view has been found.
        this.txtVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(AboutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a new view model; bit 1 is kept for changes of the version field.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public AboutViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AboutViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is ever registered, so any other id returns false and triggers no rebind.
        if (localFieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 marks the initial full bind and is distinct from the field bit (1) and the model
            // bit (2).
            mDirtyFlags = 4L;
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
        AboutViewModel viewModel = mViewModel;
        ObservableField<String> version = viewModel != null ? viewModel.getAppVersionField() : null;
        // Registering null when there is no model drops any listener left on a previous model's
        // field.
        updateRegistration(0, version);
        // Every pass rewrites the text, whichever bit caused it.
        TextViewBindingAdapter.setText(txtVersion, version != null ? version.get() : null);
    }
}
