/*
 * Maps the find-best-location layout's texts, tips image, signal animation and three buttons onto
 * typed fields and binds no variables. mapBindings turns the id table into an eight-slot array
 * with the root at 0. The private constructor casts slots 1 to 7 into the fields. Callers wire
 * behaviour through these public fields. A dirty flag under synchronized(this) is set by
 * invalidateAll and cleared by executeBindings, which updates no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_extender_find_best_location: title, content, tips image, signal animation and the three buttons (no variables).
 */
public class FragmentExtenderFindBestLocationBinding extends ViewDataBinding {
    /**
     * Ids map to slots 1 to 7, one per field, with slot 0 taken by the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.tips_image, 3);
        sViewsWithIds.put(R.id.signal_animation, 4);
        sViewsWithIds.put(R.id.btn_action, 5);
        sViewsWithIds.put(R.id.btn_placement_tips, 6);
        sViewsWithIds.put(R.id.btn_reposition, 7);
    }

    public final TextView titleText;
    public final TextView contentText;
    public final ImageView tipsImage;
    public final LottieAnimationView signalAnimation;
    public final Button btnAction;
    public final Button btnPlacementTips;
    public final Button btnReposition;
    /**
     * Set to -1 so a new binding reports a pending pass.
     */
    private long mDirtyFlags = -1;

    public FragmentExtenderFindBestLocationBinding(DataBindingComponent component, View root) {
        // 8 is the root plus seven views. The table's largest slot must stay below it.
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private FragmentExtenderFindBestLocationBinding(DataBindingComponent component, View root, Object[] bindings) {
        // No observable fields are registered, hence 0.
        super(component, root, 0);
        this.titleText = (TextView) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.tipsImage = (ImageView) bindings[3];
        // The signal view is cast to LottieAnimationView, so the layout must use that type under
        // this id.
        this.signalAnimation = (LottieAnimationView) bindings[4];
        this.btnAction = (Button) bindings[5];
        this.btnPlacementTips = (Button) bindings[6];
        this.btnReposition = (Button) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // Marks the binding dirty and queues a pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are tracked.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Defers executeBindings to a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports whether the queued pass has run yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, because nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
