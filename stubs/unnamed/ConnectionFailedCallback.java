// Stand-in for play-services-base's connection-failed listener; its callers (ClientBuilder,
// ServiceClient) only pass it on.
package unnamed;

public interface ConnectionFailedCallback {
}
