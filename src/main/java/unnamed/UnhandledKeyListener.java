/*
 * Implements the platform View.OnUnhandledKeyEventListener and accepts a compat listener in its
 * constructor, keeping nothing from it.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public UnhandledKeyListener(ViewCompat.OnUnhandledKeyEventListenerCompat listener) {
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        throw null;
    }
}
