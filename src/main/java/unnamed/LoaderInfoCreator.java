/*
 * Rebuilds a LoaderInfo from a SafeParcelable-encoded parcel. The object header gives the end
 * offset, and each field before it is read by its id: 1 is a string, 2 a binder, 3 and 4 booleans.
 * Because dispatch goes by id, fields may arrive in any order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LoaderInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults; a parcel holding only field 1 yields
        // a null binder and both flags false.
        String name = null;
        IBinder binder = null;
        boolean field3Flag = false;
        boolean field4Flag = false;
        // A repeated id overwrites the earlier value, so the last occurrence wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Ids other than 1 to 4 are handed to skipUnknownField instead of being assigned.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            field4Flag = SafeParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        field3Flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                } else {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                }
            } else {
                name = SafeParcelReader.createString(parcel, header);
            }
        }
        // Checks that the reads stopped exactly at the end offset before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LoaderInfo(name, binder, field3Flag, field4Flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LoaderInfo[size];
    }
}
