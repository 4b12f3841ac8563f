/*
 * Rebuilds an IntFlagParcel from a SafeParcel-formatted Parcel. It reads headers until the
 * object's end offset: field 2 becomes the int, field 3 the boolean, and any other id is skipped.
 * Absent fields keep their defaults, 0 and false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntFlagCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                flag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Fails the read unless parsing stopped exactly at the end offset reported by the object
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntFlagParcel(intValue, flag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new IntFlagParcel[size];
    }
}
