// Stand-in for Newland's NS3ConnParams: connection to the N-series terminal's own device.
package com.newland.mtypex.nseries3;

import com.newland.mtype.conn.DeviceConnParams;

public class NS3ConnParams implements DeviceConnParams {
}
