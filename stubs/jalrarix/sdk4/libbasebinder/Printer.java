// Stand-in for jalrarix's Printer (SDK4 libbasebinder): the printer calls of the terminal's base
// service, reached through its BinderPool.
package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

public class Printer {

    public enum Align {
        LEFT,
        CENTER,
        RIGHT
    }

    public Printer(Context context) {
        new BinderPool(context);
    }

    public int printInit() throws RemoteException {
        return BinderPool.mService.printInit();
    }

    public int printImageBase(Bitmap bitmap, int width, int height, Align align, int offset) throws RemoteException {
        return BinderPool.mService.printImageBase(bitmap, width, height, align.ordinal(), offset);
    }

    public int printPaper(int lines) throws RemoteException {
        return BinderPool.mService.printPaper(lines);
    }

    public int printFinish() throws RemoteException {
        return BinderPool.mService.printFinish();
    }

    public int getPrinterStatus(int[] status) throws RemoteException {
        return BinderPool.mService.getPrinterStatus(status);
    }
}
