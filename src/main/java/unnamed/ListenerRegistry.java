/*
 * Registration contract for success and error listeners, each added together with an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ListenerRegistry {

    interface Listener {
        void onError(Throwable th);

        void onSuccess(Object obj);
    }

    void addListener(Executor executor, Listener listener);

    void removeListener(Listener listener);
}
