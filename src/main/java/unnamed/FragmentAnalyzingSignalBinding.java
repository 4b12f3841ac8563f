/*
 * Binds the signal-analysis screen: the title text follows the view model's titleField, while the
 * animation view is only exposed as a field. setViewModel and setShareUseCase each store their
 * object and set dirty bit 1 before asking for a rebind. executeBindings then registers titleField
 * as local field 0 and copies its current value into the title. A change of that field comes back
 * through onFieldChange, which sets the same bit, so every trigger leads to the same full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.install.AnalyzingSignalViewModel;

/**
 * Binding of fragment_analyzing_signal: the loading animation and the title, which shows the view
 * model's titleField; shareUseCase is the activity's ManualSetupStateViewModel.
 */
public class FragmentAnalyzingSignalBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views get id slots here, so the title is found by its id; slot 0 is the root.
        sViewsWithIds.put(R.id.loading_animation, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
    }

    public final LottieAnimationView loadingAnimation;
    public final TextView txtTitle;
    private AnalyzingSignalViewModel mViewModel;
    private ManualSetupStateViewModel mShareUseCase;
    private long mDirtyFlags = -1;

    public FragmentAnalyzingSignalBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FragmentAnalyzingSignalBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One local field: the title ObservableField.
        super(component, root, 1);
        this.loadingAnimation = (LottieAnimationView) bindings[1];
        this.txtTitle = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(AnalyzingSignalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    public AnalyzingSignalViewModel getViewModel() {
        return mViewModel;
    }

    public void setShareUseCase(ManualSetupStateViewModel shareUseCase) {
        this.mShareUseCase = shareUseCase;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    public ManualSetupStateViewModel getShareUseCase() {
        return mShareUseCase;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AnalyzingSignalViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every field id is treated as the title field, because that is the only one
            // registered.
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks the initial full bind. It differs from bit 1, but executeBindings does not
            // check which bit is set.
            mDirtyFlags = 2L;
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
        // Without a model, no field is registered and the title keeps whatever text it already
        // had.
        if (mViewModel != null) {
            updateRegistration(0, mViewModel.getTitleField());
            // get() may return null, and TextView.setText with null shows empty text.
            txtTitle.setText(mViewModel.getTitleField().get());
        }
    }
}
