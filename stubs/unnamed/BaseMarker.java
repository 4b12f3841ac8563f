// Stand-in for the marker type that the library piece unnamed/ContextMarker extends, a
// library type that no file of the tree and no served library defines. Written from its callers:
// ContextMarker extends it and calls nothing of it.
package unnamed;

public interface BaseMarker {
}
