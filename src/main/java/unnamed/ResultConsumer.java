/*
 * Callback with one method that takes a be0 value.
 */
package unnamed;

public interface ResultConsumer {
    void accept(be0 value);
}
