package unnamed;

import android.content.Context;

public abstract class ContextFactory {
    /**
     * Builds a new ContextClientImpl on every call; nothing is cached.
     */
    public static ContextClient create(Context context) {
        return new ContextClientImpl(context);
    }
}
