/*
 * Concrete vd4 and tm4 type whose superclass is built from n55.G().
 */
package unnamed;

public final class DefaultProviderWrapper extends vd4 implements tm4 {

    public DefaultProviderWrapper(ix4 config) {
        super(n55.G());
    }

}
