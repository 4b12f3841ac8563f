// Stand-in for the result data a play-services result listener receives; its callers
// (ResultListener, ListenerDelegate) only pass it on.
package unnamed;

public interface ResultData {
}
