// Stand-in for play-services-measurement's app-metadata parcel (R8 name go5); its callers
// (AppLaunchTask, UserPropertySetTask) only pass it on.
package unnamed;

public interface go5 {
}
