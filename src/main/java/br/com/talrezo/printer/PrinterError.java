/*
 * Enumerates the failure kinds a printer driver can pass to onError.
 */
package br.com.talrezo.printer;

/**
 * Printer errors reported to an IPrinterListener.
 */
public enum PrinterError {
    NO_PAPER,
    UNREADY,
    OVERHEAT,
    PARAM_ERROR,
    ERROR
}
