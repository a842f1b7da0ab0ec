/*
 * Declares the connect, printer and device accessors implemented by SDKDevice.
 */
package br.com.talrezo.printer_newland.device;

import com.newland.mtype.Device;
import com.newland.mtype.module.common.printer.Printer;

public abstract class AbstractDevice {

    public abstract void connectDevice();

    public abstract Printer getPrinter();

    public abstract Device getDevice();
}
