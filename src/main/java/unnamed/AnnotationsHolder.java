package unnamed;

public final class AnnotationsHolder extends p63 {

    public final g6 annotations;

    public AnnotationsHolder(g6 annotations) {
        s81.f(annotations, "annotations");
        this.annotations = annotations;
    }

    /**
     * a and c cast other to AnnotationsHolder, so any other p63 subtype throws ClassCastException,
     * while null passes the cast.
     */
    @Override
    public p63 a(p63 other) {
        return union((AnnotationsHolder) other);
    }

    @Override
    public vd1 b() {
        return uf2.b(AnnotationsHolder.class);
    }

    @Override
    public p63 c(p63 other) {
        return intersect((AnnotationsHolder) other);
    }

    // combines both annotation sets; a missing other leaves this unchanged
    public AnnotationsHolder union(AnnotationsHolder other) {
        if (other == null) {
            return this;
        }
        return new AnnotationsHolder(i6.a(this.annotations, other.annotations));
    }

    public final g6 getAnnotations() {
        return this.annotations;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AnnotationsHolder)) {
            return false;
        }
        return s81.a(((AnnotationsHolder) o).annotations, this.annotations);
    }

    // keeps this only when the other holder is equal to it
    public AnnotationsHolder intersect(AnnotationsHolder other) {
        // Returns null, not an empty holder, when other differs.
        return !s81.a(other, this) ? null : this;
    }

    /**
     * Uses the same annotations value as equals, so equal holders share a hash.
     */
    @Override
    public int hashCode() {
        return this.annotations.hashCode();
    }

}
