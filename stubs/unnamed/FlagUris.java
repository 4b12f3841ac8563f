// Stand-in for the phenotype flag source of a package (play-services phenotype), written from its
// caller GmsMeasurementFlags.
package unnamed;

public final class FlagUris {
    public final String packageName;

    private FlagUris(String packageName) {
        this.packageName = packageName;
    }

    public static FlagUris forPackage(String packageName) {
        return new FlagUris(packageName);
    }
}
