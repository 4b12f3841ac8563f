package unnamed;

/**
 * Singleton holding the descriptors for name, stages and runMiniBenchmark, numbered 1, 2 and 3 in
 * that order.
 */
public final class BenchmarkInfoEncoder implements hx1 {
    public static final BenchmarkInfoEncoder INSTANCE = new BenchmarkInfoEncoder();
    public static final jj0 NAME_DESCRIPTOR;
    public static final jj0 STAGES_DESCRIPTOR;
    public static final jj0 RUN_MINI_BENCHMARK_DESCRIPTOR;

    static {
        jj0.b nameBuilder = jj0.a("name");
        oa4 fieldBuilder = new oa4();
        fieldBuilder.a(1);
        NAME_DESCRIPTOR = nameBuilder.b(fieldBuilder.b()).a();
        jj0.b stagesBuilder = jj0.a("stages");
        oa4 fieldBuilder2 = new oa4();
        fieldBuilder2.a(2);
        STAGES_DESCRIPTOR = stagesBuilder.b(fieldBuilder2.b()).a();
        jj0.b runMiniBenchmarkBuilder = jj0.a("runMiniBenchmark");
        oa4 fieldBuilder3 = new oa4();
        fieldBuilder3.a(3);
        RUN_MINI_BENCHMARK_DESCRIPTOR = runMiniBenchmarkBuilder.b(fieldBuilder3.b()).a();
    }

    @Override
    public final void a(Object obj, Object obj2) {
        tf3.a(obj);
        ix1 encoderContext = (ix1) obj2;
        throw null;
    }
}
