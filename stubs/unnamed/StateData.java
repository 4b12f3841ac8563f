// Stand-in for the state type that the library piece unnamed/StateHolder holds, a library
// type that no file of the tree and no served library defines. Written from its callers: it only
// stores the reference.
package unnamed;

public interface StateData {
}
