/*
 * Holds six fixed values for one session: its id, the first session's id, an index, a microsecond
 * event timestamp, a data collection status and an installation id. The constructor rejects null
 * for the four reference fields, so equals, hashCode and toString use them without null checks.
 * Two instances are equal exactly when all six fields are equal.
 */
package unnamed;

/**
 * Describes a session.
 */
public final class SessionInfo {

  public final String sessionId;
  public final String firstSessionId;
  public final int sessionIndex;
  public final long eventTimestampUs;
  public final DataCollectionStatus dataCollectionStatus;
  public final String firebaseInstallationId;

  /**
   * checkNotNullParameter throws when a reference argument is null; sessionIndex and
   * eventTimestampUs are primitives and take any value.
   */
  public SessionInfo(
      String sessionId,
      String firstSessionId,
      int sessionIndex,
      long eventTimestampUs,
      DataCollectionStatus dataCollectionStatus,
      String firebaseInstallationId) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    Intrinsics.checkNotNullParameter(firstSessionId, "firstSessionId");
    Intrinsics.checkNotNullParameter(dataCollectionStatus, "dataCollectionStatus");
    Intrinsics.checkNotNullParameter(firebaseInstallationId, "firebaseInstallationId");
    this.sessionId = sessionId;
    this.firstSessionId = firstSessionId;
    this.sessionIndex = sessionIndex;
    this.eventTimestampUs = eventTimestampUs;
    this.dataCollectionStatus = dataCollectionStatus;
    this.firebaseInstallationId = firebaseInstallationId;
  }

  public final DataCollectionStatus getDataCollectionStatus() {
    return this.dataCollectionStatus;
  }

  public final long getEventTimestampUs() {
    return this.eventTimestampUs;
  }

  public final String getFirebaseInstallationId() {
    return this.firebaseInstallationId;
  }

  public final String getFirstSessionId() {
    return this.firstSessionId;
  }

  public final String getSessionId() {
    return this.sessionId;
  }

  @Override
  public boolean equals(Object other) {
    // Fields are compared in declaration order, returning false at the first difference;
    // Intrinsics.areEqual compares the references with equals.
    if (this == other) return true;
    if (!(other instanceof SessionInfo)) return false;
    SessionInfo sessionInfo = (SessionInfo) other;
    if (!Intrinsics.areEqual(this.sessionId, sessionInfo.sessionId)) return false;
    if (!Intrinsics.areEqual(this.firstSessionId, sessionInfo.firstSessionId)) return false;
    if (this.sessionIndex != sessionInfo.sessionIndex) return false;
    if (this.eventTimestampUs != sessionInfo.eventTimestampUs) return false;
    if (!Intrinsics.areEqual(this.dataCollectionStatus, sessionInfo.dataCollectionStatus))
      return false;
    if (!Intrinsics.areEqual(this.firebaseInstallationId, sessionInfo.firebaseInstallationId))
      return false;
    return true;
  }

  public final int getSessionIndex() {
    return this.sessionIndex;
  }

  @Override
  public int hashCode() {
    // Folds fields in the same order as equals with multiplier 31, so equal instances hash alike
    // and overflow simply wraps; with field hashes a, b and index c the first step gives 961a +
    // 31b + c.
    int result =
        31 * (31 * this.sessionId.hashCode() + this.firstSessionId.hashCode()) + Integer.hashCode(this.sessionIndex);
    result = 31 * result + Long.hashCode(this.eventTimestampUs);
    result = 31 * result + this.dataCollectionStatus.hashCode();
    result = 31 * result + this.firebaseInstallationId.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Lists all six fields in declaration order, each as name=value.
    return "SessionInfo(sessionId="
        + this.sessionId
        + ", firstSessionId="
        + this.firstSessionId
        + ", sessionIndex="
        + this.sessionIndex
        + ", eventTimestampUs="
        + this.eventTimestampUs
        + ", dataCollectionStatus="
        + this.dataCollectionStatus
        + ", firebaseInstallationId="
        + this.firebaseInstallationId
        + ')';
  }
}
