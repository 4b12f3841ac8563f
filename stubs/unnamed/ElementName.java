// Stand-in for the name type that the library piece unnamed/NamedElement returns from
// getName(), a library type that no file of the tree and no served library defines. Written from
// its callers: they only return it.
package unnamed;

public interface ElementName {
}
