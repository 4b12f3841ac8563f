/*
 * Compares two floats by magnitude, ignoring sign, so isAbsGreater(-3, 2) is true.
 */
package unnamed;

public abstract class AbsComparator {

    public static boolean isAbsGreater(final float a, final float b) {
        return Math.abs(a) > Math.abs(b);
    }

}
