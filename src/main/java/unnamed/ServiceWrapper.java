/*
 * Builds its ServiceBase from ServiceMessage's default instance and declares no members.
 */
package unnamed;

public final class ServiceWrapper extends ServiceBase implements MessageMarker {
    public ServiceWrapper(ServiceWrapperToken token) {
        super(ServiceMessage.getDefaultInstance());
    }
}
