// Stand-in for a protobuf-lite message whose default instance DefaultRequestWrapper builds from.
package unnamed;

public final class DefaultRequest implements MessageMarker {
    private static final DefaultRequest DEFAULT_INSTANCE = new DefaultRequest();

    private DefaultRequest() {
    }

    public static DefaultRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
