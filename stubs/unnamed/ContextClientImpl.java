// Stand-in for the client that the library piece unnamed/ContextFactory.create(Context) builds,
// a library type that no file of the tree and no served library defines. Written from its callers:
// it is built from a Context (which it keeps) and handed out as a ContextClient; nothing else is
// called on it.
package unnamed;

import android.content.Context;

public class ContextClientImpl implements ContextClient {
    private final Context context;

    public ContextClientImpl(Context context) {
        this.context = context;
    }
}
