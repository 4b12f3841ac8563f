/*
 * Kotlin reflection JavaPackage that carries only a fully qualified name. It lists no subpackages,
 * classes or annotations, finds no annotation and is not deprecated. Equality, hashing and
 * toString all derive from that name.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import java.util.Collection;
import java.util.List;

public final class EmptyPackageFragment extends ReflectJavaElement implements JavaPackage {

    public final FqName fqName;

    public EmptyPackageFragment(FqName fqName) {
        super();
        // Rejects null up front, so getFqName and hashCode never see a null name.
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
    }

    @Override
    public FqName getFqName() {
        return this.fqName;
    }

    /**
     * Every listing returns CollectionsKt.emptyList(), whatever the filter.
     */
    @Override
    public Collection getSubPackages() {
        return (Collection) CollectionsKt.emptyList();
    }

    @Override
    public Collection getClasses(Function1 nameFilter) {
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return (Collection) CollectionsKt.emptyList();
    }

    @Override
    public JavaAnnotation findAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Returns null for every name, although the argument is still null-checked.
        return null;
    }

    @Override
    public List getAnnotations() {
        return CollectionsKt.emptyList();
    }

    @Override
    public boolean isDeprecatedInJavaDoc() {
        return false;
    }

    @Override
    public String toString() {
        return EmptyPackageFragment.class.getName() + ": " + getFqName();
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, and two instances with equal names are equal.
        if (!(obj instanceof EmptyPackageFragment)) {
            return false;
        }
        return Intrinsics.areEqual(getFqName(), ((EmptyPackageFragment) obj).getFqName());
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which also compares only the name.
        return getFqName().hashCode();
    }
}
