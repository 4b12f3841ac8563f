/*
 * Runs ResourceLoader.load and then ImageLoader.init, in that order.
 */
package unnamed;

public abstract class ServiceInitializer {
    public static void initAll() {
        ResourceLoader.load();
        ImageLoader.init();
    }
}
