// Stand-in for Newland's ConnUtils: hands out the SDK's device manager.
package com.newland.me;

public class ConnUtils {

    private static DeviceManager deviceManager;

    public static synchronized DeviceManager getDeviceManager() {
        if (deviceManager == null) {
            deviceManager = new DeviceManager();
        }
        return deviceManager;
    }
}
