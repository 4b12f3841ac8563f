/*
 * Two boolean queries: whether the feature is available and whether its flag is on.
 */
package unnamed;

public interface FeatureFlags {
    boolean isAvailable();

    boolean isFlagEnabled();
}
