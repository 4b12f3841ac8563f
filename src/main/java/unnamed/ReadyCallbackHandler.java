/*
 * Callback whose a casts its argument to pi1, leaves it unused and calls owner.i0().a(); b does
 * nothing.
 */
package unnamed;

public final class ReadyCallbackHandler implements yh1.b {
    public final od4 owner;

    public ReadyCallbackHandler(od4 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object obj) {
        pi1 result = (pi1) obj;
        this.owner.i0().a();
    }

    @Override
    public final void b() {
    }
}
