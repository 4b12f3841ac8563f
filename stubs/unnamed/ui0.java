// Stand-in for the provider interface (dagger / javax.inject Provider) under its R8 name (ui0),
// written from its implementation ExecutorProvider.
package unnamed;

public interface ui0 {
    Object get();
}
