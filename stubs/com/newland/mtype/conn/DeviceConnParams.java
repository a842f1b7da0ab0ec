// Stand-in for Newland's mtype DeviceConnParams: how the SDK reaches the device.
package com.newland.mtype.conn;

public interface DeviceConnParams {
}
