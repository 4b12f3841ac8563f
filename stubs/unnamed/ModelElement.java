// Stand-in for the model-element type that the library piece unnamed/DeclarationFlags
// extends, a library type that no file of the tree and no served library defines. Written from its
// callers: DeclarationFlags extends it and calls nothing of it.
package unnamed;

public interface ModelElement {
}
