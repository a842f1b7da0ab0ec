// Stand-in for Newland's PrinterResult: the outcome of a print job.
package com.newland.mtype.module.common.printer;

public enum PrinterResult {
    SUCCESS,
    OUTOF_PAPER,
    HEAT_LIMITED,
    BUSY,
    FLASH_READWRITE_ERROR
}
