// Stand-in for the visibility type that the library piece unnamed/DeclarationFlags returns
// from getVisibility(), a library type that no file of the tree and no served library defines.
// Written from its callers: they only return it.
package unnamed;

public interface AccessVisibility {
}
