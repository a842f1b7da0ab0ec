/*
 * Declares the printing operations a terminal driver offers; every method returns void and takes
 * an IPrinterListener, so each call's outcome reaches the caller only through that callback.
 */
package br.com.talrezo.printer;

import android.graphics.Bitmap;

import br.com.talrezo.printer.enums.PrinterSymbolCode;

/**
 * Terminal printer: every call reports its result to the listener.
 */
public interface IPrinter {
    void printImage(Bitmap image, IPrinterListener listener);

    void printLine(String line, IPrinterListener listener);

    void printHtml(String html, IPrinterListener listener);

    void printSymbolCode(String code, PrinterSymbolCode symbolCode, IPrinterListener listener);

    void printFormFeed(IPrinterListener listener);

    void printStatus(IPrinterListener listener);
}
