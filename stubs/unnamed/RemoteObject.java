// Stand-in for play-services' object wrapper binder interface (IObjectWrapper) under another name,
// written from its caller DynamiteLoaderProxy.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface RemoteObject extends IInterface {
    final class Stub {
        public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        private Stub() {
        }

        public static RemoteObject asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteObject) {
                return (RemoteObject) local;
            }
            return () -> binder;
        }
    }
}
