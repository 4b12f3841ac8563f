// Stand-in for play-services-location's location callback interface, written from its
// implementation LocationCallbackStub.
package unnamed;

public interface LocationCallbackInterface {
    void onLocationResult();
}
