/*
 * Runnable that fetches a service handle via jb5.z and, if there is one, sends the app info
 * through a fixed series of calls ending in jb5.k0. A null handle only logs a discard message.
 */
package unnamed;

import android.os.RemoteException;

public final class AppLaunchTask implements Runnable {
    public final go5 appInfo;
    public final jb5 client;

    public AppLaunchTask(jb5 client, go5 appInfo) {
        this.client = client;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        bm4 service;
        service = jb5.z(this.client);
        if (service == null) {
            this.client.i().E().a("Discarding data. Failed to send app launch");
            return;
        }
        try {
            h52.l(this.appInfo);
            service.S(this.appInfo);
            this.client.o().H();
            this.client.N(service, null, this.appInfo);
            jb5.k0(this.client);
        } catch (RemoteException e) {
            this.client.i().E().b("Failed to send app launch to the service", e);
        }
    }
}
