// Stand-in for the measurement API's ad-unit exposure calls, written from its caller
// EndAdUnitExposureCallback.
package unnamed;

import android.os.RemoteException;

public interface ExposureApi {
    void endAdUnitExposure(String adUnitId, long timestamp) throws RemoteException;
}
