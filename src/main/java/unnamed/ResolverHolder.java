/*
 * Resolves Java classes to class descriptors by delegating to a JavaDescriptorResolver that is
 * supplied after construction. setResolver must be called first; until then, getResolver, and so
 * resolveClass, throws Kotlin's uninitialized-property exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ModuleClassResolver;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JavaDescriptorResolver;

public final class ResolverHolder implements ModuleClassResolver {
    public JavaDescriptorResolver resolver;

    @Override
    public ClassDescriptor resolveClass(JavaClass javaClass) {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        ClassDescriptor resolved = getResolver().resolveClass(javaClass);
        return resolved;
    }

    public final JavaDescriptorResolver getResolver() {
        JavaDescriptorResolver current = this.resolver;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resolver");
        // Reached only if the call above returns. It throws, so this line just satisfies Java's
        // return requirement.
        return null;
    }

    public final void setResolver(JavaDescriptorResolver resolver) {
        // Rejects null, so once set, the resolver stays non-null.
        Intrinsics.checkNotNullParameter(resolver, "<set-?>");
        this.resolver = resolver;
    }
}
