/*
 * Holds the compass screen's views: navigation icons, title and message text, the dial image with
 * its sector view, and four action buttons. All ten are found by view id. The view model is only
 * stored and read back, since no expression uses it, and a binding pass merely clears the dirty
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.view.common.CompassView;
import com.telvetor.zyxelone.viewModel.install.CompassViewModel;

/**
 * Binding of fragment_compass_view: back, info, the dial with its sector view, title and message,
 * the request / reset / show-more / proceed buttons; variable viewModel (nothing bound to it).
 */
public class FragmentCompassViewBinding extends ViewDataBinding {
    /**
     * Ten id-to-slot entries fill slots 1 to 10 of an eleven-slot array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.info, 2);
        sViewsWithIds.put(R.id.compass_title, 3);
        sViewsWithIds.put(R.id.compass_message, 4);
        sViewsWithIds.put(R.id.compass_image, 5);
        sViewsWithIds.put(R.id.telvetor_sector_arc, 6);
        sViewsWithIds.put(R.id.request, 7);
        sViewsWithIds.put(R.id.reset, 8);
        sViewsWithIds.put(R.id.show_more, 9);
        sViewsWithIds.put(R.id.proceed, 10);
    }

    public final ImageView back;
    public final ImageView info;
    public final TextView compassTitle;
    public final TextView compassMessage;
    public final ImageView compassImage;
    public final CompassView telvetorSectorArc;
    public final Button request;
    public final Button reset;
    public final Button showMore;
    public final Button proceed;
    public CompassViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentCompassViewBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private FragmentCompassViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        // No observed fields: nothing on this screen listens for view model changes.
        super(component, root, 0);
        this.back = (ImageView) bindings[1];
        this.info = (ImageView) bindings[2];
        this.compassTitle = (TextView) bindings[3];
        this.compassMessage = (TextView) bindings[4];
        this.compassImage = (ImageView) bindings[5];
        // Cast to the app's own CompassView, so the layout must use that class for this id or
        // construction fails with ClassCastException.
        this.telvetorSectorArc = (CompassView) bindings[6];
        this.request = (Button) bindings[7];
        this.reset = (Button) bindings[8];
        this.showMore = (Button) bindings[9];
        this.proceed = (Button) bindings[10];
        ((View) bindings[0]).setTag(null);
        // Links this binding to the root view so it can be looked up later from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(CompassViewModel viewModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so assigning
        // a model leaves the views as they are.
        this.mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    public CompassViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable. Other ids return false, which tells the caller the
        // variable is not in this layout.
        if (BR.viewModel == variableId) {
            setViewModel((CompassViewModel) variable);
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
