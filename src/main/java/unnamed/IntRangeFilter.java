/*
 * Accepts only the integers 0 to 3, through one shared stateless instance.
 */
package unnamed;

public final class IntRangeFilter implements IntFilter {
    public static final IntFilter INSTANCE;

    static {
        INSTANCE = new IntRangeFilter();
    }

    @Override
    public final boolean accept(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
