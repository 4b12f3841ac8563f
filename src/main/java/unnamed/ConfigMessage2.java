/*
 * Message type with a single shared default instance, registered with nf4 when the class loads. It
 * has title, subtitle and label strings that start empty, four lists that start from nf4.t(), and
 * an optional metadata field. F answers numbered requests: the memoized flag, a table for nf4.w, a
 * new instance, a builder or the default instance.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage2 extends nf4 implements tm4 {
    /**
     * Both static getters return this object, and so does F for method 6.
     */
    private static final ConfigMessage2 defaultInstance = new ConfigMessage2();
    private int version;
    private ConfigMetadata metadata;
    /**
     * Starts at 2. F's default branch overwrites it with 0 when arg is null and 1 otherwise, and
     * F(1, …) returns it boxed.
     */
    private byte memoizedInitialized = 2;
    private String title = "";
    private String subtitle = "";

    private bh4 tagList = nf4.t();
    private bh4 addressList = nf4.t();
    private bh4 hostList = nf4.t();

    private bh4 ruleList = nf4.t();
    private String label = "";

    static {
        nf4.z(ConfigMessage2.class, defaultInstance);
    }

    public static ConfigMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    public static ConfigMessage2 getSharedInstance() {
        return defaultInstance;
    }

    // Dispatch keyed by the one-based method number; unlisted numbers store the memoized flag.
    @Override // unnamed.nf4
    public final Object F(int method, Object arg, Object extra) {
        // Subtracting one makes case 0 stand for method 1. Method 2 (case 1) and any number above
        // 6 fall through to the default branch.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedInitialized);
            case 2:
                String str = "";
                Object[] objects = {str, str, str, str, str, EntryMessage.class, str, ItemMessage.class, str, str, RecordMessage.class, str};
                return nf4.w(defaultInstance,
                        "",
                        objects);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessage2Builder(null);
            case 5:
                return defaultInstance;
            default:
                this.memoizedInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final ConfigMetadata getMetadata() {
        ConfigMetadata current = this.metadata;
        // An unset metadata field reads as ConfigMetadata's default instance rather than as null.
        return current == null ? ConfigMetadata.getDefaultInstance() : current;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    /**
     * The list getters return the message's own stored list objects, not new lists.
     */
    public final List getTagList() {
        return this.tagList;
    }

    public final List getAddressList() {
        return this.addressList;
    }

    public final List getHostList() {
        return this.hostList;
    }

    public final List getRuleList() {
        return this.ruleList;
    }
}
