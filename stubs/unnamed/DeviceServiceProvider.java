// Stand-in for the provider that DeviceServiceHolder (view/more/zyxeldevice) asks for the
// resolved DeviceService, a type that no file of the tree and no served library defines. Written
// from its caller: DeviceServiceProvider.INSTANCE.getDeviceService(), and nothing else.
package unnamed;

public final class DeviceServiceProvider {
    public static final DeviceServiceProvider INSTANCE = new DeviceServiceProvider();

    private final DeviceService deviceService = new DeviceService() {
    };

    private DeviceServiceProvider() {
    }

    public DeviceService getDeviceService() {
        return deviceService;
    }
}
