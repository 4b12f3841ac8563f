// Stand-in for the protobuf-lite builder of ConfigMessage, which ConfigMessage makes with a null
// marker.
package unnamed;

public final class MessageBuilder extends ServiceBase {
    public MessageBuilder(ConstructorMarker marker) {
        super(ConfigMessage.getDefaultInstance());
    }
}
