/*
 * Firebase object encoder for a detector event, described by two protobuf fields built once in the
 * static initializer: detectorOptions with tag 1 and errorCode with tag 2.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class DetectorEventEncoder implements ObjectEncoder {
    /**
     * Single shared instance; the descriptors are static, so no instance needs its own setup.
     */
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();
    public static final FieldDescriptor detectorOptionsEncoder;
    public static final FieldDescriptor errorCodeEncoder;

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf fieldBuilder = new AtProtobuf();
        fieldBuilder.tag(1);
        detectorOptionsEncoder = optionsBuilder.withProperty(fieldBuilder.build()).build();
        FieldDescriptor.Builder errorBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorFieldBuilder = new AtProtobuf();
        errorFieldBuilder.tag(2);
        errorCodeEncoder = errorBuilder.withProperty(errorFieldBuilder.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value fails here with NullPointerException, and a context that is not an
        // ObjectEncoderContext fails the cast.
        Objects.requireNonNull(value);
        ObjectEncoderContext protoWriter = (ObjectEncoderContext) context;
        throw null;
    }
}
