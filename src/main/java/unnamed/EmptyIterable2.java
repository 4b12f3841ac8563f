package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterable2 implements Iterable {
    @Override
    public final Iterator iterator() {
        // Holds no state; each call returns Collections.emptyIterator().
        return Collections.emptyIterator();
    }
}
