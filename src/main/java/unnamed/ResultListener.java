/*
 * Binder interface with one callback, onResult, which delivers a ResultData.
 */
package unnamed;

import android.os.IInterface;

public interface ResultListener extends IInterface {
    void onResult(ResultData result);
}
