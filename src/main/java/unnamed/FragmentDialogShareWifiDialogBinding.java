/*
 * Binds the share-Wi-Fi dialog layout's eight views to typed fields and binds no variables.
 * mapBindings walks the root and uses the id table to place each view in a nine-slot array, which
 * the private constructor unpacks by index. Callers get the band buttons, QR image and text views
 * directly from the public fields. One dirty flag, guarded by synchronized blocks on this object,
 * tracks whether a rebind is pending. Each rebind only resets that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_dialog_share_wifi_dialog (ShareBottomDialogFragment's single and multi-band
 * share dialogs, inflated through its view stub): title, close, the 5GHz and 2.4GHz buttons, the QR
 * image, content and the two buttons (no variables).
 */
public class FragmentDialogShareWifiDialogBinding extends ViewDataBinding {
    /**
     * Id-to-slot table read by mapBindings. Slots run 1 to 8 because slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_dialog_title, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        // The two band buttons get consecutive slots, 3 for 5GHz and 4 for 2.4GHz, which the
        // constructor reads in the same order.
        sViewsWithIds.put(R.id.share_wifi_type_5g, 3);
        sViewsWithIds.put(R.id.share_wifi_type_24g, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.txt_dialog_content, 6);
        sViewsWithIds.put(R.id.btn_positive, 7);
        sViewsWithIds.put(R.id.btn_negative, 8);
    }

    public final TextView txtDialogTitle;
    public final ImageView imgClose;
    public final MaterialButton shareWifiType5g;
    public final MaterialButton shareWifiType24g;
    public final ImageView img;
    public final TextView txtDialogContent;
    public final Button btnPositive;
    public final Button btnNegative;
    /**
     * -1 sets every bit so the first hasPendingBindings check reports work before any pass.
     */
    private long mDirtyFlags = -1;

    public FragmentDialogShareWifiDialogBinding(DataBindingComponent component, View root) {
        // 9 is the root plus eight mapped views. The largest index in the table must stay below
        // this number.
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private FragmentDialogShareWifiDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // No observable fields are tracked, hence 0.
        super(component, root, 0);
        this.txtDialogTitle = (TextView) bindings[1];
        this.imgClose = (ImageView) bindings[2];
        // The band buttons are cast to MaterialButton, so the layout must use that class or a
        // subclass under these ids.
        this.shareWifiType5g = (MaterialButton) bindings[3];
        this.shareWifiType24g = (MaterialButton) bindings[4];
        this.img = (ImageView) bindings[5];
        this.txtDialogContent = (TextView) bindings[6];
        this.btnPositive = (Button) bindings[7];
        this.btnNegative = (Button) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view's tag.
        setRootTag(root);
        // Requests an initial pass, which for this layout only clears the flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so this reports nothing.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Queues executeBindings to run later rather than inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writers so a flag set on another thread is seen.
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
