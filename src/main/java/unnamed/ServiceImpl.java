/*
 * Service built on the shared default instance; the ServiceConfig argument is not kept.
 */
package unnamed;

public final class ServiceImpl extends ServiceBase implements MessageMarker {
    public ServiceImpl(ServiceConfig serviceConfig) {
        super(DefaultInstances.getDefaultInstance());
    }
}
