/*
 * Declares a single method that returns a value as a plain Object.
 */
package unnamed;

public interface ValueSupplier
{
    Object getValue();
}
