// Stand-in for Newland's DeviceManager: init with a driver and connection, connect, then the device.
package com.newland.me;

import android.content.Context;

import com.newland.mtype.ConnectionCloseEvent;
import com.newland.mtype.Device;
import com.newland.mtype.conn.DeviceConnParams;
import com.newland.mtype.event.DeviceEventListener;

public class DeviceManager {

    private Context context;
    private Device device;
    private DeviceEventListener<ConnectionCloseEvent> listener;

    DeviceManager() {
    }

    public synchronized void init(Context context, String driverName, DeviceConnParams params,
                                  DeviceEventListener<ConnectionCloseEvent> listener) {
        if (driverName == null || params == null) {
            throw new IllegalArgumentException("driver and connection params are required");
        }
        // An init from another context closes the device opened by the previous one, and tells its
        // listener; the same context keeps it open.
        if (device != null && context != this.context) {
            if (this.listener != null) {
                this.listener.onEvent(new ConnectionCloseEvent(true), this.listener.getUIHandler());
            }
            this.device = null;
        }
        this.context = context;
        this.listener = listener;
    }

    /** Opens the device once; later calls keep the open one. */
    public synchronized void connect() {
        if (context == null) {
            throw new IllegalStateException("DeviceManager not initialized");
        }
        if (device == null) {
            device = new Device(context);
        }
    }

    /** Null until connected. */
    public synchronized Device getDevice() {
        return device;
    }
}
