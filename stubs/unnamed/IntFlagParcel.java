// Stand-in for the play-services parcel of an int and a flag that IntFlagCreator makes (fields 2 and
// 3), written from that caller.
package unnamed;

public final class IntFlagParcel {
    public final int value;
    public final boolean flag;

    public IntFlagParcel(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
