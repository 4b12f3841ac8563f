/*
 * Supplies a FlagProvider built from a DefaultFlagProvider passed through Suppliers.b; the static
 * isEnabled reads it through the shared instance.
 */
package unnamed;

import com.google.common.base.Suppliers;

public final class FlagSupplier implements ValueSupplier {
    public static FlagSupplier instance = new FlagSupplier();

    public final ValueSupplier supplier;

    public FlagSupplier() {
        this.supplier = Suppliers.b(new DefaultFlagProvider());
    }

    public static boolean isEnabled() {
        return ((FlagProvider) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        // The cast fails if the supplier returns anything other than a FlagProvider.
        return (FlagProvider) this.supplier.get();
    }
}
