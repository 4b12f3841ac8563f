/*
 * Looks up a nullability result for a qualified name; the companion supplies one shared default
 * provider.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl;

public interface NullabilityProvider {
  public static final Companion COMPANION = Companion.INSTANCE;

  public static final class Companion {
    public static final Companion INSTANCE = new Companion();
    /**
     * Built once when the class loads and returned by every getDefaultStates call.
     */
    public static final NullabilityProvider DEFAULT_STATES =
        new NullabilityAnnotationStatesImpl(kotlin.collections.b.i());

    public final NullabilityProvider getDefaultStates() {
      return DEFAULT_STATES;
    }
  }

  Object getNullability(QualifiedName qualifiedName);
}
