/*
 * Iterable whose iterators all come from cf5.b().
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return cf5.b();
    }
}
