/*
 * Declares two boolean queries, isEnabled and isAvailable, for implementers to answer.
 */
package unnamed;

public interface FeatureChecker {
    boolean isEnabled();

    boolean isAvailable();
}
