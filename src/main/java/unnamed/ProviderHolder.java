/*
 * Gives access to a TrackSession and a Provider.
 */
package unnamed;

public interface ProviderHolder {
    TrackSession getSession();

    Provider getProvider();
}
