package unnamed;

public final class MlEventEncoder implements ProtoEncoder {
    /**
     * Shared instance. The encoder has no instance fields, only static descriptors.
     */
    public static final MlEventEncoder INSTANCE;
    public static final FieldDescriptor CATEGORY_DESCRIPTOR;
    public static final FieldDescriptor CLASSIFICATION_CONFIDENCE_DESCRIPTOR;
    public static final FieldDescriptor TRACKING_ID_DESCRIPTOR;
    public static final FieldDescriptor LABEL_COUNT_DESCRIPTOR;

    static {
        MlEventEncoder mlEventEncoder = new MlEventEncoder();
        INSTANCE = mlEventEncoder;

        // Each descriptor pairs a field name with a protobuf tag. Tags 1 to 4 define the wire
        // format, so renumbering one breaks compatibility with data already encoded.
        FieldDescriptor.Builder categoryBuilder = FieldDescriptor.builder("category");
        ProtobufTagBuilder categoryTag = new ProtobufTagBuilder();
        categoryTag.setTag(1);
        CATEGORY_DESCRIPTOR = categoryBuilder.withProperty(categoryTag.build()).build();

        FieldDescriptor.Builder confidenceBuilder = FieldDescriptor.builder("classificationConfidence");
        ProtobufTagBuilder confidenceTag = new ProtobufTagBuilder();
        confidenceTag.setTag(2);
        CLASSIFICATION_CONFIDENCE_DESCRIPTOR = confidenceBuilder.withProperty(confidenceTag.build()).build();

        FieldDescriptor.Builder trackingIdBuilder = FieldDescriptor.builder("trackingId");
        ProtobufTagBuilder trackingIdTag = new ProtobufTagBuilder();
        trackingIdTag.setTag(3);
        TRACKING_ID_DESCRIPTOR = trackingIdBuilder.withProperty(trackingIdTag.build()).build();

        FieldDescriptor.Builder labelCountBuilder = FieldDescriptor.builder("labelCount");
        ProtobufTagBuilder labelCountTag = new ProtobufTagBuilder();
        labelCountTag.setTag(4);
        LABEL_COUNT_DESCRIPTOR = labelCountBuilder.withProperty(labelCountTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        Objects.check(value);
        ProtoWriter protoWriter = (ProtoWriter) context;
        throw null;
    }
}
