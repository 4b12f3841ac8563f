/*
 * Appends one identifier segment to a Kotlin reflection name, starting from an FqNameUnsafe
 * (converted with toSafe) or from an FqName. The other two methods are aliases that delegate
 * directly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class FqNamesKt {
    public static final FqName rootFqNameChild(FqNameUnsafe fqNameUnsafe, String name) {
        // The name goes through Name.identifier before child, and the Kotlin intrinsic then
        // rejects a null result.
        FqName child = fqNameUnsafe.child(Name.identifier(name)).toSafe();
        Intrinsics.checkNotNullExpressionValue(child, "child(Name.identifier(name)).toSafe()");
        return child;
    }

    public static final FqName fqNameChild(FqName fqName, String name) {
        FqName child = fqName.child(Name.identifier(name));
        Intrinsics.checkNotNullExpressionValue(child, "child(Name.identifier(name))");
        return child;
    }

    public static final FqName rootChildFqName(FqNameUnsafe fqNameUnsafe, String name) {
        return rootFqNameChild(fqNameUnsafe, name);
    }

    public static final FqName childFqName(FqName fqName, String name) {
        return fqNameChild(fqName, name);
    }

}
