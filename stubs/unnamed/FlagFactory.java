// Stand-in for the phenotype flag factory (play-services phenotype), written from its caller
// GmsMeasurementFlags.
package unnamed;

/**
 * The skipGservices and disableBypass switches are only stored; FlagValue.get ignores them and
 * always returns the default.
 */
public final class FlagFactory {
    public final FlagUris source;
    public final boolean skipGservices;
    public final boolean disableBypass;

    public FlagFactory(FlagUris source) {
        this(source, false, false);
    }

    private FlagFactory(FlagUris source, boolean skipGservices, boolean disableBypass) {
        this.source = source;
        this.skipGservices = skipGservices;
        this.disableBypass = disableBypass;
    }

    public FlagFactory skipGservices() {
        return new FlagFactory(source, true, disableBypass);
    }

    public FlagFactory disableBypass() {
        return new FlagFactory(source, skipGservices, true);
    }

    public FlagValue createFlag(String name, boolean defaultValue) {
        return new FlagValue(this, name, defaultValue);
    }
}
