/*
 * Parcelable holding a version code and a string array. writeToParcel writes them as fields 1 and
 * 2 after fk2.a, then hands the value fk2.a returned to fk2.b. CREATOR rebuilds instances from the
 * parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntStringArrayParcel extends e0 {
    public static final Parcelable.Creator<IntStringArrayParcel> CREATOR = new IntStringArrayParcelCreator();
    public final String[] stringValues;
    public final int versionCode;

    public IntStringArrayParcel(int versionCode, String[] stringValues) {
        this.versionCode = versionCode;
        this.stringValues = stringValues;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = fk2.a(parcel);
        fk2.l(parcel, 1, this.versionCode);
        fk2.r(parcel, 2, this.stringValues, false);
        fk2.b(parcel, start);
    }
}
