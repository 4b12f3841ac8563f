// Stand-in for play-services-basement's equality helper (Objects.equal / hashCode) under another
// name, written from its caller SettingsConfig.
package unnamed;

import java.util.Arrays;

public final class Equality {
    private Equality() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
