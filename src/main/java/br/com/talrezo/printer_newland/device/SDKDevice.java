/*
 * Holds the single process-wide link to the terminal's vendor device manager. getInstance creates
 * one instance and replaces the static context on every call. connectDevice hands the init and
 * connect steps to a shared executor and returns at once. getPrinter and getDevice read the static
 * deviceManager that this task assigns, so before the task runs they throw a NullPointerException.
 * setUtil has to precede connectDevice, because the connection listener logs through util.
 */
package br.com.talrezo.printer_newland.device;

import android.content.Context;
import android.os.Handler;

import br.com.talrezo.printer.Util.Util;

import com.newland.me.ConnUtils;
import com.newland.me.DeviceManager;
import com.newland.mtype.ConnectionCloseEvent;
import com.newland.mtype.Device;
import com.newland.mtype.ModuleType;
import com.newland.mtype.conn.DeviceConnParams;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.module.common.printer.Printer;
import com.newland.mtypex.nseries3.NS3ConnParams;

public class SDKDevice extends AbstractDevice {

    private final String MODULE_NAME = "PrinterN910";
    private static final String K21_DRIVER_NAME = "com.newland.me.K21Driver";

    /**
     * Written on the executor thread and read on callers' threads; volatile makes the new
     * reference visible to those readers.
     */
    private static volatile DeviceManager deviceManager;
    private static Context context;
    private DeviceConnParams deviceConnParams = null;
    private static SDKDevice sdkDevice;
    private Util util;

    /**
     * private constructor
     */
    private SDKDevice(Context context){
        SDKDevice.context = context;
    }

    public static SDKDevice getInstance(Context context) {
        if (sdkDevice == null) {
            synchronized (SDKDevice.class) {
                if (sdkDevice == null) {
                    sdkDevice = new SDKDevice(context);
                }
            }
        }
        // Refreshed on every call, so the next connectDevice initialises with the most recent
        // context.
        SDKDevice.context = context;
        return sdkDevice;

    }

    @Override
    public void connectDevice() {
        SDKExecutors.getThreadPoolInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each connectDevice call fetches the manager again and re-runs init and
                    // connect with fresh NS3 connection parameters.
                    deviceManager = ConnUtils.getDeviceManager();

                    initConnParams();
                    // Loads the driver by class name and registers a listener that only logs
                    // whether a connection-close event succeeded or failed.
                    deviceManager.init(context, K21_DRIVER_NAME, deviceConnParams, new DeviceEventListener<ConnectionCloseEvent>() {
                        @Override
                        public void onEvent(ConnectionCloseEvent connectionCloseEvent, Handler handler) {
                            if (connectionCloseEvent.isSuccess()) {
                                util.extractLogToFile(MODULE_NAME, "ConnectDevice: OK");
                            }
                            if (connectionCloseEvent.isFailed()) {
                                util.extractLogToFile(MODULE_NAME, "ConnectDevice: FAILED");
                            }
                        }

                        @Override
                        public Handler getUIHandler() {
                            return null;
                        }
                    });
                    deviceManager.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initConnParams() {
        deviceConnParams = new NS3ConnParams();
    }

    @Override
    public Printer getPrinter() {
        // Asks the connected device for its COMMON_PRINTER module and casts it to the SDK's
        // Printer type.
        return (Printer) deviceManager.getDevice().getStandardModule(ModuleType.COMMON_PRINTER);
    }

    @Override
    public Device getDevice() {
        return deviceManager.getDevice();
    }

    public void setUtil(Util util) {
        this.util = util;
    }
}
