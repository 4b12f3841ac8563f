/*
 * Holds the two protobuf instance schemas: the lite one built directly, the full one created
 * reflectively once at class load.
 */
package unnamed;

public abstract class ProtoSchemas {
    /**
     * May be null, so callers of getFullSchema must check before use.
     */
    public static final InstanceSchema FULL_SCHEMA = loadFullSchema();
    public static final InstanceSchema LITE_SCHEMA = new androidx.datastore.preferences.protobuf.NewInstanceSchemaLite();

    public static InstanceSchema getFullSchema() {
        return FULL_SCHEMA;
    }

    public static InstanceSchema getLiteSchema() {
        return LITE_SCHEMA;
    }

    // null when the full runtime is not on the classpath
    public static InstanceSchema loadFullSchema() {
        try {
            // Any exception, such as a missing class or a failing constructor, yields null instead
            // of propagating.
            return (InstanceSchema) Class.forName("androidx.datastore.preferences.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
