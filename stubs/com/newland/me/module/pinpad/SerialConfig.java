// Stand-in for Newland's SDK serial settings of an external pinpad.
package com.newland.me.module.pinpad;

import com.newland.mtype.module.common.externalPin.ExternalPinpadType;

public class SerialConfig {

	public enum BaudRate {
		BPS300, BPS1200, BPS2400, BPS4800, BPS7200, BPS9600, BPS19200, BPS38400, BPS57600, BPS115200
	}

	public enum DataBits {
		DATA_BIT_5, DATA_BIT_6, DATA_BIT_7
	}

	public enum Parity {
		EVEN, ODD
	}

	public enum StopBits {
		STOP_BIT_ONE_POINT_FIVE, STOP_BIT_TWO
	}

	private final int portType;
	private final ExternalPinpadType pinpadType;
	private final BaudRate baudRate;
	private final DataBits dataBits;
	private final Parity parity;
	private final StopBits stopBits;

	public SerialConfig(int portType, ExternalPinpadType pinpadType, BaudRate baudRate, DataBits dataBits, Parity parity, StopBits stopBits) {
		this.portType = portType;
		this.pinpadType = pinpadType;
		this.baudRate = baudRate;
		this.dataBits = dataBits;
		this.parity = parity;
		this.stopBits = stopBits;
	}

	public int getPortType() {
		return portType;
	}

	public ExternalPinpadType getPinpadType() {
		return pinpadType;
	}

	public BaudRate getBaudRate() {
		return baudRate;
	}

	public DataBits getDataBits() {
		return dataBits;
	}

	public Parity getParity() {
		return parity;
	}

	public StopBits getStopBits() {
		return stopBits;
	}
}
