// Stand-in for the protobuf-lite message of ConfigMessage2's metadata field, whose default
// instance ConfigMessage2 hands out when the field is unset.
package unnamed;

public final class ConfigMetadata implements tm4 {
    private static final ConfigMetadata DEFAULT_INSTANCE = new ConfigMetadata();

    private ConfigMetadata() {
    }

    public static ConfigMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
