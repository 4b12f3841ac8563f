// Stand-in for play-services-basement's AbstractSafeParcelable under another name, for its subclass
// ParcelableSettings: the served class under this name.
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class SafeParcelableBase extends AbstractSafeParcelable {
}
