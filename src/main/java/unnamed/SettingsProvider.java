/*
 * Sub-interface of Provider that declares no members of its own.
 */
package unnamed;

public interface SettingsProvider extends Provider {
}
