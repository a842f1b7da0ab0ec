// Stand-in for Newland's SDK logger factory.
package com.newland.mtype.log;

public class DeviceLoggerFactory {

	public static DeviceLogger getLogger(Class<?> clazz) {
		return new DeviceLogger(clazz.getSimpleName());
	}
}
