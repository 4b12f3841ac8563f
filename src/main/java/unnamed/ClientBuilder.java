/*
 * Factory for the API's client. buildClient casts the options to ApiDefinition.Options.Variant,
 * which throws ClassCastException for any other non-null type. It then returns a new ServiceClient
 * built from the context, looper, settings and both callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends ApiDefinition.ClientFactory {
    @Override
    public final ApiDefinition.Client buildClient(Context context, Looper looper, ClientConfig settings, Object options, ConnectionCallback connectionCallbacks, ConnectionFailedCallback onConnectionFailedListener) {
        ApiDefinition.Options.Variant typedOptions = (ApiDefinition.Options.Variant) options;
        return new ServiceClient(context, looper, settings, connectionCallbacks, onConnectionFailedListener);
    }

}
