/*
 * Prints through the GEDI printer interface. Text, HTML and symbol codes are rendered into bitmaps
 * and drawn, like caller images, with a default GEDI_PRNTR_st_PictureConfig. Every call runs
 * synchronously on the caller's thread: fetch the PRNTR from iGedi, Init, draw, Output, then
 * checkStatus. checkStatus maps the printer's Status value to one listener callback. An exception
 * anywhere in that sequence is reported as PrinterError.ERROR and logged through
 * Util.extractLogToFile.
 */
package br.com.talrezo.printer_alvonia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import br.com.alvonia.gedi.GEDI;
import br.com.alvonia.gedi.interfaces.IGEDI;
import br.com.alvonia.gedi.interfaces.IPRNTR;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig;
import br.com.talrezo.printer.IPrinter;
import br.com.talrezo.printer.IPrinterListener;
import br.com.talrezo.printer.PrinterError;
import br.com.talrezo.printer.Util.SymbolCodeUtil;
import br.com.talrezo.printer.Util.Util;
import br.com.talrezo.printer.enums.PrinterSymbolCode;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class PrinterGPOS700 implements IPrinter, IPrinterListener {

  private Util util;

  /**
   * Set on a background thread after GEDI.init has run, and declared volatile so later calls see
   * the write. Each method reads it inside a try that catches Exception, so a call made before it
   * is set is reported as ERROR.
   */
  private volatile IGEDI iGedi = null;
  /**
   * Replaced by iGedi.getPRNTR() at the start of every call and again inside checkStatus, so no
   * method depends on a value left by an earlier call.
   */
  private IPRNTR iprntr = null;

  private static final int RECEIPT_WIDTH = 384;
  private static final int FONT_SIZE = 17;
  private final String MODULE_NAME = "PrinterGPOS700";

  public PrinterGPOS700(final Context context) {
    util = new Util(context);
    // GEDI.init finishes on the constructor's thread before the worker starts, so getInstance is
    // requested only after initialization.
    GEDI.init(context);
    new Thread(new Runnable() {
      @Override
      public void run() {
        iGedi = GEDI.getInstance(context);
      }
    }).start();

    util.extractLogToFile(MODULE_NAME, "----INIT PRINTER----");
  }

  @Override
  public void printLine(String line, IPrinterListener listener) {
    try {
      // printLine passes 15 as the last argument where printHtml passes FONT_SIZE (17).
      Bitmap bitmap = util.generatePrintBitmap(line, RECEIPT_WIDTH, 0, 15);
      iprntr = iGedi.getPRNTR();

      // A freshly constructed config keeps its default values; no field is set before drawing.
      GEDI_PRNTR_st_PictureConfig config = new GEDI_PRNTR_st_PictureConfig();
      iprntr.Init();
      iprntr.DrawPictureExt(config, bitmap);
      // The status is read only after Output returns, so the listener reflects the printer's state
      // after the job.
      iprntr.Output();
      checkStatus(listener);
      util.extractLogToFile(MODULE_NAME, "PrintLine: " + line);
    } catch (Exception e) {
      Log.d("Printer Alvonia", "Falha no printLine: " + e.getMessage());
      listener.onError(PrinterError.ERROR);
      util.extractLogToFile(MODULE_NAME, "PrintLine: ERROR - " + Arrays.toString(e.getStackTrace()));
    }
  }

  @Override
  public void printImage(Bitmap image, IPrinterListener listener) {
    try {
      iprntr = iGedi.getPRNTR();
      GEDI_PRNTR_st_PictureConfig config = new GEDI_PRNTR_st_PictureConfig();

      iprntr.Init();
      iprntr.DrawPictureExt(config, image);
      iprntr.Output();
      checkStatus(listener);
      util.extractLogToFile(MODULE_NAME, "PrintImage");
    } catch (Exception e) {
      Log.d("Printer Alvonia", "Falha no printImage: " + e.getMessage());
      listener.onError(PrinterError.ERROR);
      util.extractLogToFile(MODULE_NAME, "PrintImage: ERROR - " + Arrays.toString(e.getStackTrace()));
    }
  }

  @Override
  public void printFormFeed(IPrinterListener listener) {
    try {
      iprntr = iGedi.getPRNTR();
      iprntr.Init();
      // Passes 120 to DrawBlankLine, and Output then prints that blank area.
      iprntr.DrawBlankLine(120);
      iprntr.Output();
      checkStatus(listener);
      util.extractLogToFile(MODULE_NAME, "PrintFormFeed");
    } catch (Exception e) {
      try {
        // The status is read even after a failure, so the listener can receive a status callback,
        // possibly onSuccess, followed by ERROR.
        checkStatus(listener);
      } catch (Exception e1) {
        e1.printStackTrace();
      }
      Log.d("Alvonia Printer", "Falha no PrintFormFeed: " + e.getMessage());
      listener.onError(PrinterError.ERROR);
      util.extractLogToFile(MODULE_NAME, "PrintFormFeed: ERROR - " + Arrays.toString(e.getStackTrace()));
    }
  }

  @Override
  public void printHtml(String html, IPrinterListener listener) {
    try {
      Bitmap bitmap = util.generateBitmapHtml(html, RECEIPT_WIDTH, 0, FONT_SIZE);
      iprntr = iGedi.getPRNTR();
      GEDI_PRNTR_st_PictureConfig config = new GEDI_PRNTR_st_PictureConfig();
      iprntr.Init();
      iprntr.DrawPictureExt(config, bitmap);
      iprntr.Output();
      checkStatus(listener);
      util.extractLogToFile(MODULE_NAME, "PrintHtml: " + html);
    } catch (Exception e) {
      Log.d("Printer Alvonia", "Falha no printHtml: " + e.getMessage());
      listener.onError(PrinterError.ERROR);
      util.extractLogToFile(MODULE_NAME, "PrintHtml: ERROR - " + Arrays.toString(e.getStackTrace()));
    }
  }

  @Override
  public void printStatus(IPrinterListener listener) {
    // Reads the status without Init or Output. If reading fails, for instance while iGedi is still
    // null, the listener gets ERROR.
    try {
      checkStatus(listener);
    } catch (Exception e) {
      e.printStackTrace();
      listener.onError(PrinterError.ERROR);
    }
  }

  @Override
  public void printSymbolCode(String code, PrinterSymbolCode symbolCode, IPrinterListener listener) {
    try {
      iprntr = iGedi.getPRNTR();

      GEDI_PRNTR_st_PictureConfig config = new GEDI_PRNTR_st_PictureConfig();
      // Created inside the try, so a failure while building the code is reported to the listener
      // as ERROR.
      Bitmap bitmap = new SymbolCodeUtil().createSymbolCode(code, symbolCode);

      iprntr.Init();
      iprntr.DrawPictureExt(config, bitmap);
      iprntr.Output();
      checkStatus(listener);
      util.extractLogToFile(MODULE_NAME, "PrintSymbolCode: " + code + " - SymbolCode: " + symbolCode);
    } catch (Exception e) {
      Log.d("Printer Alvonia", "Falha no printImage: " + e.getMessage());
      listener.onError(PrinterError.ERROR);
      util.extractLogToFile(MODULE_NAME, "PrintSymbolCode: ERROR - " + Arrays.toString(e.getStackTrace()));
    }
  }

  /**
   * Performs the same PNG-to-Base64 conversion as the jalrarix driver, without logging. Any
   * exception yields null.
   */
  public String printBase64Bmp(Bitmap bitmap, IPrinterListener listener) {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

      byte[] b = baos.toByteArray();
      return Base64.encodeToString(b, Base64.DEFAULT);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Malformed Base64 throws IllegalArgumentException to the caller, and undecodable image bytes
   * give a null Bitmap.
   */
  public Bitmap decodedBase64(String baseImage) {
    byte[] decodedString = Base64.decode(baseImage, Base64.DEFAULT);
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
  }

  private void checkStatus(IPrinterListener listener) throws Exception {
    iprntr = iGedi.getPRNTR();

    // Any status other than OK, OUT_OF_PAPER or OVERHEAT falls to the default branch and becomes
    // PrinterError.ERROR. Every status that is read therefore produces exactly one callback.
    switch (iprntr.Status()) {
      case OK:
        listener.onSuccess();
        util.extractLogToFile(MODULE_NAME, "PrintStatus: OK");
        break;
      case OUT_OF_PAPER:
        listener.onError(PrinterError.NO_PAPER);
        util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - OUT OF PAPER");
        break;
      case OVERHEAT:
        listener.onError(PrinterError.OVERHEAT);
        util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - OVERHEAT");
        break;
      default:
        listener.onError(PrinterError.ERROR);
        util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - UNKNOWN ERROR");
        break;
    }
  }

  @Override
  public void onSuccess() {
    Log.d("Printer Alvonia", "SUCESSO");
  }

  @Override
  public void onError(PrinterError error) {
    Log.d("Printer Alvonia", "Erro na impressora: " + error.toString());
  }
}
