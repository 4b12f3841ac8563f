// Stand-in for protobuf-lite's MessageLiteOrBuilder under another name (the messages and builders
// of ConfigMessage, SpeedTestResponse, ServiceImpl, ServiceWrapper, DefaultRequestWrapper carry it).
package unnamed;

public interface MessageMarker {
}
