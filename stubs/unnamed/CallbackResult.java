// Stand-in for the result type that the library piece unnamed/ResultCallback.onResult takes,
// a library type that no file of the tree and no served library defines. Written from its callers:
// they only pass it.
package unnamed;

public interface CallbackResult {
}
