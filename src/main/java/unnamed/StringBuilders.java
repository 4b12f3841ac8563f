package unnamed;

public abstract class StringBuilders {
    // Reserves 8 characters per element, capped at 2^30.
    public static StringBuilder forSize(int size) {
        ArgumentChecks.checkNonNegative(size, "size");
        // Size 3 gives 24. The long multiply keeps large sizes from overflowing int.
        return new StringBuilder((int) Math.min(size * 8L, 1073741824L));
    }
}
