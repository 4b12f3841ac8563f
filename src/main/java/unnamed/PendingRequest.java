package unnamed;

/** Holds the variables for a single pending request. */
public final class PendingRequest {
  public final Executor2 request;

  public final Callback callback;

  public final Runnable onComplete;

  /**
   * Stores the three references as given; none is checked for null.
   */
  public PendingRequest(Executor2 request, Callback callback, Runnable onComplete) {
    this.request = request;
    this.callback = callback;
    this.onComplete = onComplete;
  }
}
