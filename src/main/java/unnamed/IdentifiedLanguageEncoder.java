/*
 * Firebase object encoder for an identified-language record, described by a single protobuf field,
 * identifiedLanguage, with tag 1, built once in the static initializer.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class IdentifiedLanguageEncoder implements ObjectEncoder {
    public static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();
    public static final FieldDescriptor identifiedLanguageEncoder;

    static {
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("identifiedLanguage");
        AtProtobuf protoBuilder = new AtProtobuf();
        protoBuilder.tag(1);
        identifiedLanguageEncoder = fieldBuilder.withProperty(protoBuilder.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value fails here with NullPointerException, and a context of any other type fails
        // the cast to ObjectEncoderContext.
        Objects.requireNonNull(value);
        ObjectEncoderContext protoWriter = (ObjectEncoderContext) context;
        throw null;
    }
}
