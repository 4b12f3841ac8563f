// Stand-in for argument checks of the play-services / guava pieces, written from its callers
// ConfigLookupFunction and StringBuilders.
package unnamed;

import java.util.List;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void requireCount(String function, int count, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(function + " operation requires " + count
                    + " parameters found " + arguments.size());
        }
    }

    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
