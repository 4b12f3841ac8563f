/*
 * Binder base for a remote location listener. asInterface returns the in-process implementation
 * when the binder has one for the listener descriptor, and otherwise wraps the binder in a
 * LocationListenerProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class LocationListenerStub extends BinderBase implements RemoteLocationListener {
    protected LocationListenerStub() {
        super(null);
    }

    public static RemoteLocationListener asInterface(IBinder iBinder) {
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (iInterfaceQueryLocalInterface instanceof RemoteLocationListener) {
            return (RemoteLocationListener) iInterfaceQueryLocalInterface;
        }
        return new LocationListenerProxy(iBinder);
    }
}
