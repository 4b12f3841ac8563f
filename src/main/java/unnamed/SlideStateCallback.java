/*
 * Abstract strategy for a sliding view: subclasses define the state count, the collapsed and
 * expanded states, each state's offset, the target state for a velocity, and how margins and view
 * size are read and set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class SlideStateCallback {
    public abstract void applyMargins(ViewGroup.MarginLayoutParams arg1, int arg2, int arg3);

    public abstract boolean canSettleTo(View arg1, int arg2, boolean arg3);

    public abstract int getCollapsedState();

    public abstract int getExpandedState();

    public abstract float getOffsetForState(int arg1);

    public abstract int getMarginSize(ViewGroup.MarginLayoutParams arg1);

    public abstract int getStateCount();

    public abstract int getTargetStateForVelocity(View arg1, float arg2, float arg3);

    public abstract int getViewExtent(View arg1);
}
