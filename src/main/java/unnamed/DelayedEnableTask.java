/*
 * When run, sets the host's target enabled or disabled according to the captured flag, and fetches
 * the target only at run time.
 */
package unnamed;

public final class DelayedEnableTask implements Runnable {
    public final TaskHost host;
    public final boolean enabled;

    public DelayedEnableTask(TaskHost host, boolean enabled) {
        this.host = host;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        TaskHost.getTarget(this.host).setEnabled(this.enabled);
    }
}
