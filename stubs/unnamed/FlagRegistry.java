// Stand-in for play-services-measurement's registry of the flags a non-release build may read,
// written from its caller BuildFlagChecker.
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableMultimap;

public final class FlagRegistry {
    private FlagRegistry() {
    }

    /** Package name to flag names; no flag is registered in this build. */
    public static final Supplier<ImmutableMultimap<String, String>> allowedFlags =
            Suppliers.ofInstance(ImmutableMultimap.<String, String>of());
}
