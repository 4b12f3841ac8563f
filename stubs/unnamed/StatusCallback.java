// Stand-in for play-services-location's status callback binder interface; its caller
// LocationManagerProxy only writes it.
package unnamed;

import android.os.IInterface;

public interface StatusCallback extends IInterface {
}
