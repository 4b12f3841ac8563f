// Stand-in for the owner that play-services-measurement's script functions are made for; its caller
// ConfigLookupFunction only takes it.
package unnamed;

public interface FunctionOwner {
}
