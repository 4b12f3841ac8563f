// Stand-in for a protobuf-lite message class that ConfigMessage2 names only in its message info.
package unnamed;

public final class RecordMessage implements tm4 {
    private RecordMessage() {
    }
}
