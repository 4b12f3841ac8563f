/*
 * Singleton Firebase ObjectEncoder for session metrics with five FieldDescriptors: durationMs,
 * handledErrors, partiallyHandledErrors, unhandledErrors and httpResponseCode, tagged 1 to 5 in
 * that order. The static initializer builds each descriptor once and exposes it as a public
 * constant.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class SessionMetricsEncoder implements ObjectEncoder {
    public static final SessionMetricsEncoder INSTANCE = new SessionMetricsEncoder();
    public static final FieldDescriptor DURATION_MS_DESCRIPTOR;
    public static final FieldDescriptor HANDLED_ERRORS_DESCRIPTOR;
    public static final FieldDescriptor PARTIALLY_HANDLED_ERRORS_DESCRIPTOR;
    public static final FieldDescriptor UNHANDLED_ERRORS_DESCRIPTOR;
    public static final FieldDescriptor HTTP_RESPONSE_CODE_DESCRIPTOR;

    static {
        // Each descriptor takes the same three steps: name a field, build an AtProtobuf with its
        // tag, then attach that tag as the descriptor's property. The protobuf tag identifies the
        // field in encoded output, so tags must stay unique and unchanged for earlier encoded data
        // to stay readable.
        FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
        AtProtobuf fieldBuilder = new AtProtobuf();
        fieldBuilder.tag(1);
        DURATION_MS_DESCRIPTOR = durationMsBuilder.withProperty(fieldBuilder.build()).build();
        FieldDescriptor.Builder handledErrorsBuilder = FieldDescriptor.builder("handledErrors");
        AtProtobuf fieldBuilder2 = new AtProtobuf();
        fieldBuilder2.tag(2);
        HANDLED_ERRORS_DESCRIPTOR = handledErrorsBuilder.withProperty(fieldBuilder2.build()).build();
        FieldDescriptor.Builder partiallyHandledErrorsBuilder = FieldDescriptor.builder("partiallyHandledErrors");
        AtProtobuf fieldBuilder3 = new AtProtobuf();
        fieldBuilder3.tag(3);
        PARTIALLY_HANDLED_ERRORS_DESCRIPTOR = partiallyHandledErrorsBuilder.withProperty(fieldBuilder3.build()).build();
        FieldDescriptor.Builder unhandledErrorsBuilder = FieldDescriptor.builder("unhandledErrors");
        AtProtobuf fieldBuilder4 = new AtProtobuf();
        fieldBuilder4.tag(4);
        UNHANDLED_ERRORS_DESCRIPTOR = unhandledErrorsBuilder.withProperty(fieldBuilder4.build()).build();
        // Tag 5 continues the numbering; a new field would take the next unused tag.
        FieldDescriptor.Builder httpResponseCodeBuilder = FieldDescriptor.builder("httpResponseCode");
        AtProtobuf fieldBuilder5 = new AtProtobuf();
        fieldBuilder5.tag(5);
        HTTP_RESPONSE_CODE_DESCRIPTOR = httpResponseCodeBuilder.withProperty(fieldBuilder5.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Objects.requireNonNull(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
