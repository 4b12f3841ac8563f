/*
 * Wraps each image taken from the parent provider so its metadata can be overridden: camera info,
 * timestamp, rotation and sensor-to-buffer matrix each replace the image's own value when set and
 * fall back to it when null. Both getRawImage and getImage route through applyMetadataOverrides,
 * so overrides apply on either path.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.ImageReader;

public class MetadataOverrideImageProxy extends ImageReaderImageProvider  {

    /**
     * The fields are volatile so values set on one thread are seen by the thread acquiring images;
     * null means keep the image's own value.
     */
    public volatile CameraInfoHolder cameraInfo = null;
    public volatile Long timestamp = null;
    public volatile Integer rotationDegrees = null;
    public volatile Matrix sensorToBufferMatrix = null;

    public MetadataOverrideImageProxy(ImageReader imageReader) {
        super(imageReader);
    }

    @Override
    public androidx.camera.core.m getRawImage() {
        final androidx.camera.core.m image = super.getRawImage();
        return applyMetadataOverrides(image);
    }

    @Override
    public androidx.camera.core.m getImage() {
        final androidx.camera.core.m image = super.getImage();
        return applyMetadataOverrides(image);
    }

    public final androidx.camera.core.m applyMetadataOverrides(androidx.camera.core.m image) {
        final ImageMetadata originalMetadata = image.A();

        // Reads each volatile field once, so a concurrent setter cannot change a value between its
        // null check and its use.
        final CameraInfoHolder cameraInfo = this.cameraInfo;
        final Long timestampOverride = this.timestamp;
        final Integer rotationDegreesOverride = this.rotationDegrees;
        final Matrix sensorToBufferMatrixOverride = this.sensorToBufferMatrix;
        // For example, a timestamp override of 5000 gives every image timestamp 5000, while a null
        // rotation keeps each image's own rotation.
        final long timestamp = timestampOverride != null ? timestampOverride : originalMetadata.getTimestamp();
        final int rotationDegrees = rotationDegreesOverride != null ? rotationDegreesOverride : originalMetadata.getRotationDegrees();
        final Matrix sensorToBufferMatrix = sensorToBufferMatrixOverride != null ? sensorToBufferMatrixOverride : originalMetadata.getSensorToBufferMatrix();

        final ImageMetadata metadata = MetadataFactory.create(
                cameraInfo != null ? cameraInfo : originalMetadata.getCameraInfo(),
                timestamp,
                rotationDegrees,
                sensorToBufferMatrix
        );
        return new CroppedImageProxy(image, metadata);

    }

    public void setCameraInfo(CameraInfoHolder cameraInfo) {
        this.cameraInfo = cameraInfo;
    }
}
