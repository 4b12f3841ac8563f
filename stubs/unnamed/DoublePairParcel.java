// Stand-in for the play-services parcel of two doubles that DoublePairCreator makes (fields 1 and 2),
// written from that caller.
package unnamed;

public final class DoublePairParcel {
    public final double first;
    public final double second;

    public DoublePairParcel(double first, double second) {
        this.first = first;
        this.second = second;
    }
}
