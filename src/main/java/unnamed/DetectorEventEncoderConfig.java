package unnamed;

/**
 * Singleton encoder with descriptors for detectorOptions, eventType and errorCode at tags 1, 2 and
 * 3.
 */
public final class DetectorEventEncoderConfig implements ProtoEncoder {
    public static final DetectorEventEncoderConfig INSTANCE = new DetectorEventEncoderConfig();
    public static final EncodedField detectorOptionsDescriptor;
    public static final EncodedField eventTypeDescriptor;
    public static final EncodedField errorCodeDescriptor;

    static {
        // Tags are the wire field numbers and must stay unique and unchanged.
        EncodedField.Builder builder = EncodedField.builder("detectorOptions");
        FieldBuilder fieldBuilder = new FieldBuilder();
        fieldBuilder.tag(1);
        detectorOptionsDescriptor = builder.withProperty(fieldBuilder.build()).build();
        EncodedField.Builder builder2 = EncodedField.builder("eventType");
        FieldBuilder fieldBuilder2 = new FieldBuilder();
        fieldBuilder2.tag(2);
        eventTypeDescriptor = builder2.withProperty(fieldBuilder2.build()).build();
        EncodedField.Builder builder3 = EncodedField.builder("errorCode");
        FieldBuilder fieldBuilder3 = new FieldBuilder();
        fieldBuilder3.tag(3);
        errorCodeDescriptor = builder3.withProperty(fieldBuilder3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueChecks.check(obj);
        ProtoWriter protoWriter = (ProtoWriter) obj2;
        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
