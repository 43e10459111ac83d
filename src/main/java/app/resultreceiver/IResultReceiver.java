/*
 * Defines a one-method binder interface that delivers an int result code and an optional Bundle,
 * possibly across processes. Stub.asInterface gives the local object when the binder lives in this
 * process and a Proxy otherwise. Proxy.onResult writes the arguments into a Parcel and sends them
 * one-way. On the receiving side Stub.onTransact reads them back and calls onResult on the
 * concrete subclass. Both sides depend on the same descriptor string and the same field order.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    void onResult(int resultCode, Bundle resultData);

    public static abstract class Stub extends Binder implements IResultReceiver {
        /**
         * A null binder gives null. queryLocalInterface finds an object only when a Stub in this
         * process attached it, so local calls skip marshalling.
         */
        public static IResultReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // The object is cast only if it really implements this interface; otherwise calls go
            // through a Proxy.
            if (iin != null && (iin instanceof IResultReceiver)) {
                return (IResultReceiver) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel parcel, int i) throws RemoteException {
            // FIRST_CALL_TRANSACTION is onResult. Reads must follow the Proxy's write order: the
            // token, the result code, a 0 or 1 presence flag, then the bundle only if the flag is 1.
            if (code == IBinder.FIRST_CALL_TRANSACTION) {
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                onResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                // Codes other than onResult and the descriptor query go to Binder's default
                // handling.
                return super.onTransact(code, data, parcel, i);
            } else {
                // interface descriptor query
                parcel.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
        }

        /**
         * Registering under the descriptor lets asInterface in the same process return this object
         * directly.
         */
        public Stub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        private static class Proxy implements IResultReceiver {
            /**
             * asBinder returns this binder, so passing the proxy on sends the original remote
             * endpoint, not a new one.
             */
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(int resultCode, Bundle resultData) {
                Parcel obtain = Parcel.obtain();
                // This token must match the one checked by enforceInterface on the receiving side,
                // or the call is rejected with a SecurityException.
                obtain.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                obtain.writeInt(resultCode);
                if (resultData != null) {
                    obtain.writeInt(1);
                    resultData.writeToParcel(obtain, 0);
                } else {
                    obtain.writeInt(0);
                }
                try {
                    // One-way: there is no reply parcel and the caller does not wait. A failed call
                    // is only printed, and the result is dropped.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, obtain, null, IBinder.FLAG_ONEWAY);
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success or failure, so the parcel is always returned to the pool.
                    obtain.recycle();
                }
            }
        }
    }
}
