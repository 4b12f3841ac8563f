// Stand-in for play-services-basement's AbstractSafeParcelable under its R8 name (e0), for its
// subclass IntStringArrayParcel: the served class under this name.
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class e0 extends AbstractSafeParcelable {
}
