/*
 * Builds three named field descriptors, tagged 1, 2 and 3, alongside a shared encoder instance.
 */
package unnamed;

public final class InferenceLogEncoder2 implements EventEncoder {
    public static final InferenceLogEncoder2 INSTANCE = new InferenceLogEncoder2();
    public static final FieldSpec INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;
    public static final FieldSpec OPTIONS_DESCRIPTOR;
    public static final FieldSpec IMAGE_INFO_DESCRIPTOR;

    static {
        // Each descriptor follows the same steps. A builder is made with the field name, a tag
        // property is attached carrying the field's number, and the built result is stored in its
        // static field.
        FieldSpec.Builder inferenceBuilder = FieldSpec.builder("inferenceCommonLogEvent");
        TagBuilder inferenceTag = new TagBuilder();
        inferenceTag.tag(1);
        INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR = inferenceBuilder.withProperty(inferenceTag.build()).build();
        FieldSpec.Builder optionsBuilder = FieldSpec.builder("options");
        TagBuilder optionsTag = new TagBuilder();
        optionsTag.tag(2);
        OPTIONS_DESCRIPTOR = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldSpec.Builder imageInfoBuilder = FieldSpec.builder("imageInfo");
        TagBuilder imageInfoTag = new TagBuilder();
        imageInfoTag.tag(3);
        IMAGE_INFO_DESCRIPTOR = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object target) {
        ObjectChecks.check(value);
        // The target is cast without a check, so passing anything other than an EncoderContext
        // throws ClassCastException.
        EncoderContext encoderContext = (EncoderContext) target;
        throw null;
    }
}
