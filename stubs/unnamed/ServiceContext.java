// Stand-in for the service context that play-services-measurement's script functions are made for;
// its caller ListAwareFunction only takes it.
package unnamed;

public interface ServiceContext {
}
