// Stand-in for a protobuf-lite message under its R8 name (n55; G = getDefaultInstance) whose
// default instance DefaultProviderWrapper builds from.
package unnamed;

public final class n55 implements tm4 {
    private static final n55 DEFAULT_INSTANCE = new n55();

    private n55() {
    }

    public static n55 G() {
        return DEFAULT_INSTANCE;
    }
}
