package unnamed;

public final class ResolverHolder implements hr1 {
    public ha1 resolver;

    @Override // unnamed.hr1
    public qp a(v91 javaClass) {
        s81.f(javaClass, "javaClass");
        qp resolved = getResolver().b(javaClass);
        return resolved;
    }

    public final ha1 getResolver() {
        ha1 current = this.resolver;
        if (current != null) {
            return current;
        }
        s81.w("resolver");
        return null;
    }

    public final void setResolver(ha1 resolver) {
        s81.f(resolver, "<set-?>");
        this.resolver = resolver;
    }
}
