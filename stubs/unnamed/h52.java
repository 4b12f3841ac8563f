// Stand-in for a play-services null check under its R8 name (h52), written from its callers
// AppLaunchTask and UserPropertySetTask.
package unnamed;

public final class h52 {
    private h52() {
    }

    public static <T> T l(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
