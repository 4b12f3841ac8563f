/*
 * Interpolator base class that also exposes a current float value through getValue.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class FloatInterpolator implements Interpolator {

    public abstract float getValue();

}
