/*
 * Abstract data-binding base that exposes the Wi-Fi list dialog's four views as final fields. A
 * subclass supplies them through the constructor, which passes the component, root and observed
 * field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the Wi-Fi list dialog (fragment_dialog_share_wifi_list): close, root, list and title.
 */
public abstract class AbstractWifiListDialogBinding extends ViewDataBinding {
    public final ImageView imgClose;
    public final ConstraintLayout layoutRoot;
    /**
     * Holds a RecyclerView, which shows no rows until an adapter is set on it.
     */
    public final RecyclerView layoutWifiList;
    public final TextView txtDialogTitle;

    protected AbstractWifiListDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView imgClose, ConstraintLayout layoutRoot, RecyclerView layoutWifiList, TextView txtDialogTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imgClose = imgClose;
        this.layoutRoot = layoutRoot;
        this.layoutWifiList = layoutWifiList;
        this.txtDialogTitle = txtDialogTitle;
    }
}
