// Stand-in for the listener type that the library piece unnamed/ReadyListener extends, a
// library type that no file of the tree and no served library defines. Written from its callers:
// ReadyListener extends it and calls nothing of it.
package unnamed;

public interface BaseListener {
}
