/*
 * A Parcelable that carries a result callback as a binder. When a locally created object is
 * parcelled, writeToParcel lazily creates a LocalReceiver stub and writes its binder. The Parcel
 * constructor turns that binder back into an IResultReceiver. When that interface's onResult is
 * called, the LocalReceiver forwards the code and Bundle to onReceiveResult on the original
 * object, which subclasses override.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver implements Parcelable {
    // Rebuilds a receiver from its binder; newArray only allocates.
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {

        @Override // android.os.Parcelable.Creator
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override // android.os.Parcelable.Creator
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    final Handler handler = null;
    // Null until the first writeToParcel on a locally created object; an unparcelled object gets
    // it from the parcel.
    IResultReceiver receiver;

    // Hook for each delivered result; the default does nothing.
    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    ResultReceiver(Parcel in) {
        // Gives the LocalReceiver itself when the parcel was written in this process, otherwise a
        // Proxy to the writer.
        this.receiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    // An inner class, so each incoming result reaches the enclosing instance's onReceiveResult.
    class LocalReceiver extends IResultReceiver.Stub {
        LocalReceiver() {
        }

        @Override // app.resultreceiver.IResultReceiver
        public void onResult(int resultCode, Bundle resultData) {
            ResultReceiver resultReceiver = ResultReceiver.this;
            Handler handler = resultReceiver.handler;
            if (handler != null) {
                handler.post(resultReceiver.new ResultRunnable(resultCode, resultData));
            } else {
                resultReceiver.onReceiveResult(resultCode, resultData);
            }
        }
    }

    // Holds one code and Bundle for delivery when run.
    class ResultRunnable implements Runnable {
        final int code;
        final Bundle data;

        ResultRunnable(int code, Bundle data) {
            this.code = code;
            this.data = data;
        }

        @Override // java.lang.Runnable
        public void run() {
            ResultReceiver.this.onReceiveResult(this.code, this.data);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Synchronized so concurrent writes create at most one LocalReceiver and every parcel
        // carries the same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalReceiver();
            }
            out.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
