// Stand-in for the client type that the library piece unnamed/ContextFactory.create(Context)
// returns, a library type that no file of the tree and no served library defines. Written from its
// callers: they only return it (ContextClientImpl is one).
package unnamed;

public interface ContextClient {
}
