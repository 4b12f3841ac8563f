// Stand-in for the provider type that the library pieces unnamed/ProviderHolder
// (getProvider()) and unnamed/SettingsProvider (extends it) name, a library type that no file of
// the tree and no served library defines. Written from its callers: they only return or extend it.
package unnamed;

public interface Provider {
}
