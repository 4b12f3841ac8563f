// Stand-in for play-services-location's location listener binder interface, written from its
// caller LocationListenerStub.
package unnamed;

import android.os.IInterface;

public interface RemoteLocationListener extends IInterface {
}
