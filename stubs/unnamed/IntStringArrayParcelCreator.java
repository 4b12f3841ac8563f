// Stand-in for the Parcelable.Creator of IntStringArrayParcel (play-services), written from IntStringArrayParcel's
// writeToParcel: it reads back the fields that one writes, through the served SafeParcelReader.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntStringArrayParcelCreator implements Parcelable.Creator<IntStringArrayParcel> {
    @Override
    public IntStringArrayParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String[] stringValues = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    stringValues = SafeParcelReader.createStringArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntStringArrayParcel(versionCode, stringValues);
    }

    @Override
    public IntStringArrayParcel[] newArray(int size) {
        return new IntStringArrayParcel[size];
    }
}
