/*
 * Wraps a camera2 OutputConfiguration in the base wrapper. The int and Surface constructor builds
 * a new one, while wrap adopts an existing one.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

/**
 * Responsible for wrapping/unwrapping compatibility objects around the actual object.
 */
public class OutputConfigurationWrapper extends OutputConfigurationBase {
    public OutputConfigurationWrapper(int surfaceGroupId, Surface surface) {
        this(new OutputConfiguration(surfaceGroupId, surface));
    }

    /**
     * Accepts any Object. Its type is only checked later, when getOutputConfiguration runs.
     */
    public OutputConfigurationWrapper(Object outputConfiguration) {
        super(outputConfiguration);
    }

    public static OutputConfigurationWrapper wrap(OutputConfiguration outputConfiguration) {
        return new OutputConfigurationWrapper(outputConfiguration);
    }

    @Override
    public Object getOutputConfiguration() {
        // checkArgument fails unless the wrapped object is an OutputConfiguration, so
        // setPhysicalCameraId2 is guarded by this check as well.
        ArgumentChecks.checkArgument(wrapped instanceof OutputConfiguration);
        return wrapped;

    }

    @Override
    public void setPhysicalCameraId2(String physicalCameraId) {
        ((OutputConfiguration)getOutputConfiguration()).setPhysicalCameraId(physicalCameraId);
    }

}
