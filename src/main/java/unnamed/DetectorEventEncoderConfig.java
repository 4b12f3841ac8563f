/*
 * Firebase ObjectEncoder with one shared INSTANCE and three field descriptors, detectorOptions,
 * eventType and errorCode, carrying protobuf tags 1, 2 and 3. The descriptors are built once in
 * the static initializer.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class DetectorEventEncoderConfig implements ObjectEncoder {
    public static final DetectorEventEncoderConfig INSTANCE = new DetectorEventEncoderConfig();
    public static final FieldDescriptor detectorOptionsDescriptor;
    public static final FieldDescriptor eventTypeDescriptor;
    public static final FieldDescriptor errorCodeDescriptor;

    static {
        // Each descriptor pairs a field name with an AtProtobuf property holding its tag. The tags
        // must stay unique and unchanged for encoded data to keep its meaning.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf fieldBuilder = new AtProtobuf();
        fieldBuilder.tag(1);
        detectorOptionsDescriptor = builder.withProperty(fieldBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("eventType");
        AtProtobuf fieldBuilder2 = new AtProtobuf();
        fieldBuilder2.tag(2);
        eventTypeDescriptor = builder2.withProperty(fieldBuilder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("errorCode");
        AtProtobuf fieldBuilder3 = new AtProtobuf();
        fieldBuilder3.tag(3);
        errorCodeDescriptor = builder3.withProperty(fieldBuilder3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null object fails here with NullPointerException, and a context that is not an
        // ObjectEncoderContext makes the cast below throw ClassCastException.
        Objects.requireNonNull(obj);
        ObjectEncoderContext protoWriter = (ObjectEncoderContext) obj2;
        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
