// Stand-in for jalrarix's BinderPool (SDK4 libbasebinder): connects to the terminal's printer
// service and hands out its binders. BinderPoolConnection (in the app's sources) serves it.
package jalrarix.sdk4.libbasebinder;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;

import gedi.GediPrinterService;
import gedi.IBaseService;
import gedi.IBinderPool;

public class BinderPool {

    static IBinderPool mBinderPool;
    static IBaseService mService;

    CountDownLatch mCountDownLatch;
    boolean mBinderConnected = false;
    private final Context mContext;
    private final BinderPoolConnection mConnection = new BinderPoolConnection(this);

    final IBinder.DeathRecipient mBinderPoolDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            mBinderPool.asBinder().unlinkToDeath(mBinderPoolDeathRecipient, 0);
            mBinderPool = null;
            mBinderConnected = false;
            connectBinderPoolService();
        }
    };

    public BinderPool(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        connectBinderPoolService();
    }

    /**
     * The service lives in the terminal's own app; here the system's binding is stood in for by
     * handing the service's onBind binder to the connection, then waiting for it as the SDK does.
     */
    private synchronized void connectBinderPoolService() {
        mCountDownLatch = new CountDownLatch(1);
        mConnection.onServiceConnected(new ComponentName(mContext, GediPrinterService.class),
                GediPrinterService.onBind(mContext));
        try {
            mCountDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public IBinder queryBinder(int binderCode) throws RemoteException {
        return mBinderPool.queryBinder(binderCode);
    }
}
