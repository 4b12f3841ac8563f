/*
 * Three separate yes/no checks on a connection: available, connected and ready.
 */
package unnamed;

public interface ConnectionStatus {
  boolean isAvailable();

  boolean isConnected();

  boolean isReady();
}
