package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 处理跨进程调用的接口
 */
public interface BundleService extends IInterface {

    /**
     * 处理客户端传递过来的数据
     *
     * @param data 客户端传递的数据
     * @return 处理结果
     * @throws RemoteException 当出现跨进程异常时抛出此异常
     */
    Bundle sendBundle(Bundle data) throws RemoteException;
}
