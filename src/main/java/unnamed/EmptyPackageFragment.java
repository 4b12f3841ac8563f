package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Equality and hash depend only on the fqName, so two fragments for the same name are
 * interchangeable.
 */
public final class EmptyPackageFragment extends bf2 implements ya1 {

    public final pn0 fqName;

    public EmptyPackageFragment(pn0 fqName) {
        s81.f(fqName, "fqName");
        super();
        this.fqName = fqName;
    }

    @Override
    public pn0 e() {
        return this.fqName;
    }

    /**
     * Every listing returns or.h(), whatever the filter.
     */
    @Override
    public Collection o() {
        return (Collection) or.h();
    }

    @Override
    public Collection L(ox0 nameFilter) {
        s81.f(nameFilter, "nameFilter");
        return (Collection) or.h();
    }

    /**
     * Finds nothing: after the argument check it returns null for every name.
     */
    @Override
    public n91 j(pn0 fqName) {
        s81.f(fqName, "fqName");
        return null;
    }

    @Override
    public List getAnnotations() {
        return or.h();
    }

    @Override
    public boolean s() {
        return false;
    }

    @Override
    public String toString() {
        return EmptyPackageFragment.class.getName() + ": " + e();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EmptyPackageFragment)) {
            return false;
        }
        return s81.a(e(), ((EmptyPackageFragment) obj).e());
    }

    @Override
    public int hashCode() {
        return e().hashCode();
    }
}
