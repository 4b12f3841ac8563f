// Stand-in for play-services-base's API definition (client factory, client, options) under
// another name, written from its callers ClientBuilder and SettingsConfig.
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ApiDefinition {
    private ApiDefinition() {
    }

    public interface Client {
    }

    public interface Options {
        interface Variant extends Options {
        }
    }

    public abstract static class ClientFactory {
        public abstract Client buildClient(Context context, Looper looper, ClientConfig settings, Object options,
                ConnectionCallback connectionCallbacks, ConnectionFailedCallback onConnectionFailedListener);
    }
}
