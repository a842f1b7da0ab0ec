/*
 * Prints text, HTML, images and symbol codes by turning each into a bitmap and sending it centered
 * through the jalrarix printImageBase call. Text and HTML are rendered by the Util bitmap
 * generators. Caller images and symbol codes are first passed through Floyd–Steinberg dithering.
 * Failures inside a print reach the caller's listener as PrinterError.ERROR. checkStatus
 * translates the device's numeric status into listener callbacks for form feeds and status
 * queries. Two Base64 helpers convert between Bitmap and PNG text without touching the printer.
 */
package br.com.talrezo.printer_alvonia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import br.com.talrezo.printer.IPrinter;
import br.com.talrezo.printer.IPrinterListener;
import br.com.talrezo.printer.PrinterError;
import br.com.talrezo.printer.Util.Dithering;
import br.com.talrezo.printer.Util.SymbolCodeUtil;
import br.com.talrezo.printer.Util.Util;
import br.com.talrezo.printer.enums.PrinterSymbolCode;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import jalrarix.sdk4.libbasebinder.Printer;

/**
 * IPrinter built on the jalrarix Printer. Each print call brackets its work with printInit and
 * printFinish on a worker thread that the caller joins. Its own listener callbacks only log.
 */
public class PrinterAlvonia implements IPrinter, IPrinterListener {

    public final String TAG = "PrinterAlvonia";

    private Util util;
    /**
     * Assigned on the thread started in the constructor and declared volatile so the print worker
     * threads see that write. The print methods touch it only inside catch(Exception), so a call
     * made before the assignment is reported as PrinterError.ERROR. printStatus catches only
     * RemoteException, so there the exception reaches the caller instead.
     */
    private volatile Printer mPrinter;
    private int ret;
    private final String MODULE_NAME = "PrinterAlvonia";

    public PrinterAlvonia(final Context context) {
        util = new Util(context);
        // The Printer is created off the calling thread, and the constructor returns without
        // waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mPrinter = new Printer(context);
            }
        }).start();

        util.extractLogToFile(MODULE_NAME, "----INIT PRINTER----");
    }

    @Override
    public void printLine(final String line, final IPrinterListener listener) {
        Log.d("Printer Alvonia", "printLine");
        // The printer session runs on a worker thread. The join below makes printLine block until
        // that worker ends, so callers see the call as synchronous.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPrinter.printInit();
                    // The text goes through the two Util clean-up helpers before rendering. The
                    // device receives only the rendered bitmap, never the text.
                    String newLine = util.removeEspacos(line, 2, 40);
                    newLine = util.removeTracejado(newLine, 2, 40);
                    Bitmap bitmap = util.generatePrintBitmap(newLine, 380, 0, 17);
                    ret = mPrinter.printImageBase(bitmap, bitmap.getWidth(), bitmap.getHeight(),
                            Printer.Align.CENTER, 0);
                    // This bitmap was created inside the method, so it is released once the device
                    // has taken it.
                    bitmap.recycle();
                    // Advances the paper with an argument of 1 after the line; printFormFeed
                    // passes 30 to the same call.
                    mPrinter.printPaper(1);
                    mPrinter.printFinish();

                    util.extractLogToFile(MODULE_NAME, "PrintLine: " + line);

                } catch (Exception e) {
                    // Closes the session opened by printInit even after a failed step. If
                    // printFinish itself throws, that is only printed to the stack trace, and the
                    // original error is still reported.
                    try {
                        mPrinter.printFinish();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    Log.d("PrinterAlvonia", "Erro no line: " + e.getMessage());
                    // The listener hears only about failures here; a successful printLine makes no
                    // listener call.
                    listener.onError(PrinterError.ERROR);
                    util.extractLogToFile(MODULE_NAME, "PrintLine: ERROR: " + Arrays.toString(e.getStackTrace()));
                }
            }
        });
        thread.start();
        // If the calling thread is interrupted while waiting, the method logs and returns while
        // the worker may still be printing.
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
            util.extractLogToFile(MODULE_NAME, "PrintLine: ERROR: " + Arrays.toString(e.getStackTrace()));
        }
    }

    @Override
    public void printImage(final Bitmap image, final IPrinterListener listener) {
        Log.d("Printer Alvonia", "printImage");
        // Uses the same worker-and-join pattern as printLine. The bitmap returned by dithering,
        // not the caller's image, is what gets printed.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPrinter.printInit();
                    Dithering dithering = new Dithering();
                    Bitmap imageD = dithering.floydSteinberg(image);
                    ret = mPrinter.printImageBase(imageD, imageD.getWidth(), imageD.getHeight(),
                            Printer.Align.CENTER, 0);
                    mPrinter.printFinish();
                    util.extractLogToFile(MODULE_NAME, "PrintImage");
                } catch (Exception e) {
                    // Ends the session begun by printInit before the error is reported, so the
                    // next call starts from printInit again.
                    try {
                        mPrinter.printFinish();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        util.extractLogToFile(MODULE_NAME, "PrintImage: ERROR: " + Arrays.toString(e1.getStackTrace()));
                    }
                    Log.d("Printer Alvonia", "Erro no printImage: " + e.getMessage());
                    listener.onError(PrinterError.ERROR);
                    util.extractLogToFile(MODULE_NAME, "PrintImage: ERROR - " + Arrays.toString(e.getStackTrace()));
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (Exception e) {
            e.printStackTrace();
            util.extractLogToFile(MODULE_NAME, "PrintImage: ERROR: " + Arrays.toString(e.getStackTrace()));
        }
    }

    @Override
    public void printFormFeed(final IPrinterListener listener) {
        Log.d("Printer Alvonia", "printFormFeed");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPrinter.printInit();
                    // Passes 30 to printPaper in a single call. The status is then read inside the
                    // same session, so the listener gets onSuccess or a mapped error.
                    mPrinter.printPaper(30);

                    // A RemoteException from reading the status jumps to the catch below, which
                    // closes the session and reports ERROR.
                    checkStatus(listener);
                    mPrinter.printFinish();
                    util.extractLogToFile(MODULE_NAME, "PrintFormFeed");

                } catch (Exception e) {
                    try {
                        mPrinter.printFinish();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        util.extractLogToFile(MODULE_NAME, "PrintFormFeed: ERROR: " + Arrays.toString(e1.getStackTrace()));
                    }
                    Log.d("Printer Alvonia", "Erro no formfeed: " + e.getMessage());
                    listener.onError(PrinterError.ERROR);
                    util.extractLogToFile(MODULE_NAME, "PrintFormFeed: ERROR - " + Arrays.toString(e.getStackTrace()));
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
            util.extractLogToFile(MODULE_NAME, "PrintFormFeed: ERROR - " + Arrays.toString(e.getStackTrace()));
        }
    }

    @Override
    public void printHtml(final String receipt, final IPrinterListener listener) {
        Log.d("Printer Alvonia", "printHtml");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPrinter.printInit();
                    // The HTML is rendered with the same width and size arguments as printLine,
                    // except 10 as the third argument. The bitmap is then printed centered and
                    // recycled.
                    Bitmap bitmap = util.generateBitmapHtml(receipt, 380, 10, 17);
                    ret = mPrinter.printImageBase(bitmap, bitmap.getWidth(), bitmap.getHeight(),
                            Printer.Align.CENTER, 0);
                    bitmap.recycle();
                    mPrinter.printFinish();
                    util.extractLogToFile(MODULE_NAME, "PrintHtml: " + receipt);
                } catch (Exception e) {
                    try {
                        mPrinter.printFinish();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        util.extractLogToFile(MODULE_NAME, "PrintHtml: ERROR - " + Arrays.toString(e1.getStackTrace()));
                    }
                    Log.d("Printer Alvonia", "Erro no html: " + e.getMessage());
                    listener.onError(PrinterError.ERROR);
                    util.extractLogToFile(MODULE_NAME, "PrintHtml: ERROR - " + Arrays.toString(e.getStackTrace()));
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
            util.extractLogToFile(MODULE_NAME, "PrintHtml: ERROR - " + Arrays.toString(e.getStackTrace()));
        }
    }

    @Override
    public void printStatus(IPrinterListener listener) {
        // Runs on the caller's thread with no printInit/printFinish bracket, so only the device
        // status is read.
        try {
            checkStatus(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - " + Arrays.toString(e.getStackTrace()));
        }
    }

    @Override
    public void printSymbolCode(final String impCod, final PrinterSymbolCode symbolCode, final IPrinterListener listener) {
        Log.d("PrinterAlvonia", "printSymbolCode");

        // Built on the calling thread outside any try. A failure while creating the code therefore
        // reaches the caller directly, not the listener.
        final Bitmap bitmap = new SymbolCodeUtil().createSymbolCode(impCod, symbolCode);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPrinter.printInit();
                    Dithering dithering = new Dithering();
                    Bitmap imageD = dithering.floydSteinberg(bitmap);
                    ret = mPrinter.printImageBase(imageD, imageD.getWidth(), imageD.getHeight(),
                            Printer.Align.CENTER, 0);
                    mPrinter.printFinish();
                    util.extractLogToFile(MODULE_NAME, "PrintSymbolCode: " + impCod + " - SymbolCode: " + symbolCode);
                } catch (Exception e) {
                    try {
                        mPrinter.printFinish();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        util.extractLogToFile(MODULE_NAME, "PrintSymbolCode: ERROR - " + Arrays.toString(e1.getStackTrace()));
                    }
                    Log.d("Printer Alvonia", "Erro no printImage: " + e.getMessage());
                    listener.onError(PrinterError.ERROR);
                    util.extractLogToFile(MODULE_NAME, "PrintSymbolCode: ERROR - " + Arrays.toString(e.getStackTrace()));
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (Exception e) {
            e.printStackTrace();
            util.extractLogToFile(MODULE_NAME, "PrintSymbolCode: ERROR - " + Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality of 100 does not change the
     * bytes' image. The result is returned as Base64 text, and Base64.DEFAULT inserts line breaks,
     * which decode accepts. Any exception, such as one from a null bitmap, yields null.
     */
    public String printBase64Bmp(Bitmap bitmap, IPrinterListener listener) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();
            util.extractLogToFile(MODULE_NAME, "printBase64Bmp: OK");
            return Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            util.extractLogToFile(MODULE_NAME, "printBase64Bmp: ERROR - " + Arrays.toString(e.getStackTrace()));
            return null;
        }
    }

    /**
     * Inverse of printBase64Bmp. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException, which is not caught here. Bytes that do not form an image make
     * BitmapFactory return null.
     */
    public Bitmap decodedBase64(String baseImage) {
        byte[] decodedString = Base64.decode(baseImage, Base64.DEFAULT);
        util.extractLogToFile(MODULE_NAME, "decodedBase64: OK");
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    // Maps the printer's status code to the listener; unknown codes are ignored
    private void checkStatus(IPrinterListener listener) throws RemoteException {
        // A single-element array serves as an out-parameter: getPrinterStatus writes the status
        // code into status[0].
        int[] status = new int[1];
        mPrinter.getPrinterStatus(status);

        // For example, a status of 138 reaches the listener as NO_PAPER, 139 as OVERHEAT, and 6 as
        // the generic ERROR.
        switch (status[0]) {
            case 0:
                listener.onSuccess();
                util.extractLogToFile(MODULE_NAME, "PrintStatus: OK");
                break;
            case 1:
                listener.onError(PrinterError.PARAM_ERROR);
                util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - PARAMETER ERROR");
                break;
            case 6:
                listener.onError(PrinterError.ERROR);
                util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - NOT EXECUTABLE");
                break;
            case 138:
                listener.onError(PrinterError.NO_PAPER);
                util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - LACK PAPER");
                break;
            case 139:
                listener.onError(PrinterError.OVERHEAT);
                util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - OVERHEAT");
                break;
        }
    }

    @Override
    public void onSuccess() {
        Log.d("Printer Alvonia", "SUCESSO");
    }

    @Override
    public void onError(PrinterError error) {
        Log.d("Printer Alvonia", "" + error.toString());
    }
}
