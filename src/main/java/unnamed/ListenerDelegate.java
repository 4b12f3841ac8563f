/*
 * Adapts a ResultListener to the ResultCallback interface by forwarding each result to it
 * unchanged.
 */
package unnamed;

public final class ListenerDelegate implements ClientBase.ResultCallback {
    public final ResultListener listener;

    public ListenerDelegate(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(ClientResult result) {
        this.listener.onResult(result);
    }
}
