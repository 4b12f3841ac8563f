// Stand-in for the constructor marker (R8's synthetic-constructor argument, R8 name ix4) that
// DefaultProviderWrapper takes; it is never made or read.
package unnamed;

public final class ix4 {
    private ix4() {
    }
}
