/*
 * Feature-tracking flags: isSupported always returns true, and isEnabled reads one flag that is
 * built once in the static initializer from a flag factory for a fixed package namespace.
 */
package unnamed;

public final class GmsMeasurementFlags implements FeatureTrackingFlags {
    public static final FlagValue FEATURE_TRACKING;

    static {
        FEATURE_TRACKING = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).skipGservices().disableBypass()
                .createFlag("measurement.gmscore_feature_tracking", true);
    }

    @Override  // unnamed.FeatureTrackingFlags
    public final boolean isSupported() {
        return true;
    }

    @Override  // unnamed.FeatureTrackingFlags
    public final boolean isEnabled() {
        // Casts the flag's value to Boolean and unboxes it on every call.
        return (boolean)(((Boolean)GmsMeasurementFlags.FEATURE_TRACKING.get()));
    }
}
