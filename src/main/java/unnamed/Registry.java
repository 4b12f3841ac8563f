/*
 * Static map read under a shared lock. find returns the fk stored for a key, or fk.a when the
 * lookup gives null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class Registry {

    public static final Object lock = new Object();

    public static final Map entries = new HashMap<>();

    public static fk find(Object key) {
        fk entry;
        synchronized (lock) {
            entry = (fk) entries.get(key);
        }
        return entry != null ? entry : fk.a;
    }
}
