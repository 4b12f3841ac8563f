/*
 * True only when every bit of source is also set in the event's source.
 */
package unnamed;

import android.view.MotionEvent;

public abstract class MotionEventUtils {
    public static boolean hasSource(MotionEvent event, int source) {
        return (source & event.getSource()) == source;
    }
}
