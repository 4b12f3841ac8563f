// Stand-in for protobuf-lite's Internal.ProtobufList under its R8 name (bh4), the list fields of
// ConfigMessage2.
package unnamed;

import java.util.List;

public interface bh4<E> extends List<E> {
}
