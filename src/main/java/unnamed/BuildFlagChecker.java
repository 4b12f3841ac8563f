/*
 * Decides whether a named flag may be used. In non-release builds, a name passes only if it
 * appears among the values of FlagRegistry.allowedFlags; release builds allow every name.
 */
package unnamed;

import com.google.common.collect.ImmutableMultimap;

public final class BuildFlagChecker {
    public final boolean restrictFlags;

    public BuildFlagChecker(BuildInfo buildInfo) {
        i52.l(buildInfo, "BuildInfo must be non-null");
        this.restrictFlags = !buildInfo.isReleaseBuild();
    }

    public final boolean isFlagAllowed(String flagName) {
        i52.l(flagName, "flagName must not be null");
        if (this.restrictFlags) {
            // The check searches the multimap's values, not its keys.
            return ((ImmutableMultimap) FlagRegistry.allowedFlags.get()).containsValue(flagName);
        }
        return true;
    }
}
