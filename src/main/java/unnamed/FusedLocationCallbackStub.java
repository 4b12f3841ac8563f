/*
 * Binder stub registered under the IFusedLocationProviderCallback descriptor that turns incoming
 * transactions into calls to setCallback or disconnect.
 */
package unnamed;

import android.os.Parcel;

public abstract class FusedLocationCallbackStub extends BinderBase implements ICallbackService {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // Code 1 carries a typed StatusResult.
            StatusResult statusResult = (StatusResult) ParcelHelper.readTyped(data, StatusResult.CREATOR);
            ParcelHelper.checkFullyRead(data);
            setCallback(statusResult);
        } else {
            // Returning false tells the binder layer that the code was not handled.
            if (code != 2) return false;
            disconnect();
        }
        return true;
    }
}
