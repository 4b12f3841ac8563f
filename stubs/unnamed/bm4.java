// Stand-in for play-services-measurement's service binder interface (R8 name bm4), written from its
// callers AppLaunchTask and UserPropertySetTask.
package unnamed;

import android.os.RemoteException;

public interface bm4 {
    /** Tells the service the app was launched. */
    void S(go5 appInfo) throws RemoteException;
}
