// Stand-in for the declaration type that the library piece unnamed/NamedElement extends, a
// library type that no file of the tree and no served library defines. Written from its callers:
// NamedElement extends it and calls nothing of it.
package unnamed;

public interface DeclarationElement {
}
