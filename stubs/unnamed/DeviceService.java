// Stand-in for the device service that DeviceServiceHolder (view/more/zyxeldevice) hands out, a
// type that no file of the tree and no served library defines. Its caller calls nothing on it.
package unnamed;

public interface DeviceService {
}
