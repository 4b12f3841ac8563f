/*
 * Encoder with one shared INSTANCE and three EncodedField descriptors, inferenceCommonLogEvent,
 * options and imageInfo. They are built once in the static initializer through FieldBuilder with
 * tags 1, 2 and 3.
 */
package unnamed;

public final class InferenceLogEncoderConfig implements ProtoEncoder {
    public static final InferenceLogEncoderConfig INSTANCE = new InferenceLogEncoderConfig();
    public static final EncodedField inferenceCommonLogEventDescriptor;
    public static final EncodedField optionsDescriptor;
    public static final EncodedField imageInfoDescriptor;

    static {
        // Each name is paired with a FieldBuilder property carrying its tag, and no two fields
        // share a tag.
        EncodedField.Builder builder = EncodedField.builder("inferenceCommonLogEvent");
        FieldBuilder fieldBuilder = new FieldBuilder();
        fieldBuilder.tag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(fieldBuilder.build()).build();
        EncodedField.Builder builder2 = EncodedField.builder("options");
        FieldBuilder fieldBuilder2 = new FieldBuilder();
        fieldBuilder2.tag(2);
        optionsDescriptor = builder2.withProperty(fieldBuilder2.build()).build();
        EncodedField.Builder builder3 = EncodedField.builder("imageInfo");
        FieldBuilder fieldBuilder3 = new FieldBuilder();
        fieldBuilder3.tag(3);
        imageInfoDescriptor = builder3.withProperty(fieldBuilder3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueChecks.check(obj);
        // The second argument must be a ProtoWriter, or the cast throws ClassCastException.
        ProtoWriter protoWriter = (ProtoWriter) obj2;
        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
