package unnamed;

public final class ResultEncoder implements ProtoEncoder {
  public static final ResultEncoder INSTANCE = new ResultEncoder();
  public static final FieldDescriptor RESULT_DESCRIPTOR;
  public static final FieldDescriptor VALUE_DESCRIPTOR;

  static {
    FieldDescriptor.Builder resultBuilder = FieldDescriptor.builder("result");
    ProtoBuilder protoBuilder = new ProtoBuilder();
    protoBuilder.tag(1);
    RESULT_DESCRIPTOR = resultBuilder.withProperty(protoBuilder.build()).build();
    FieldDescriptor.Builder valueBuilder = FieldDescriptor.builder("");
    ProtoBuilder protoBuilder2 = new ProtoBuilder();
    protoBuilder2.tag(2);
    VALUE_DESCRIPTOR = valueBuilder.withProperty(protoBuilder2.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    ArgumentChecks.check(obj);
    ProtoWriter protoWriter = (ProtoWriter) obj2;
    throw null;
  }
}
