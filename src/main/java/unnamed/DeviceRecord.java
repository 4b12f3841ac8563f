/*
 * Holds a name, value and priority and writes them to a Parcel as a safe-parcel object.
 * writeToParcel brackets the fields between a header start and finish and tags name, value and
 * priority with field ids 2, 3 and 4, which any reader must match.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class DeviceRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceRecord> CREATOR = new DeviceRecordCreator();
    public String name;
    public String value;
    public int priority;

    public DeviceRecord(final String name, final String value, final int priority) {
        this.name = name;
        this.value = value;
        this.priority = priority;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The position returned here must be passed to finishObjectHeader, which closes the object
        // after the last field.
        final int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeString(parcel, 3, this.value, false);
        ParcelWriter.writeInt(parcel, 4, this.priority);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
