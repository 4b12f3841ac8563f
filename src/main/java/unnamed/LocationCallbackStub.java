/*
 * Binder proxy for the location callback interface, created with that interface's descriptor. Its
 * onLocationResult always throws a NullPointerException when called.
 */
package unnamed;

import android.os.IBinder;

public final class LocationCallbackStub extends ProxyBase implements LocationCallbackInterface {
    public LocationCallbackStub(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final void onLocationResult() {
        throw null;
    }
}
