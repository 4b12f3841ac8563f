// Stand-in for the play-services client base that declares the result callback, written from its
// caller ListenerDelegate.
package unnamed;

public interface ClientBase {
    interface ResultCallback {
        void onResult(ClientResult result);
    }
}
