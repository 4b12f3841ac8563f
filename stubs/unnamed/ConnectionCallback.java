// Stand-in for play-services-base's connection callbacks; its callers (ClientBuilder,
// ServiceClient) only pass it on.
package unnamed;

public interface ConnectionCallback {
}
