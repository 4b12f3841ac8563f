// Stand-in for the protobuf-lite enum verifier of SpeedTestResponse's status field, which
// SpeedTestResponse names only in its message info.
package unnamed;

public final class StatusVerifier {
    public static final StatusVerifier INSTANCE = new StatusVerifier();

    private StatusVerifier() {
    }
}
