// Stand-in for the Parcelable.Creator of DeviceRecord (play-services), written from DeviceRecord's
// writeToParcel: it reads back the fields that one writes, through the served SafeParcelReader.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceRecordCreator implements Parcelable.Creator<DeviceRecord> {
    @Override
    public DeviceRecord createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        String value = null;
        int priority = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    priority = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceRecord(name, value, priority);
    }

    @Override
    public DeviceRecord[] newArray(int size) {
        return new DeviceRecord[size];
    }
}
