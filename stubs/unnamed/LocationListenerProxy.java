// Stand-in for the client-side proxy of play-services-location's location listener, written from
// its caller LocationListenerStub.
package unnamed;

import android.os.IBinder;

public final class LocationListenerProxy implements RemoteLocationListener {
    public final IBinder remote;

    public LocationListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
