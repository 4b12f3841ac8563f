/*
 * Runnable that fetches a service handle via jb5.z and, if there is one, passes it with the app
 * info and the user property to client.N, then calls jb5.k0. A null handle only logs a discard
 * message.
 */
package unnamed;

public final class UserPropertySetTask implements Runnable {
    public final go5 appInfo;
    public final boolean skipProperty;
    public final rl5 userProperty;
    public final jb5 client;

    public UserPropertySetTask(jb5 client, go5 appInfo, boolean skipProperty, rl5 userProperty) {
        this.client = client;
        this.appInfo = appInfo;
        this.skipProperty = skipProperty;
        this.userProperty = userProperty;
    }

    @Override
    public final void run() {
        bm4 service;
        service = jb5.z(this.client);
        if (service == null) {
            this.client.i().E().a("Discarding data. Failed to set user property");
            return;
        }
        h52.l(this.appInfo);
        // When skipProperty is true, null is sent in place of the property.
        this.client.N(service, this.skipProperty ? null : this.userProperty, this.appInfo);
        jb5.k0(this.client);
    }
}
