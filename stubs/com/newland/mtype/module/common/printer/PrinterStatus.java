// Stand-in for Newland's PrinterStatus: the printer's state.
package com.newland.mtype.module.common.printer;

public enum PrinterStatus {
    NORMAL,
    OUTOF_PAPER,
    HEAT_LIMITED,
    BUSY,
    FLASH_READWRITE_ERROR
}
