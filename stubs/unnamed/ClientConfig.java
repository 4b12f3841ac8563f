// Stand-in for play-services-base's client settings; its callers (ClientBuilder, ServiceClient)
// only pass it on.
package unnamed;

public interface ClientConfig {
}
