/*
 * Holds one lazily created instance. getInstance is synchronized, so concurrent first calls still
 * create only one.
 */
package unnamed;

public final class LazySingleton {
    public static LazySingleton instance;

    public static synchronized LazySingleton getInstance() {
        if (instance == null) {
            instance = new LazySingleton();
        }
        return instance;
    }
}
