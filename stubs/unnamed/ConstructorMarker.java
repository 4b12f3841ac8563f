// Stand-in for the constructor marker (R8's synthetic-constructor argument) that DefaultRequestWrapper
// and the message builders take, and DeviceServiceHolder's companion; it is never made or read.
package unnamed;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
