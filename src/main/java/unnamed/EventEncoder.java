/*
 * Holds the field layout for encoding an event with the proto encoders library: a language, a
 * duration in milliseconds and an error code, as protobuf fields 1, 2 and 3. The descriptors are
 * built once when the class loads, and INSTANCE is the one encoder object the class itself
 * creates.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class EventEncoder implements ObjectEncoder {
  public static final FieldDescriptor DURATION_DESCRIPTOR;
  public static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
  public static final EventEncoder INSTANCE = new EventEncoder();
  public static final FieldDescriptor LANGUAGE_DESCRIPTOR;

  static {
    // Each descriptor pairs a field name with an AtProtobuf tag; the tags must stay distinct and
    // stable, since the encoded data carries the tag number.
    FieldDescriptor.Builder languageBuilder = FieldDescriptor.builder("language");
    AtProtobuf protoBuilder = new AtProtobuf();
    protoBuilder.tag(1);
    LANGUAGE_DESCRIPTOR = languageBuilder.withProperty(protoBuilder.build()).build();
    FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
    AtProtobuf protoBuilder2 = new AtProtobuf();
    protoBuilder2.tag(2);
    DURATION_DESCRIPTOR = durationBuilder.withProperty(protoBuilder2.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    AtProtobuf protoBuilder3 = new AtProtobuf();
    protoBuilder3.tag(3);
    ERROR_CODE_DESCRIPTOR = errorCodeBuilder.withProperty(protoBuilder3.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    Objects.requireNonNull(obj);
    ObjectEncoderContext protoWriter = (ObjectEncoderContext) obj2;
    throw null;
  }
}
