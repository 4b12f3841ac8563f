/*
 * Client-side binder proxy for a remote location manager service: each call packs its arguments
 * into a parcel and sends a single transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.LocationRequest;

public final class LocationManagerProxy extends BinderProxyBase implements LocationService {
  public LocationManagerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
  }

  @Override
  public final void flushLocations(FlushRequest flushRequest) {
    Parcel parcel = obtainData();
    ParcelWriter.writeParcelable(parcel, flushRequest);
    // Transaction codes 59, 88 and 89 must match the codes the remote service expects for these
    // operations.
    transact(59, parcel);
  }

  @Override
  public final void removeLocationUpdates(LocationReceiver receiver, StatusCallback callback) {
    Parcel parcel = obtainData();
    // Arguments are written in the order the remote side reads them: receiver first, then
    // callback.
    ParcelWriter.writeParcelable(parcel, receiver);
    ParcelWriter.writeInterface(parcel, callback);
    transact(89, parcel);
  }

  @Override
  public final void requestLocationUpdates(LocationReceiver receiver, LocationRequest locationRequest, StatusCallback callback) {
    Parcel parcel = obtainData();
    ParcelWriter.writeParcelable(parcel, receiver);
    ParcelWriter.writeParcelable(parcel, locationRequest);
    ParcelWriter.writeInterface(parcel, callback);
    transact(88, parcel);
  }
}
