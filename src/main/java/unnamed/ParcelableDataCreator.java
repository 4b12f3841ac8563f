/*
 * Rebuilds a ParcelableResult from a SafeParcelable-encoded parcel. It reads the object header to
 * learn where the object ends, then reads field headers up to that position, filling two strings,
 * a StatusInfo and a long according to field id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableDataCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        StatusInfo statusInfo = null;
        String provider = null;
        String provider2 = null;
        long longValue = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field id other than 2 to 5 is skipped by its length. A field missing from the parcel
        // keeps its null or 0 starting value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    provider = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    statusInfo = (StatusInfo) SafeParcelReader.createParcelable(parcel, header, StatusInfo.CREATOR);
                    break;
                case 4:
                    provider2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading stopped anywhere other than the recorded end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order 2, 3, 4, 5.
        return new ParcelableResult(provider, statusInfo, provider2, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableResult[i];
    }
}
