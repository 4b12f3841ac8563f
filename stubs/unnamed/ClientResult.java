// Stand-in for the result a play-services client hands its callback; its caller ListenerDelegate
// passes it on as a ResultData.
package unnamed;

public interface ClientResult extends ResultData {
}
