// Stand-in for protobuf-lite's GeneratedMessageLite.Builder under another name, written from its
// subclasses ServiceImpl, ServiceWrapper, DefaultRequestWrapper: a builder starts from its message's
// default instance.
package unnamed;

public abstract class ServiceBase implements MessageMarker {
    public final MessageMarker defaultInstance;

    protected ServiceBase(MessageMarker defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
