/*
 * Message with label, description and status fields. One default instance is created and
 * registered with MessageBase when the class loads. dynamicMethod dispatches on an operation
 * number.
 */
package unnamed;

public final class SpeedTestResponse extends MessageBase implements MessageMarker {
  private static final SpeedTestResponse DEFAULT_INSTANCE;
  private int flags_;
  private boolean hasFlag;
  private byte memoizedIsInitialized = 2;
  private String label_ = "";
  private String description_ = "";
  private int status_;

  static {
    SpeedTestResponse speedTestResponse = new SpeedTestResponse();
    MessageBase.registerDefaultInstance(SpeedTestResponse.class, speedTestResponse);
    DEFAULT_INSTANCE = speedTestResponse;
  }

  public static SpeedTestResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int i, Object obj, Object obj2) {
    // Operations count from 1: i = 4 gives i2 = 3 and a new empty message, while i = 2, or any
    // value outside 1 to 6, records whether obj is null.
    int i2 = i - 1;
    if (i2 == 0) {
      return Byte.valueOf(this.memoizedIsInitialized);
    }
    if (i2 == 2) {
      return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", StatusVerifier.INSTANCE, "", ""});
    }
    if (i2 == 3) {
      return new SpeedTestResponse();
    }
    if (i2 == 4) {
      return new SpeedTestResponseBuilder(null);
    }
    if (i2 != 5) {
      this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
      return null;
    }
    return DEFAULT_INSTANCE;
  }

  public final String getDescription() {
    return this.description_;
  }

  public final String getLabel() {
    return this.label_;
  }

  public final int getStatus() {
    int i = StatusCodes.fromValue(this.status_);
    // A mapped value of 0 is reported as 1, so this getter never returns 0.
    return i == 0 ? 1 : i;
  }

  public static SpeedTestResponse getDefaultInstanceCopy() {
    // Returns the same shared instance as getDefaultInstance, not a copy.
    return DEFAULT_INSTANCE;
  }
}
