// Stand-in for play-services-measurement's feature-tracking flags interface, written from its
// implementation GmsMeasurementFlags.
package unnamed;

public interface FeatureTrackingFlags {
    boolean isSupported();

    boolean isEnabled();
}
