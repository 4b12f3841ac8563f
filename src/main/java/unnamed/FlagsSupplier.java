/*
 * Exposes support and availability flags through the shared INSTANCE. get delegates to a supplier
 * built by Suppliers.b over a SupportFlagsImpl. The static isAvailable and isSupported cast that
 * result to SupportFlags and query it.
 */
package unnamed;

import com.google.common.base.Suppliers;

public final class FlagsSupplier
        implements ObjectSupplier
{
    public static FlagsSupplier INSTANCE = new FlagsSupplier();
    public final ObjectSupplier supplier = Suppliers.b(new SupportFlagsImpl());

    public static boolean isAvailable()
    {
        return ((SupportFlags)INSTANCE.get()).isAvailable();
    }

    public static boolean isSupported()
    {
        return ((SupportFlags)INSTANCE.get()).isSupported();
    }

    @Override
    public final Object get()
    {
        return (SupportFlags)supplier.get();
    }
}
