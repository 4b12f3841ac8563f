/*
 * Reports whether the running build is a release build; BuildFlagChecker reads it.
 */
package unnamed;

public interface BuildInfo {
    boolean isReleaseBuild();
}
