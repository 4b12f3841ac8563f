/*
 * Encodes an object to bytes by writing it through an ObjectWriter into an in-memory stream. The
 * writer uses the object encoders, value encoders and fallback encoder given at construction, and
 * each call gets its own stream and writer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class ObjectByteEncoder {

    public final Map objectEncoders;

    public final ProtoEncoder fallbackEncoder;

    public final Map valueEncoders;

    public ObjectByteEncoder(Map objectEncoders, Map valueEncoders, ProtoEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final byte[] encode(Object object) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectWriter objectWriter = new ObjectWriter(byteArrayOutputStream, objectEncoders, valueEncoders, fallbackEncoder);
            objectWriter.write(object);
        } catch (IOException e) {
        }
        // After an IOException, the bytes written up to that point are returned.
        return byteArrayOutputStream.toByteArray();
    }
}
