// Stand-in for play-services-location's location receiver parcel; its caller LocationManagerProxy
// only writes it.
package unnamed;

import android.os.Parcelable;

public interface LocationReceiver extends Parcelable {
}
