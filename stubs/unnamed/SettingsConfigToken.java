// Stand-in for the constructor marker that SettingsConfig takes (never read there).
package unnamed;

public final class SettingsConfigToken {
    private SettingsConfigToken() {
    }
}
