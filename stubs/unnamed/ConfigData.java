// Stand-in for the config type that the library piece unnamed/ConfigHolder holds, a library
// type that no file of the tree and no served library defines. Written from its callers: it only
// stores the reference.
package unnamed;

public interface ConfigData {
}
