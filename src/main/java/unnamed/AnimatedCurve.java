/*
 * Routes every interpolation, velocity and completion query to whichever motion engine was
 * configured last. The stop-logic engine exists from construction and is active by default, while
 * the spring engine is built on first use and then reused.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.SpringStopEngine;
import androidx.constraintlayout.core.motion.utils.StopEngine;
import androidx.constraintlayout.core.motion.utils.StopLogicEngine;

public class AnimatedCurve extends FloatInterpolator {
  public StopLogicEngine firstCurve;
  /**
   * Both fields point at the same engine here, so queries work before setCurve is ever called.
   */
  public StopEngine activeCurve = firstCurve = new StopLogicEngine();
  public SpringStopEngine secondCurve;

  @Override
  public float getValue() {
    return this.activeCurve.getVelocity();
  }

  @Override
  public float getInterpolation(float f) {
    return this.activeCurve.getInterpolation(f);
  }

  public boolean isComplete() {
    return this.activeCurve.isStopped();
  }

  public void setCurve(float f, float f2, float f3, float f4, float f5, float f6) {
    StopLogicEngine curve = this.firstCurve;
    this.activeCurve = curve;
    curve.config(f, f2, f3, f4, f5, f6);
  }

  public void setCurveWithAngle(float f, float f2, float f3, float f4, float f5, float f6, float f7, int i) {
    if (this.secondCurve == null) {
      this.secondCurve = new SpringStopEngine();
    }
    SpringStopEngine curve = this.secondCurve;
    this.activeCurve = curve;
    curve.springConfig(f, f2, f3, f4, f5, f6, f7, i);
  }
}
