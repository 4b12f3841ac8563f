/*
 * Callback type that adds one method receiving a RenameEvent.
 */
package unnamed;

public interface DeviceRenameListener extends BaseCallback {
    void onRenameRequested(RenameEvent arg);
}
