// Stand-in for the protobuf-lite enum of SpeedTestResponse's status (forNumber, with the enum
// unboxed by R8 to its 1-based ordinal and 0 for an unknown number), written from its caller
// SpeedTestResponse. The enum's constants are unknown: numbers are taken as contiguous from 0.
package unnamed;

public final class StatusCodes {
    private StatusCodes() {
    }

    public static int fromValue(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
