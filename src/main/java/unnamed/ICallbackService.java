/*
 * Binder interface for setting a status-result callback and for disconnecting.
 */
package unnamed;

import android.os.IInterface;

public interface ICallbackService extends IInterface {
  void disconnect();

  void setCallback(StatusResult statusResult);
}
