/*
 * Parcelable record of four ints and a long. writeToParcel frames the fields between a begin and a
 * finish object header and tags them 1 to 5 in declaration order; CREATOR is the matching factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends SafeParcelableBase {

    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelCreator();

    public final int type;

    public final int mode;

    public final int flags;

    public final int count;

    public final long timeoutMillis;

    public ParcelableSettings(int i, int i2, int i3, int i4, long j) {
        this.type = i;
        this.mode = i2;
        this.flags = i3;
        this.count = i4;
        this.timeoutMillis = j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishObjectHeader after the last field so
        // the header can be completed.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.type);
        ParcelWriter.writeInt(parcel, 2, this.mode);
        ParcelWriter.writeInt(parcel, 3, this.flags);
        ParcelWriter.writeInt(parcel, 4, this.count);
        ParcelWriter.writeLong(parcel, 5, this.timeoutMillis);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
