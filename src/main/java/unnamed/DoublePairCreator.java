/*
 * Rebuilds a DoublePairParcel from a SafeParcel-formatted Parcel. It reads field headers until the
 * end offset taken from the object header, stores field 1 as the first double and field 2 as the
 * second, and skips every other field. A field that is absent stays 0.0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DoublePairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double first = 0.0d;
        double second = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    second = SafeParcelReader.readDouble(parcel, header);
                }
            } else {
                first = SafeParcelReader.readDouble(parcel, header);
            }
        }
        // Fails unless reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DoublePairParcel(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new DoublePairParcel[size];
    }
}
