/*
 * A Handler bound to the given Looper that adds no behavior of its own.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
