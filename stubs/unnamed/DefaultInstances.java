// Stand-in for a protobuf-lite message whose default instance ServiceImpl builds from.
package unnamed;

public final class DefaultInstances implements MessageMarker {
    private static final DefaultInstances DEFAULT_INSTANCE = new DefaultInstances();

    private DefaultInstances() {
    }

    public static DefaultInstances getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
