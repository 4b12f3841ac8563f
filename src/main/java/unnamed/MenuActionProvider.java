/*
 * Base class for the action provider of a menu item. It holds the context and two optional
 * listeners, while subclasses supply the action view, default action, submenu and visibility
 * behavior. notifySubUiVisibilityChanged forwards to the sub-UI listener only when one is set, and
 * clearListeners drops both listeners.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public abstract class MenuActionProvider {
    public final Context context;
    public SubUiVisibilityListener subUiVisibilityListener;
    public OnVisibilityChangedListener visibilityListener;

    public interface OnVisibilityChangedListener {
        void onActionProviderVisibilityChanged(boolean z);
    }

    public interface SubUiVisibilityListener {
        void onSubUiVisibilityChanged(boolean z);
    }

    public MenuActionProvider(Context context) {
        this.context = context;
    }

    public void clearListeners() {
        this.visibilityListener = null;
        this.subUiVisibilityListener = null;
    }

    public abstract boolean hasSubMenu();

    public abstract boolean isVisible();

    public abstract View onCreateActionView(MenuItem menuItem);

    public abstract boolean onPerformDefaultAction();

    public abstract void onPrepareSubMenu(SubMenu subMenu);

    public abstract boolean overridesItemVisibility();

    public void notifySubUiVisibilityChanged(boolean z) {
        // Does nothing while no listener is set, so it is harmless before
        // setSubUiVisibilityListener is called or after clearListeners.
        SubUiVisibilityListener subUiVisibilityListener = this.subUiVisibilityListener;
        if (subUiVisibilityListener != null) {
            subUiVisibilityListener.onSubUiVisibilityChanged(z);
        }
    }

    public void setSubUiVisibilityListener(SubUiVisibilityListener subUiVisibilityListener) {
        this.subUiVisibilityListener = subUiVisibilityListener;
    }

    /**
     * The base class never writes visibilityListener here; a subclass must store the listener
     * itself, and clearListeners only resets the field.
     */
    public abstract void setVisibilityListener(OnVisibilityChangedListener onVisibilityChangedListener);
}
