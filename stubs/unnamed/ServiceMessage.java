// Stand-in for a protobuf-lite message whose default instance ServiceWrapper builds from.
package unnamed;

public final class ServiceMessage implements MessageMarker {
    private static final ServiceMessage DEFAULT_INSTANCE = new ServiceMessage();

    private ServiceMessage() {
    }

    public static ServiceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
