// Stand-in for the protobuf-lite builder of ConfigMessage2, which ConfigMessage2 makes with a null
// marker.
package unnamed;

public final class ConfigMessage2Builder extends vd4 {
    public ConfigMessage2Builder(ConstructorMarker marker) {
        super(ConfigMessage2.getDefaultInstance());
    }
}
