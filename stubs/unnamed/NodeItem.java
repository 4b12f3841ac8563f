// Stand-in for the node type that unnamed/NodeEventListener's callbacks take (gaps.md counts
// it as the app's own), which no file of the tree and no served library defines. Written from its
// callers: they only pass it.
package unnamed;

public interface NodeItem {
}
