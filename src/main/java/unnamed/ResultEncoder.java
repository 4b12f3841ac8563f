/*
 * Holds the field layout for encoding a result with the proto encoders library: two descriptors
 * tagged as protobuf fields 1 and 2, built once when the class loads. INSTANCE is the single
 * encoder object the class itself creates.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class ResultEncoder implements ObjectEncoder {
  public static final ResultEncoder INSTANCE = new ResultEncoder();
  public static final FieldDescriptor RESULT_DESCRIPTOR;
  public static final FieldDescriptor VALUE_DESCRIPTOR;

  static {
    FieldDescriptor.Builder resultBuilder = FieldDescriptor.builder("result");
    // Protobuf output identifies fields by their tag numbers, not their names, so these numbers
    // must stay stable.
    AtProtobuf protoBuilder = new AtProtobuf();
    protoBuilder.tag(1);
    RESULT_DESCRIPTOR = resultBuilder.withProperty(protoBuilder.build()).build();
    FieldDescriptor.Builder valueBuilder = FieldDescriptor.builder("");
    AtProtobuf protoBuilder2 = new AtProtobuf();
    protoBuilder2.tag(2);
    VALUE_DESCRIPTOR = valueBuilder.withProperty(protoBuilder2.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    Objects.requireNonNull(obj);
    ObjectEncoderContext protoWriter = (ObjectEncoderContext) obj2;
    throw null;
  }
}
