// Stand-in for the session type that the library piece unnamed/ProviderHolder returns from
// getSession(), a library type that no file of the tree and no served library defines. Written
// from its callers: they only return it.
package unnamed;

public interface TrackSession {
}
