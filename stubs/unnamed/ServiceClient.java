// Stand-in for the play-services client that ClientBuilder builds, written from that caller.
package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Only stores its constructor arguments; unlike a real Play services client, it never connects to
 * a service.
 */
public final class ServiceClient implements ApiDefinition.Client {
    public final Context context;
    public final Looper looper;
    public final ClientConfig settings;
    public final ConnectionCallback connectionCallbacks;
    public final ConnectionFailedCallback onConnectionFailedListener;

    public ServiceClient(Context context, Looper looper, ClientConfig settings, ConnectionCallback connectionCallbacks,
            ConnectionFailedCallback onConnectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.onConnectionFailedListener = onConnectionFailedListener;
    }
}
