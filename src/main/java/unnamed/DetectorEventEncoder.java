package unnamed;

/**
 * Encoder for a detector event with a detectorOptions field and an errorCode field.
 */
public final class DetectorEventEncoder implements ProtoEncoder {
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();
    public static final ProtoField detectorOptionsEncoder;
    public static final ProtoField errorCodeEncoder;

    static {
        // The field names and tags 1 and 2 define the encoded layout. Renumbering breaks
        // compatibility with data that was already written.
        ProtoField.Builder optionsBuilder = ProtoField.builder("detectorOptions");
        FieldBuilder fieldBuilder = new FieldBuilder();
        fieldBuilder.tag(1);
        detectorOptionsEncoder = optionsBuilder.withProperty(fieldBuilder.build()).build();
        ProtoField.Builder errorBuilder = ProtoField.builder("errorCode");
        FieldBuilder errorFieldBuilder = new FieldBuilder();
        errorFieldBuilder.tag(2);
        errorCodeEncoder = errorBuilder.withProperty(errorFieldBuilder.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        TypeCheck.check(value);
        ProtoWriter protoWriter = (ProtoWriter) context;
        throw null;
    }
}
