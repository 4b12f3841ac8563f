/*
 * Static guards that throw when a check fails. False conditions raise IllegalArgumentException or
 * IllegalStateException, and a null reference raises NullPointerException; a reference that is not
 * null is returned.
 */
package unnamed;

/**
 * Static convenience methods that perform simple state checks.
 *
 */
public abstract class Preconditions2 {

  public static void checkArgument(boolean expression, String errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  /**
   * Unlike checkNotNull, the exception carries no message.
   */
  public static Object requireNonNullObject(Object reference) {
    if (reference == null) {
      throw new NullPointerException();
    } else {
      return reference;
    }
  }

  public static Object checkNotNull(Object reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }

  public static void checkState(boolean expression, String errorMessage) {
    if (!expression) {
      throw new IllegalStateException(errorMessage);
    }
  }
}
