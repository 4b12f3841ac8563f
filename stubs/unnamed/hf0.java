// Stand-in for transport-runtime's executor module under its R8 name (hf0), written from its caller
// ExecutorProvider: one background thread runs the work it is given, in order.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class hf0 {
    private static ExecutorService executor;

    private hf0() {
    }

    public static synchronized Executor a() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "transport-executor");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
