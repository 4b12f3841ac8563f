package unnamed;

/**
 * Singleton with descriptors for five session metrics, numbered 1 to 5 in declaration order:
 * duration, handled errors, partially handled errors, unhandled errors, then HTTP response code.
 */
public final class SessionMetricsEncoder implements hx1 {
    public static final SessionMetricsEncoder INSTANCE = new SessionMetricsEncoder();
    public static final jj0 DURATION_MS_DESCRIPTOR;
    public static final jj0 HANDLED_ERRORS_DESCRIPTOR;
    public static final jj0 PARTIALLY_HANDLED_ERRORS_DESCRIPTOR;
    public static final jj0 UNHANDLED_ERRORS_DESCRIPTOR;
    public static final jj0 HTTP_RESPONSE_CODE_DESCRIPTOR;

    static {
        jj0.b durationMsBuilder = jj0.a("durationMs");
        oa4 fieldBuilder = new oa4();
        fieldBuilder.a(1);
        DURATION_MS_DESCRIPTOR = durationMsBuilder.b(fieldBuilder.b()).a();
        jj0.b handledErrorsBuilder = jj0.a("handledErrors");
        oa4 fieldBuilder2 = new oa4();
        fieldBuilder2.a(2);
        HANDLED_ERRORS_DESCRIPTOR = handledErrorsBuilder.b(fieldBuilder2.b()).a();
        jj0.b partiallyHandledErrorsBuilder = jj0.a("partiallyHandledErrors");
        oa4 fieldBuilder3 = new oa4();
        fieldBuilder3.a(3);
        PARTIALLY_HANDLED_ERRORS_DESCRIPTOR = partiallyHandledErrorsBuilder.b(fieldBuilder3.b()).a();
        jj0.b unhandledErrorsBuilder = jj0.a("unhandledErrors");
        oa4 fieldBuilder4 = new oa4();
        fieldBuilder4.a(4);
        UNHANDLED_ERRORS_DESCRIPTOR = unhandledErrorsBuilder.b(fieldBuilder4.b()).a();
        jj0.b httpResponseCodeBuilder = jj0.a("httpResponseCode");
        oa4 fieldBuilder5 = new oa4();
        fieldBuilder5.a(5);
        HTTP_RESPONSE_CODE_DESCRIPTOR = httpResponseCodeBuilder.b(fieldBuilder5.b()).a();
    }

    @Override
    public final void a(Object obj, Object obj2) {
        tf3.a(obj);
        ix1 encoderContext = (ix1) obj2;
        throw null;
    }
}
