package unnamed;

public abstract class CommonConfig {
  public abstract boolean isEnabled();

  public abstract int getPriority();

  public abstract String getName();

  /** Builds the default "common" configuration; the argument is not used. */
  public static Config createDefault(String name) {
    ConfigBuilder builder = new ConfigBuilder();
    builder.setName("common");
    builder.setEnabled(true);
    builder.setPriority(1);
    // The builder itself is returned as the Config, so ConfigBuilder must be a Config.
    return builder;
  }
}
