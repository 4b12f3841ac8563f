package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A {@link Handler} that also keeps a reference to the main looper. */
public class MainHandler extends Handler {
    public final Looper mainLooper;

    public MainHandler(Looper looper, Callback callback) {
        super(looper, callback);
        // Always the process main looper, which may differ from the looper this handler runs on.
        this.mainLooper = Looper.getMainLooper();
    }
    
    public MainHandler(Looper looper) {
        super(looper);
        this.mainLooper = Looper.getMainLooper();
    }

}
