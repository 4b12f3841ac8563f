// Stand-in for the callback type that the library piece unnamed/DeviceRenameListener
// extends, a library type that no file of the tree and no served library defines. Written from its
// callers: DeviceRenameListener extends it and calls nothing of it.
package unnamed;

public interface BaseCallback {
}
