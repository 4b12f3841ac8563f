// Stand-in for play-services-measurement's user-property parcel (R8 name rl5); its caller
// (UserPropertySetTask) only passes it on.
package unnamed;

public interface rl5 {
}
