// Stand-in for the Parcelable.Creator of ModuleInfo (play-services), written from ModuleInfo's
// writeToParcel: it reads back the fields that one writes, through the served SafeParcelReader.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInfoCreator implements Parcelable.Creator<ModuleInfo> {
    @Override
    public ModuleInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String name = null;
        String path = null;
        String hash = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    path = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    hash = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInfo(version, name, path, hash);
    }

    @Override
    public ModuleInfo[] newArray(int size) {
        return new ModuleInfo[size];
    }
}
