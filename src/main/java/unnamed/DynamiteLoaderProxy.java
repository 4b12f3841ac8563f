/*
 * Client-side binder proxy for the remote dynamite loader interface named in the constructor. Both
 * calls fill a data parcel with the same four arguments in the same order, send it under a
 * transaction code and turn the binder in the reply into a RemoteObject. They differ only in the
 * code sent.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends BaseBinderProxy {
   public DynamiteLoaderProxy(IBinder binder) {
      super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
   }

   public final RemoteObject loadModule(RemoteObject wrapper, String moduleName, int version, RemoteObject extra) throws RemoteException {
      Parcel data = this.createDataParcel();
      ParcelHelper.writeInterface(data, wrapper);
      data.writeString(moduleName);
      data.writeInt(version);
      ParcelHelper.writeInterface(data, extra);
      // Code 2 selects this call on the remote side; loadModuleWithVersion sends identical
      // arguments under code 3.
      Parcel reply = this.transactAndReadReply(2, data);
      RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
      // The reply is recycled only after the binder has been read from it, since a recycled parcel
      // must not be read again.
      reply.recycle();
      return result;
   }

   public final RemoteObject loadModuleWithVersion(RemoteObject wrapper, String moduleName, int version, RemoteObject extra) throws RemoteException {
      Parcel data = this.createDataParcel();
      ParcelHelper.writeInterface(data, wrapper);
      data.writeString(moduleName);
      data.writeInt(version);
      ParcelHelper.writeInterface(data, extra);
      Parcel reply = this.transactAndReadReply(3, data);
      RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }
}
