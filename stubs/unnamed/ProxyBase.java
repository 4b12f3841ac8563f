// Stand-in for play-services-location's binder proxy base, written from its caller
// LocationCallbackStub.
package unnamed;

import android.os.IBinder;

public abstract class ProxyBase {
    public final IBinder remote;
    public final String descriptor;

    protected ProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
