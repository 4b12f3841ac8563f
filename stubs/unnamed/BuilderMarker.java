// Stand-in for the constructor marker (R8's synthetic-constructor argument) that ProviderWrapper
// takes; it is never made or read.
package unnamed;

public final class BuilderMarker {
    private BuilderMarker() {
    }
}
