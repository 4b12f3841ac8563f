package unnamed;

import java.util.Iterator;

public final class EmptyIterable2 implements Iterable {
    @Override
    public final Iterator iterator() {
        // Holds no state; each call returns IteratorFactory.emptyIterator().
        return IteratorFactory.emptyIterator();
    }
}
