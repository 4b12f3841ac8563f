/*
 * Mutable record of a result, an int state and a timestamp tied to a source; getClass() rejects a
 * null source with NullPointerException.
 */
package unnamed;

public final class TaskState {
    public Object result;
    public int state;
    public final com.google.android.gms.internal.measurement.u0 source;
    public long timestamp;

    public TaskState(com.google.android.gms.internal.measurement.u0 source) {
        source.getClass();
        this.source = source;
    }
}
