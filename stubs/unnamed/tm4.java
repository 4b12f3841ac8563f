// Stand-in for protobuf-lite's MessageLiteOrBuilder under its R8 name (tm4), carried by
// ConfigMessage2, ProviderWrapper and DefaultProviderWrapper; the same interface as MessageMarker.
package unnamed;

public interface tm4 extends MessageMarker {
}
