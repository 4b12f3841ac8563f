package unnamed;

public class AnimatedCurve extends FloatInterpolator {
  public SimpleCurve firstCurve;
  public Curve activeCurve = firstCurve = new SimpleCurve();
  public ExtendedCurve secondCurve;

  @Override
  public float getValue() {
    return this.activeCurve.getProgress();
  }

  @Override
  public float getInterpolation(float f) {
    return this.activeCurve.getInterpolation(f);
  }

  public boolean isComplete() {
    return this.activeCurve.isComplete();
  }

  public void setCurve(float f, float f2, float f3, float f4, float f5, float f6) {
    SimpleCurve curve = this.firstCurve;
    this.activeCurve = curve;
    curve.configure(f, f2, f3, f4, f5, f6);
  }

  public void setCurveWithAngle(float f, float f2, float f3, float f4, float f5, float f6, float f7, int i) {
    if (this.secondCurve == null) {
      this.secondCurve = new ExtendedCurve();
    }
    ExtendedCurve curve = this.secondCurve;
    this.activeCurve = curve;
    curve.configure(f, f2, f3, f4, f5, f6, f7, i);
  }
}
