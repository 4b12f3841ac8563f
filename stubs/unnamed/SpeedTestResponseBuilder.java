// Stand-in for the protobuf-lite builder of SpeedTestResponse, which SpeedTestResponse makes with
// a null marker.
package unnamed;

public final class SpeedTestResponseBuilder extends ServiceBase {
    public SpeedTestResponseBuilder(ConstructorMarker marker) {
        super(SpeedTestResponse.getDefaultInstance());
    }
}
