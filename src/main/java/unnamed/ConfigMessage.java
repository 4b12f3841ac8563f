/*
 * Message holding a source and a target language string, both empty by default. The class-load
 * block creates one shared default instance and registers it with the base message type, and both
 * static getters return it.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessage implements MessageMarker {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private byte memoizedIsInitialized = 2;
    private String sourceLanguage_ = "";
    private String targetLanguage_ = "";

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        ProtoMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Request codes start at 1. Code 1 returns the cached initialization byte, and codes 3 to
        // 6 return message info, a new instance, a builder and the default. Code 2 and any other
        // code land in default.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Stores 0 for a null argument and 1 otherwise, replacing the initial value 2.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final String getSourceLanguage() {
        return this.sourceLanguage_;
    }

    public final String getTargetLanguage() {
        return this.targetLanguage_;
    }
}
