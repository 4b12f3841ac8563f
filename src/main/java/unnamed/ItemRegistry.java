/*
 * Holds one mutable map, created empty as an unsynchronized HashMap with raw types.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ItemRegistry {
    public final Map items;

    public ItemRegistry() {
        this.items = new HashMap();
    }
}
