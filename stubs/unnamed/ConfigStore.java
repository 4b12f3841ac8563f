// Stand-in for the configuration values that play-services-measurement's scripts read, written
// from its caller ConfigLookupFunction.
package unnamed;

public interface ConfigStore {
    /** The value for the key, or null. */
    String get(String key);
}
