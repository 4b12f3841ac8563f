/*
 * Abstract binding that holds the scan screen's views as final fields and one
 * AnalyzingSignalStateViewModel variable. A subclass supplies the views to the constructor and
 * implements setViewModel; setVariable sends the viewModel id to that method, so generic
 * setVariable calls and direct setViewModel calls end in the same place.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_scan_qrcode (the scan-QR screen): the camera preview, the texts and the
 * "set up manually" button, and the viewModel variable. LoginScreenBinding builds it.
 */
public abstract class LoginScreenBindingBase extends ViewDataBinding {
    public final Button btnManualLogin;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutStatusBar;
    public final PreviewView previewView;
    public final TextView txtContent;
    public final TextView txtTitle;
    /**
     * Left for the subclass's setViewModel to store; nothing in this class writes it.
     */
    protected AnalyzingSignalStateViewModel viewModel;

    protected LoginScreenBindingBase(DataBindingComponent component, View root, int localFieldCount,
            Button btnManualLogin, ConstraintLayout layoutContent, ConstraintLayout layoutStatusBar,
            PreviewView previewView, TextView txtContent, TextView txtTitle) {
        super(component, root, localFieldCount);
        this.btnManualLogin = btnManualLogin;
        this.layoutContent = layoutContent;
        this.layoutStatusBar = layoutStatusBar;
        this.previewView = previewView;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }

    public abstract void setViewModel(AnalyzingSignalStateViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; other ids return false, and a value of another type
        // throws ClassCastException at the cast.
        if (com.telvetor.zyxelone.BR.viewModel == variableId) {
            setViewModel((AnalyzingSignalStateViewModel) variable);
            return true;
        }
        return false;
    }
}
