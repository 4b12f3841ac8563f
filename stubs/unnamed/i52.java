// Stand-in for a play-services null check with a message under its R8 name (i52), written from
// its caller BuildFlagChecker.
package unnamed;

public final class i52 {
    private i52() {
    }

    public static <T> T l(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
