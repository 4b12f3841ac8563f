// Stand-in for protobuf-lite's GeneratedMessageLite under another name, written from its subclass
// ConfigMessage: the default-instance registry, the message info and the dispatch method (its
// method numbers as R8 left them, 1-based).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage implements MessageMarker {
    private static final Map<Class<?>, Object> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, Object defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    /** A message's schema as its generated code gives it: the field layout string and its objects. */
    public static final class MessageInfo {
        public final Object defaultInstance;
        public final String info;
        public final Object[] objects;

        MessageInfo(Object defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }
}
