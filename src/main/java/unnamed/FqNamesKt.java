package unnamed;

public abstract class FqNamesKt {
    /**
     * The child of the unsafe parent is converted with l(), while fqNameChild keeps the safe type.
     */
    public static final pn0 rootFqNameChild(qn0 fqNameUnsafe, String name) {
        pn0 child = fqNameUnsafe.c(et1.n(name)).l();
        s81.e(child, "child(Name.identifier(name)).toSafe()");
        return child;
    }

    public static final pn0 fqNameChild(pn0 fqName, String name) {
        pn0 child = fqName.c(et1.n(name));
        s81.e(child, "child(Name.identifier(name))");
        return child;
    }

    /**
     * This and childFqName are plain aliases of the two functions above.
     */
    public static final pn0 rootChildFqName(qn0 fqNameUnsafe, String name) {
        return rootFqNameChild(fqNameUnsafe, name);
    }

    public static final pn0 childFqName(pn0 fqName, String name) {
        return fqNameChild(fqName, name);
    }

}
