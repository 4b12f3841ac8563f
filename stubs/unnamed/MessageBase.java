// Stand-in for protobuf-lite's GeneratedMessageLite under another name (its subclass:
// SpeedTestResponse); the same class as ProtoMessage.
package unnamed;

public abstract class MessageBase extends ProtoMessage {
}
