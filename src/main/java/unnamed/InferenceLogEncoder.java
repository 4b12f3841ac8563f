package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

/** Field descriptors and encoder for an inference log event. */
public final class InferenceLogEncoder implements ObjectEncoder {
  public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();
  public static final FieldDescriptor inferenceCommonLogEvent;
  public static final FieldDescriptor options;
  public static final FieldDescriptor imageInfo;

  static {
    // Tags 1, 2 and 3 identify these fields when encoded; each must stay unique and unchanged.
    FieldDescriptor.Builder eventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
    AtProtobuf eventField = new AtProtobuf();
    eventField.tag(1);
    inferenceCommonLogEvent = eventBuilder.withProperty(eventField.build()).build();
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    AtProtobuf optionsField = new AtProtobuf();
    optionsField.tag(2);
    options = optionsBuilder.withProperty(optionsField.build()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    AtProtobuf imageInfoField = new AtProtobuf();
    imageInfoField.tag(3);
    imageInfo = imageInfoBuilder.withProperty(imageInfoField.build()).build();
  }

  // Encoding is not implemented; this always throws.
  @Override
  public final void encode(Object obj, Object dataEncoder) {
    // The check and the ObjectEncoderContext cast run first, so a bad argument fails there; otherwise throw
    // null raises NullPointerException.
    Objects.requireNonNull(obj);
    ObjectEncoderContext dataEncoder2 = (ObjectEncoderContext) dataEncoder;
    throw null;
  }
}
