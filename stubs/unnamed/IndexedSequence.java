// Stand-in for the indexed source that the library piece unnamed/IndexedIterator walks, a
// library type that no file of the tree and no served library defines. Written from its callers:
// IndexedIterator asks it for its length and for the element at an index, and nothing else.
package unnamed;

public interface IndexedSequence {
    int length();

    Object elementAt(int index);
}
