// Stand-in for the terminal's AIDL interface gedi.IBinderPool (binder pool of the printer service).
package gedi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBinderPool extends IInterface {

    IBinder queryBinder(int binderCode) throws RemoteException;

    /**
     * This stub has no onTransact, unlike Android's AIDL Stub, so calls arriving through transact
     * are not dispatched.
     */
    abstract class Stub extends Binder implements IBinderPool {
        private static final String DESCRIPTOR = "gedi.IBinderPool";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Only the service's own process is stood in for, so the binder is always local. */
        public static IBinderPool asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            return (IBinderPool) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
