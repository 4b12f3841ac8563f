package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsKt;
import kotlin.reflect.jvm.internal.impl.types.TypeAttribute;

public final class AnnotationsHolder extends TypeAttribute {

    public final Annotations annotations;

    public AnnotationsHolder(Annotations annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        this.annotations = annotations;
    }

    /**
     * add and intersect cast other to AnnotationsHolder, so any other TypeAttribute subtype throws
     * ClassCastException, while null passes the cast.
     */
    @Override
    public TypeAttribute add(TypeAttribute other) {
        return union((AnnotationsHolder) other);
    }

    @Override
    public KClass getKey() {
        return Reflection.getOrCreateKotlinClass(AnnotationsHolder.class);
    }

    @Override
    public TypeAttribute intersect(TypeAttribute other) {
        return intersect((AnnotationsHolder) other);
    }

    // combines both annotation sets; a missing other leaves this unchanged
    public AnnotationsHolder union(AnnotationsHolder other) {
        if (other == null) {
            return this;
        }
        return new AnnotationsHolder(AnnotationsKt.composeAnnotations(this.annotations, other.annotations));
    }

    public final Annotations getAnnotations() {
        return this.annotations;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AnnotationsHolder)) {
            return false;
        }
        return Intrinsics.areEqual(((AnnotationsHolder) o).annotations, this.annotations);
    }

    // keeps this only when the other holder is equal to it
    public AnnotationsHolder intersect(AnnotationsHolder other) {
        // Returns null, not an empty holder, when other differs.
        return !Intrinsics.areEqual(other, this) ? null : this;
    }

    /**
     * Uses the same annotations value as equals, so equal holders share a hash.
     */
    @Override
    public int hashCode() {
        return this.annotations.hashCode();
    }

}
