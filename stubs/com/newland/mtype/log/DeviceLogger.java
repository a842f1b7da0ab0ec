// Stand-in for Newland's SDK logger: writes to the Android log under the class name.
package com.newland.mtype.log;

import android.util.Log;

public class DeviceLogger {

	private final String tag;

	DeviceLogger(String tag) {
		this.tag = tag;
	}

	public void debug(String msg) {
		Log.d(tag, msg);
	}

	public void info(String msg) {
		Log.i(tag, msg);
	}

	public void error(String msg) {
		Log.e(tag, msg);
	}

	public void error(String msg, Throwable e) {
		Log.e(tag, msg, e);
	}
}
