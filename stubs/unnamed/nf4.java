// Stand-in for protobuf-lite's GeneratedMessageLite under its R8 name (nf4), written from its
// subclass ConfigMessage2: t = an empty list field, z = register the default instance, w = new
// message info, F = the dispatch method. The same class as ProtoMessage.
package unnamed;

import java.util.AbstractList;

public abstract class nf4 extends ProtoMessage {
    public static bh4 t() {
        return new EmptyList();
    }

    public static void z(Class<?> type, Object defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public static Object w(Object defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    public abstract Object F(int method, Object arg0, Object arg1);

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        return F(method, arg0, arg1);
    }

    private static final class EmptyList extends AbstractList<Object> implements bh4<Object> {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
        }

        @Override
        public int size() {
            return 0;
        }
    }
}
