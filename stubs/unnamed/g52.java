// Stand-in for dagger's null check of a @Provides result under its R8 name (g52), written from its
// caller ExecutorProvider.
package unnamed;

public final class g52 {
    private g52() {
    }

    public static <T> T c(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
