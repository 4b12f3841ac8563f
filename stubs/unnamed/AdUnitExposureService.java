// Stand-in for play-services-measurement's ad-unit exposure service and its queued call (Stub),
// written from its caller EndAdUnitExposureCallback.
package unnamed;

import android.os.RemoteException;

public abstract class AdUnitExposureService {
    public static ExposureApi getApi(AdUnitExposureService service) {
        return service.api();
    }

    /** The connected measurement API, or null. */
    protected abstract ExposureApi api();

    /** A call to the API, timed when it is made. */
    public abstract class Stub {
        public final long timestamp = System.currentTimeMillis();

        public abstract void run() throws RemoteException;
    }
}
