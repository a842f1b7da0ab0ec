/*
 * Receives the bind result for a binder pool service: stores the pool proxy in static fields
 * shared through BinderPool, attaches the owner's death recipient, fetches the base service via
 * the owner's query, then releases the owner's latch and sets its connected flag so a waiting
 * caller can continue.
 */
package jalrarix.sdk4.libbasebinder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import gedi.IBaseService;
import gedi.IBinderPool;

class BinderPoolConnection implements ServiceConnection {
    final BinderPool owner;

    BinderPoolConnection(final BinderPool binderPool) {
        owner = binderPool;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.e("BaseBinder", "mBinderPoolConnection onServiceConnected start 1 --->>>");
        BinderPool.mBinderPool = IBinderPool.Stub.asInterface(service);
        Log.e("BaseBinder", "mBinderPoolConnection onServiceConnected start 2 --->>>");
        try {
            Log.e("BaseBinder", "mBinderPoolConnection onServiceConnected start 3 --->>>");
            // Lets the owner's recipient learn if the pool process dies.
            BinderPool.mBinderPool.asBinder().linkToDeath(this.owner.mBinderPoolDeathRecipient, 0);
            Log.e("BaseBinder", "mBinderPoolConnection onServiceConnected start 4 --->>>");
            // Binder code -1 selects the base service from the pool
            BinderPool.mService = IBaseService.Stub.asInterface(owner.queryBinder(-1));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached even if a remote call throws, so a waiter is released, though mService may then
        // be unset.
        owner.mCountDownLatch.countDown();
        this.owner.mBinderConnected = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
