/*
 * Constraint controller built on the tracker given to pv. b returns workSpec.j.f() for a work
 * spec, and c returns the negation of the tracked Boolean.
 */
package unnamed;

public final class NotConstraintController extends pv {
    public NotConstraintController(je tracker) {
        super(tracker);
        s81.f(tracker, "tracker");
    }

    @Override
    public boolean b(ui3 workSpec) {
        s81.f(workSpec, "workSpec");
        return workSpec.j.f();
    }

    public boolean invert(boolean value) {
        return !value;
    }

    @Override
    public boolean c(Object value) {
        return invert((Boolean) value);
    }
}
