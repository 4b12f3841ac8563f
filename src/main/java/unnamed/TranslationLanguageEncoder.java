/*
 * Firebase object encoder whose two static field descriptors name sourceLanguage and
 * targetLanguage and carry protobuf tags 1 and 2.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class TranslationLanguageEncoder implements ObjectEncoder {
    public static final TranslationLanguageEncoder INSTANCE = new TranslationLanguageEncoder();
    public static final FieldDescriptor SOURCE_LANGUAGE_DESCRIPTOR;
    public static final FieldDescriptor TARGET_LANGUAGE_DESCRIPTOR;

    static {
        FieldDescriptor.Builder sourceBuilder = FieldDescriptor.builder("sourceLanguage");
        AtProtobuf protoBuilder = new AtProtobuf();
        // The tag becomes the descriptor's field number, and each field needs its own, so the
        // target descriptor uses 2.
        protoBuilder.tag(1);
        SOURCE_LANGUAGE_DESCRIPTOR = sourceBuilder.withProperty(protoBuilder.build()).build();
        FieldDescriptor.Builder targetBuilder = FieldDescriptor.builder("targetLanguage");
        AtProtobuf protoBuilder2 = new AtProtobuf();
        protoBuilder2.tag(2);
        TARGET_LANGUAGE_DESCRIPTOR = targetBuilder.withProperty(protoBuilder2.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Objects.requireNonNull(obj);
        // The second argument must be an ObjectEncoderContext, or the cast throws
        // ClassCastException.
        ObjectEncoderContext protoWriter = (ObjectEncoderContext) obj2;
        throw null;
    }
}
