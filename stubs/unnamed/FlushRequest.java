// Stand-in for play-services-location's flush request parcel; its caller LocationManagerProxy only
// writes it.
package unnamed;

import android.os.Parcelable;

public interface FlushRequest extends Parcelable {
}
