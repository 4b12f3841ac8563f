// Stand-in for a phenotype flag (play-services phenotype), written from its callers FlagFactory and
// GmsMeasurementFlags.
package unnamed;

public final class FlagValue {
    public final FlagFactory factory;
    public final String name;
    public final Object defaultValue;

    FlagValue(FlagFactory factory, String name, Object defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** No phenotype service is reachable here to override the flag, so it reads its default. */
    public Object get() {
        return defaultValue;
    }
}
