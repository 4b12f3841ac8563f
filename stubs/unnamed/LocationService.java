// Stand-in for play-services-location's location manager service interface, written from its
// implementation LocationManagerProxy.
package unnamed;

import com.google.android.gms.location.LocationRequest;

public interface LocationService {
    void flushLocations(FlushRequest flushRequest);

    void removeLocationUpdates(LocationReceiver receiver, StatusCallback callback);

    void requestLocationUpdates(LocationReceiver receiver, LocationRequest locationRequest, StatusCallback callback);
}
