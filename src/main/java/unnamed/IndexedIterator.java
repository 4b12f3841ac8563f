/*
 * Walks an IndexedSequence from index 0 up to its length. The length is read afresh on every call,
 * so a sequence that shrinks ends the walk early. next past the end throws NoSuchElementException
 * naming the index.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
    public int index;
    public final IndexedSequence source;

    public IndexedIterator(IndexedSequence source) {
        this.source = source;
        this.index = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.source.length();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.index >= this.source.length()) {
            throw new NoSuchElementException("Out of bounds index: " + this.index);
        }
        return this.source.elementAt(this.index++);
    }
}
