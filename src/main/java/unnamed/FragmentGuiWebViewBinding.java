/*
 * Keeps the single web view of its layout as a final field. No data is bound, so the fragment
 * drives the web view directly and a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_gui_web_view: the web view showing the router's web page.
 */
public class FragmentGuiWebViewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public final WebView webView;
    private long mDirtyFlags = -1;

    public FragmentGuiWebViewBinding(DataBindingComponent component, View root) {
        // Two slots: 0 for the root view and 1 for the web view registered in sViewsWithIds.
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private FragmentGuiWebViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.webView = (WebView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root's tag so the data-binding library can find it again from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
