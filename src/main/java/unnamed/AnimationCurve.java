/*
 * Declares a curve that maps a ratio and reports its progress and completion.
 */
package unnamed;

public interface AnimationCurve {

    float getInterpolation(float ratio);

    float getProgress();

    boolean isComplete();
}
