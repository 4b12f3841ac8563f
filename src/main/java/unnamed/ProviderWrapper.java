/*
 * Builds on SpeedTestResponse's default instance, handing it to vd4's constructor.
 */
package unnamed;

public final class ProviderWrapper extends vd4 implements tm4 {
    public ProviderWrapper(BuilderMarker marker) {
        super(SpeedTestResponse.getDefaultInstance());
    }
}
