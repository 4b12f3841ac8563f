/*
 * Pairs a Runnable with an Executor; the TaskCallback argument is accepted but not stored.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ScheduledCommand {
    public final Executor executor;
    public final Runnable command;

    public ScheduledCommand(Executor executor, Runnable runnable, TaskCallback taskCallback) {
        this.executor = executor;
        this.command = runnable;
    }
}
