package unnamed;

/** Field descriptors and encoder for an inference log event. */
public final class InferenceLogEncoder implements ProtoEncoder {
  public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();
  public static final FieldDescriptor inferenceCommonLogEvent;
  public static final FieldDescriptor options;
  public static final FieldDescriptor imageInfo;

  static {
    // Tags 1, 2 and 3 identify these fields when encoded; each must stay unique and unchanged.
    FieldDescriptor.Builder eventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldBuilder eventField = new FieldBuilder();
    eventField.tag(1);
    inferenceCommonLogEvent = eventBuilder.withProperty(eventField.build()).build();
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    FieldBuilder optionsField = new FieldBuilder();
    optionsField.tag(2);
    options = optionsBuilder.withProperty(optionsField.build()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    FieldBuilder imageInfoField = new FieldBuilder();
    imageInfoField.tag(3);
    imageInfo = imageInfoBuilder.withProperty(imageInfoField.build()).build();
  }

  // Encoding is not implemented; this always throws.
  @Override
  public final void encode(Object obj, Object dataEncoder) {
    // The check and the ProtoWriter cast run first, so a bad argument fails there; otherwise throw
    // null raises NullPointerException.
    ObjectChecks.check(obj);
    ProtoWriter dataEncoder2 = (ProtoWriter) dataEncoder;
    throw null;
  }
}
