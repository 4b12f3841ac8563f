/*
 * Starts from the shared default DefaultRequest; the constructor ignores its marker argument.
 */
package unnamed;

public final class DefaultRequestWrapper extends ServiceBase implements MessageMarker {
  public DefaultRequestWrapper(ConstructorMarker marker) {
    super(DefaultRequest.getDefaultInstance());
  }
}
