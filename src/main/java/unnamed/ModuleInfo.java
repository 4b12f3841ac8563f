/*
 * Immutable parcelable record of a module's version, name, path and hash. writeToParcel hands each
 * field to ParcelWriter under ids 1 to 4, between an opening and a closing call, and CREATOR is
 * the creator Android uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ModuleInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ModuleInfo> CREATOR = new ModuleInfoCreator();
    public final int version;
    public final String name;
    public final String path;
    public final String hash;

    public ModuleInfo(int version, String name, String path, String hash) {
        this.version = version;
        this.name = name;
        this.path = path;
        this.hash = hash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.a(parcel);
        // These ids must match the ids the reading side expects, or fields land in the wrong
        // slots.
        ParcelWriter.l(parcel, 1, this.version);
        ParcelWriter.q(parcel, 2, this.name, false);
        ParcelWriter.q(parcel, 3, this.path, false);
        ParcelWriter.q(parcel, 4, this.hash, false);
        ParcelWriter.b(parcel, start);
    }
}
