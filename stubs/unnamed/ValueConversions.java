// Stand-in for the number conversions of play-services-measurement's script interpreter, written
// from its caller CallbackRegistry.
package unnamed;

public final class ValueConversions {
    private ValueConversions() {
    }

    /** Drops the fraction; NaN gives 0, out-of-range values the nearest int. */
    public static int toInt(Double value) {
        return (int) value.doubleValue();
    }
}
