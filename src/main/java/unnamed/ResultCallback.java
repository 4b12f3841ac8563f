/*
 * Listener with a start notification and a result notification carrying a CallbackResult.
 */
package unnamed;

public interface ResultCallback {

    void onStart();

    void onResult(CallbackResult result);
}
