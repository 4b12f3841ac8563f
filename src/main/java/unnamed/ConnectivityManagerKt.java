package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public abstract class ConnectivityManagerKt {
    public static final Network getActiveNetwork(ConnectivityManager connectivityManager) {
        KotlinIntrinsics.checkNotNullParameter(connectivityManager, "<this>");
        return connectivityManager.getActiveNetwork();
    }
}
