// Stand-in for play-services-measurement's service client (R8 name jb5; the served measurement jars
// do not hold it), written from its callers AppLaunchTask and UserPropertySetTask.
package unnamed;

public abstract class jb5 {
    /** The connected measurement service, or null while none is bound. */
    public static bm4 z(jb5 client) {
        return client.connectedService();
    }

    /** Called after a call went through to the service. */
    public static void k0(jb5 client) {
        client.onServiceCalled();
    }

    protected abstract bm4 connectedService();

    protected abstract void onServiceCalled();

    /** The client's log. */
    public abstract Log i();

    /** The client's local store. */
    public abstract Store o();

    /** Sends the property (null: none) with the app's metadata to the service. */
    public abstract void N(bm4 service, rl5 property, go5 appInfo);

    public interface Log {
        /** The error-level printer. */
        Printer E();
    }

    public interface Printer {
        void a(String message);

        void b(String message, Object argument);
    }

    public interface Store {
        void H();
    }
}
