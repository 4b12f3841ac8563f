package unnamed;

public final class TranslationLanguageEncoder implements ProtoEncoder {
    public static final TranslationLanguageEncoder INSTANCE = new TranslationLanguageEncoder();
    public static final FieldSpec SOURCE_LANGUAGE_DESCRIPTOR;
    public static final FieldSpec TARGET_LANGUAGE_DESCRIPTOR;

    static {
        FieldSpec.Builder sourceBuilder = FieldSpec.builder("sourceLanguage");
        ProtoBuilder protoBuilder = new ProtoBuilder();
        protoBuilder.tag(1);
        SOURCE_LANGUAGE_DESCRIPTOR = sourceBuilder.withProperty(protoBuilder.build()).build();
        FieldSpec.Builder targetBuilder = FieldSpec.builder("targetLanguage");
        ProtoBuilder protoBuilder2 = new ProtoBuilder();
        protoBuilder2.tag(2);
        TARGET_LANGUAGE_DESCRIPTOR = targetBuilder.withProperty(protoBuilder2.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueChecks.check(obj);
        ProtoWriter protoWriter = (ProtoWriter) obj2;
        throw null;
    }
}
