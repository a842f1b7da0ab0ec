/*
 * Callback through which a printer driver reports each call's outcome.
 */
package br.com.talrezo.printer;

/**
 * Result of a print call: success, or the printer error that stopped it.
 */
public interface IPrinterListener {
    void onSuccess();

    void onError(PrinterError error);
}
