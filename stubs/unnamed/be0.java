// Stand-in for the value type (an R8 name) that the library piece
// unnamed/ResultConsumer.accept takes, a library type that no file of the tree and no served
// library defines. Written from its callers: they only pass it.
package unnamed;

public interface be0 {
}
