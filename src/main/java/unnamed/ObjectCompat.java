/*
 * Null-tolerant equality: true for the same reference or for two nulls, otherwise a.equals(b),
 * which is false when only a is null.
 */
package unnamed;

public abstract class ObjectCompat extends ObjectCompatBase {
    public static boolean areEqual(Object a, Object b) {
        if (a == b) {
            return true;
        } else {
            return (a != null) && a.equals(b);
        }
    }
}
