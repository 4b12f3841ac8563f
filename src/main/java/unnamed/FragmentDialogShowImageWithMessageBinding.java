/*
 * Maps the image-with-message dialog layout onto seven typed view fields and binds no variables.
 * mapBindings uses the id table to build an eight-slot array, with the root in slot 0. The private
 * constructor reads slots 1 to 7 into the fields in table order. A dirty flag protected by
 * synchronized(this) is set by invalidateAll and cleared by executeBindings. No view receives a
 * bound value, so a pass does nothing more.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_dialog_show_image_with_message (ShareBottomDialogFragment's image dialog with
 * a message, inflated through its view stub): title, close, image, content, message and the two
 * buttons (no variables).
 */
public class FragmentDialogShowImageWithMessageBinding extends ViewDataBinding {
    /**
     * Maps each view id to its array slot. This layout adds the message view at slot 5, so the
     * buttons move to 6 and 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_dialog_title, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.txt_dialog_content, 4);
        sViewsWithIds.put(R.id.txt_dialog_message, 5);
        sViewsWithIds.put(R.id.btn_positive, 6);
        sViewsWithIds.put(R.id.btn_negative, 7);
    }

    public final TextView txtDialogTitle;
    public final ImageView imgClose;
    public final ImageView img;
    public final TextView txtDialogContent;
    public final TextView txtDialogMessage;
    public final Button btnPositive;
    public final Button btnNegative;
    /**
     * Initialised to -1 so a binding that has never executed reports pending work.
     */
    private long mDirtyFlags = -1;

    public FragmentDialogShowImageWithMessageBinding(DataBindingComponent component, View root) {
        // 8 is the root plus seven views. Raise it along with the table if a view is added.
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private FragmentDialogShowImageWithMessageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // No observable fields, so the count passed up is 0.
        super(component, root, 0);
        this.txtDialogTitle = (TextView) bindings[1];
        this.imgClose = (ImageView) bindings[2];
        this.img = (ImageView) bindings[3];
        this.txtDialogContent = (TextView) bindings[4];
        // The message view comes from slot 5, which matches its table entry.
        this.txtDialogMessage = (TextView) bindings[5];
        this.btnPositive = (Button) bindings[6];
        this.btnNegative = (Button) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Puts this binding on the root view's tag.
        setRootTag(root);
        // Marks the binding dirty with bit 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declines any variable id because none exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never marks anything dirty, since nothing is observed.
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
            // Any nonzero value means a rebind is still queued.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a pass does for this layout.
            mDirtyFlags = 0;
        }
    }
}
