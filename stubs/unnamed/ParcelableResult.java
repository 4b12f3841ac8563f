// Stand-in for the play-services parcel that ParcelableDataCreator makes (fields 2 to 5), written
// from that caller.
package unnamed;

public final class ParcelableResult {
    public final String provider;
    public final StatusInfo statusInfo;
    public final String provider2;
    public final long longValue;

    public ParcelableResult(String provider, StatusInfo statusInfo, String provider2, long longValue) {
        this.provider = provider;
        this.statusInfo = statusInfo;
        this.provider2 = provider2;
        this.longValue = longValue;
    }
}
