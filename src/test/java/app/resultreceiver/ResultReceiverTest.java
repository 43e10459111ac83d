/*
 * Checks how a ResultReceiver behaves after being written to and read back from a Parcel. Recorder
 * keeps the last code and Bundle it gets, and parcelled does the round trip. In process, the
 * copy's receiver is the very same object as the original's. A Binder that is not the local stub
 * forwards each transaction to it, and IResultReceiver.Stub.asInterface turns that Binder into a
 * proxy whose calls still reach the original, null data included.
 */
package app.resultreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {
    /** A receiver that keeps the last result it was given. */
    static class Recorder extends ResultReceiver {
        /**
         * Starts at -1 so a delivered code can be told apart from none.
         */
        int code = -1;
        Bundle data;

        Recorder() {
            super(Parcel.obtain());
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            code = resultCode;
            data = resultData;
        }
    }

    private static ResultReceiver parcelled(ResultReceiver original) {
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise reading would begin after the written data.
        parcel.setDataPosition(0);
        return ResultReceiver.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void parcelledCopyDeliversToTheOriginalInProcess() {
        Recorder original = new Recorder();
        ResultReceiver copy = parcelled(original);
        // Identity, not equality: the copy carries the original's receiver object itself.
        assertSame(original.receiver, copy.receiver);
        Bundle bundle = new Bundle();
        bundle.putString("file", "Image-1.jpg");
        copy.receiver.onResult(5, bundle);
        assertEquals(5, original.code);
        assertSame(bundle, original.data);
    }

    @Test
    public void resultsCrossABinderThatIsNotLocal() {
        Recorder original = new Recorder();
        IResultReceiver local = parcelled(original).receiver;
        // A plain Binder has no local interface attached, so asInterface cannot hand back the
        // local object and wraps it in a proxy instead. Each call then passes through Parcels to
        // onTransact, which forwards it to the local binder.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.asBinder().transact(code, data, reply, flags);
            }
        };
        IResultReceiver proxy = IResultReceiver.Stub.asInterface(remote);
        assertSame(remote, proxy.asBinder());

        Bundle bundle = new Bundle();
        bundle.putInt("width", 720);
        // The Bundle is marshalled across, so its content is compared rather than the instance.
        proxy.onResult(7, bundle);
        assertEquals(7, original.code);
        assertEquals(720, original.data.getInt("width"));
        // A null Bundle must arrive as null.
        proxy.onResult(8, null);
        assertEquals(8, original.code);
        assertNull(original.data);
    }
}
