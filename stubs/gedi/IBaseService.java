// Stand-in for the terminal's AIDL interface gedi.IBaseService (its printer service).
package gedi;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBaseService extends IInterface {

    int printInit() throws RemoteException;

    int printImageBase(Bitmap bitmap, int width, int height, int align, int offset) throws RemoteException;

    int printPaper(int lines) throws RemoteException;

    int printFinish() throws RemoteException;

    int getPrinterStatus(int[] status) throws RemoteException;

    abstract class Stub extends Binder implements IBaseService {
        private static final String DESCRIPTOR = "gedi.IBaseService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from another process gives null in this stub, unlike Android's AIDL Stub, which
         * wraps it in a proxy.
         */
        public static IBaseService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            return (IBaseService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
