/*
 * Provider of one Executor. create() returns the single instance held in Holder, and get()
 * delegates to provideExecutor, which passes hf0.a() through g52.c along with a not-null message.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements ui0 {

    public abstract static class Holder {
        public static final ExecutorProvider instance = new ExecutorProvider();

        public static ExecutorProvider getInstance() {
            return instance;
        }
    }

    public static ExecutorProvider create() {
        return Holder.getInstance();
    }

    public static Executor provideExecutor() {
        return (Executor) g52.c(hf0.a(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Executor get() {
        return provideExecutor();
    }
}
