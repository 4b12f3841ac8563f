/*
 * Singleton Firebase ObjectEncoder for a benchmark-info record, with one FieldDescriptor per
 * output field: name, stages and runMiniBenchmark, carrying protobuf tags 1, 2 and 3 in that
 * order. The descriptors are built once in the static initializer and shared through public
 * constants.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.Objects;

public final class BenchmarkInfoEncoder implements ObjectEncoder {
    public static final BenchmarkInfoEncoder INSTANCE = new BenchmarkInfoEncoder();
    public static final FieldDescriptor NAME_DESCRIPTOR;
    public static final FieldDescriptor STAGES_DESCRIPTOR;
    public static final FieldDescriptor RUN_MINI_BENCHMARK_DESCRIPTOR;

    static {
        // Each descriptor pairs a field name with an AtProtobuf tag. The tag, not the name,
        // identifies the field in protobuf output, so tags must stay unique and unchanged.
        FieldDescriptor.Builder nameBuilder = FieldDescriptor.builder("name");
        AtProtobuf fieldBuilder = new AtProtobuf();
        fieldBuilder.tag(1);
        NAME_DESCRIPTOR = nameBuilder.withProperty(fieldBuilder.build()).build();
        FieldDescriptor.Builder stagesBuilder = FieldDescriptor.builder("stages");
        AtProtobuf fieldBuilder2 = new AtProtobuf();
        fieldBuilder2.tag(2);
        STAGES_DESCRIPTOR = stagesBuilder.withProperty(fieldBuilder2.build()).build();
        FieldDescriptor.Builder runMiniBenchmarkBuilder = FieldDescriptor.builder("runMiniBenchmark");
        AtProtobuf fieldBuilder3 = new AtProtobuf();
        fieldBuilder3.tag(3);
        RUN_MINI_BENCHMARK_DESCRIPTOR = runMiniBenchmarkBuilder.withProperty(fieldBuilder3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Objects.requireNonNull(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
