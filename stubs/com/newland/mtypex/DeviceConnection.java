// Stand-in for Newland's SDK connection to the terminal's device controller (nothing of it is called here).
package com.newland.mtypex;

public interface DeviceConnection {
}
