/*
 * Firebase object encoder singleton for an ML event record, with one protobuf field descriptor per
 * property: category, classificationConfidence, trackingId and labelCount, tagged 1 to 4. INSTANCE
 * and all four descriptors are built once, in the static initializer, when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class MlEventEncoder implements ObjectEncoder {
    public static final MlEventEncoder INSTANCE;
    public static final FieldDescriptor CATEGORY_DESCRIPTOR;
    public static final FieldDescriptor CLASSIFICATION_CONFIDENCE_DESCRIPTOR;
    public static final FieldDescriptor TRACKING_ID_DESCRIPTOR;
    public static final FieldDescriptor LABEL_COUNT_DESCRIPTOR;

    static {
        MlEventEncoder mlEventEncoder = new MlEventEncoder();
        INSTANCE = mlEventEncoder;

        FieldDescriptor.Builder categoryBuilder = FieldDescriptor.builder("category");
        AtProtobuf categoryTag = new AtProtobuf();
        // Tag 1 is the protobuf field number for category; the four tags must stay unique, and
        // changing one changes the wire format.
        categoryTag.tag(1);
        CATEGORY_DESCRIPTOR = categoryBuilder.withProperty(categoryTag.build()).build();

        FieldDescriptor.Builder confidenceBuilder = FieldDescriptor.builder("classificationConfidence");
        AtProtobuf confidenceTag = new AtProtobuf();
        confidenceTag.tag(2);
        // Built the same way with tag 2; trackingId and labelCount below follow with tags 3 and 4.
        CLASSIFICATION_CONFIDENCE_DESCRIPTOR = confidenceBuilder.withProperty(confidenceTag.build()).build();

        FieldDescriptor.Builder trackingIdBuilder = FieldDescriptor.builder("trackingId");
        AtProtobuf trackingIdTag = new AtProtobuf();
        trackingIdTag.tag(3);
        TRACKING_ID_DESCRIPTOR = trackingIdBuilder.withProperty(trackingIdTag.build()).build();

        FieldDescriptor.Builder labelCountBuilder = FieldDescriptor.builder("labelCount");
        AtProtobuf labelCountTag = new AtProtobuf();
        labelCountTag.tag(4);
        LABEL_COUNT_DESCRIPTOR = labelCountBuilder.withProperty(labelCountTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value throws NullPointerException before the context is touched.
        Objects.requireNonNull(value);
        // The context must be an ObjectEncoderContext; any other type throws ClassCastException
        // here.
        ObjectEncoderContext protoWriter = (ObjectEncoderContext) context;
        throw null;
    }
}
