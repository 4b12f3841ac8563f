package unnamed;

public final class EventEncoder implements ProtoEncoder {
  public static final FieldDescriptor DURATION_DESCRIPTOR;
  public static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
  public static final EventEncoder INSTANCE = new EventEncoder();
  public static final FieldDescriptor LANGUAGE_DESCRIPTOR;

  static {
    FieldDescriptor.Builder languageBuilder = FieldDescriptor.builder("language");
    ProtoBuilder protoBuilder = new ProtoBuilder();
    protoBuilder.tag(1);
    LANGUAGE_DESCRIPTOR = languageBuilder.withProperty(protoBuilder.build()).build();
    FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
    ProtoBuilder protoBuilder2 = new ProtoBuilder();
    protoBuilder2.tag(2);
    DURATION_DESCRIPTOR = durationBuilder.withProperty(protoBuilder2.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    ProtoBuilder protoBuilder3 = new ProtoBuilder();
    protoBuilder3.tag(3);
    ERROR_CODE_DESCRIPTOR = errorCodeBuilder.withProperty(protoBuilder3.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    ArgumentChecks.check(obj);
    ProtoWriter protoWriter = (ProtoWriter) obj2;
    throw null;
  }
}
