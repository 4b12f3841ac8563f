// Stand-in for the block type that the library piece unnamed/ConverterFactory.convert takes
// twice, a library type that no file of the tree and no served library defines. Written from its
// callers: they only pass it.
package unnamed;

public interface CoroutineBlock {
}
