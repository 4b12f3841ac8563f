package unnamed;

/**
 * Encoder for the identified-language message; its only field is declared under tag 1.
 */
public final class IdentifiedLanguageEncoder implements ProtoEncoder {
    public static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();
    public static final ProtoField identifiedLanguageEncoder;

    static {
        // The name "identifiedLanguage" and tag 1 define how this field appears on the wire, so
        // changing either breaks existing readers.
        ProtoField.Builder fieldBuilder = ProtoField.builder("identifiedLanguage");
        ProtoBuilder protoBuilder = new ProtoBuilder();
        protoBuilder.tag(1);
        identifiedLanguageEncoder = fieldBuilder.withProperty(protoBuilder.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        TypeCheck.check(value);
        ProtoWriter protoWriter = (ProtoWriter) context;
        throw null;
    }
}
