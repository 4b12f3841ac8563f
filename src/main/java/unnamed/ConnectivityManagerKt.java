/*
 * Static helper that null-checks a ConnectivityManager receiver and returns its active Network,
 * which can be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.net.ConnectivityManager;
import android.net.Network;

public abstract class ConnectivityManagerKt {
    public static final Network getActiveNetwork(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        return connectivityManager.getActiveNetwork();
    }
}
