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
        int end = SafeParcelReader.y(parcel);
        // Fields are matched by id from each header, so their order in the parcel does not matter.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.r(parcel);
            switch (SafeParcelReader.k(header)) {
                case 2:
                    provider = SafeParcelReader.e(parcel, header);
                    break;
                case 3:
                    statusInfo = (StatusInfo) SafeParcelReader.d(parcel, header, StatusInfo.CREATOR);
                    break;
                case 4:
                    provider2 = SafeParcelReader.e(parcel, header);
                    break;
                case 5:
                    longValue = SafeParcelReader.u(parcel, header);
                    break;
                // Only ids 2 to 5 are read, and any other id falls to this branch.
                default:
                    SafeParcelReader.x(parcel, header);
                    break;
            }
        }
        SafeParcelReader.j(parcel, end);
        // Absent fields keep their defaults: null for both strings and statusInfo, 0 for the long.
        // The argument order differs from the field-id order.
        return new ParcelableResult(provider, statusInfo, provider2, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed ParcelableResult array of the requested length.
        return new ParcelableResult[i];
    }
}
