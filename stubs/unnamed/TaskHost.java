// Stand-in for the host whose target the library piece unnamed/DelayedEnableTask enables or
// disables when it runs, a library type that no file of the tree and no served library defines.
// Written from its callers: TaskHost.getTarget(host) gives the host's target, on which they call
// setEnabled(boolean); the target is taken to be a View.
package unnamed;

import android.view.View;

public class TaskHost {
    private final View target;

    public TaskHost(View target) {
        this.target = target;
    }

    public static View getTarget(TaskHost host) {
        return host.target;
    }
}
