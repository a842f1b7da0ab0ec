// Stand-in for Newland's mtype ConnectionCloseEvent: the device connection was closed, well or not.
package com.newland.mtype;

public class ConnectionCloseEvent {

    private final boolean success;

    public ConnectionCloseEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailed() {
        return !success;
    }
}
