/*
 * Parcelable sign-in request carrying a version, an account, request flags and a sign-in account.
 * The three-argument constructor fixes the version at 2. writeToParcel writes the four fields
 * under ids 1 to 4 inside one object header, and CREATOR rebuilds instances from a parcel.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInAccountRequest> CREATOR;
    public final int version;
    public final Account account;
    public final int requestFlags;
    public final GoogleSignInAccount signInAccount;

    static {
        CREATOR = new SignInAccountRequestCreator();
    }

    public SignInAccountRequest(Account account, int requestFlags, GoogleSignInAccount signInAccount) {
        this(2, account, requestFlags, signInAccount);
    }

    public SignInAccountRequest(int version, Account account, int requestFlags, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.requestFlags = requestFlags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int currentVersion = this.version;
        // The header position returned here must be passed to finishObjectHeader, so every field
        // write has to happen between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, currentVersion);
        ParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
        ParcelWriter.writeInt(parcel, 3, this.requestFlags);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags, false);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
