/*
 * Drives a terminal's built-in thermal printer through the vendor SDK by rendering every kind of
 * content (plain text, HTML, a given bitmap, a barcode or QR symbol) into one bitmap. That bitmap
 * is sent with a one-line print script that refers to it by the key "bmp0", with a 15-second
 * timeout. The constructor gets the shared SDKDevice and starts its asynchronous connection, and
 * each print method fetches the Printer from it again. Print results go through checkResult, and
 * exceptions go through checkStatus with a null status. Both report exactly one callback to the
 * caller's listener and write a line to the log file.
 */
package br.com.talrezo.printer_newland;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import br.com.talrezo.printer.IPrinter;
import br.com.talrezo.printer.IPrinterListener;
import br.com.talrezo.printer.PrinterError;
import br.com.talrezo.printer.Util.SymbolCodeUtil;
import br.com.talrezo.printer.Util.Util;
import br.com.talrezo.printer.enums.PrinterSymbolCode;
import br.com.talrezo.printer_newland.device.SDKDevice;

import com.newland.mtype.module.common.printer.PrintContext;
import com.newland.mtype.module.common.printer.Printer;
import com.newland.mtype.module.common.printer.PrinterResult;
import com.newland.mtype.module.common.printer.PrinterStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PrinterN910 implements IPrinter, IPrinterListener {
	/**
	 * Tag under which every util.extractLogToFile entry of this class is written.
	 */
	private final String MODULE_NAME = "PrinterN910";
	private final static String TAG = "PrinterNewland";

	/**
	 * Pixel width used when rendering text and HTML, and in the column count computed in the
	 * constructor.
	 */
	private static final int RECEIPT_WIDTH = 384;
	private static final int FONT_SIZE = 15;
	private static final int PRINT_TIMEOUT = 15; //seconds
	private SDKDevice sdkDevice;
	/**
	 * Allocated in the constructor and not read by any method here.
	 */
	private List<Bitmap> listaBmp;
	private Util util;
	private Context context;
	private Printer printer = null;

	private int removeChars;

	public PrinterN910(Context context) {
		super();
		this.util = new Util(context);
		this.context = context;
		// Stores 40 minus the number of columns that fit in 384 px at font size 15. If that count
		// exceeds 40 the difference is negative, so it is clamped to 0 below.
		this.removeChars = (40 - this.util.converteLarguraParaNumeroColunas(RECEIPT_WIDTH, FONT_SIZE));

		if(removeChars < 0) {
			this.removeChars = 0;
		}

		this.listaBmp = new ArrayList<Bitmap>();
		// One SDKDevice is shared by all instances. util is handed over before connecting because
		// the connection listener logs through it. connectDevice returns at once, since the
		// connection runs on a background executor.
		sdkDevice = SDKDevice.getInstance(context);
		sdkDevice.setUtil(util);
		sdkDevice.connectDevice();
		util.extractLogToFile(MODULE_NAME, "----INIT PRINTER----");
	}

	@Override
	public void printImage(Bitmap image, IPrinterListener listener) {
		try {
			Log.d(TAG, "printImage");
			//Impressao sem compactacao
			printer = sdkDevice.getPrinter();
			// Prints a copy so that recycling it after printing does not free the caller's bitmap.
			Bitmap bitmap = image.copy(image.getConfig(), image.isMutable());

			Map<String, Bitmap> bmpMap = new HashMap<String, Bitmap>();
			String path = "bmp0";
			bmpMap.put(path, bitmap);

			StringBuffer sb = new StringBuffer();
			// The script names the bitmap's size and map key, and the key must match the bmpMap
			// entry. For example, a 384x120 bitmap yields "*image l 384*120 path:bmp0".
			sb.append(String.format("*image l %d*%d path:%s\n",
                    bitmap.getWidth(),bitmap.getHeight(),path));

            checkResult(listener, printer.printByScript(PrintContext.defaultContext(),sb.toString(), bmpMap,PRINT_TIMEOUT, TimeUnit.SECONDS));
            // Recycled only after printByScript has returned its result, so the bitmap is not
            // freed while the call still uses it.
            bitmap.recycle();

            util.extractLogToFile(MODULE_NAME, "PrintImage");
		} catch (Exception e) {
			// Any exception is reported as PrinterError.ERROR, since a null status falls into
			// checkStatus's generic branch. This includes a printer that cannot yet be fetched and
			// a null image.
			checkStatus(listener, null);
			e.printStackTrace();
			util.extractLogToFile(MODULE_NAME, "PrintImage: ERROR - " + Arrays.toString(e.getStackTrace()));
		}
	}

	@Override
	public void printLine(String line, IPrinterListener listener) {
		try {
			Log.d(TAG, "printLine");

			int linhaLen = line.length();
			char[] c = line.toCharArray();
			int limite = 1;

			// Remove ate 3 quebras de linha no final do texto
			for (int i = linhaLen - 1; limite <= 3 && i >= 0; i--) {
				if(c[i] == '\n') {
					linhaLen--;
					limite++;
				} else {
					break;
				}
			}

			line = line.substring(0, linhaLen);

			// Renders the trimmed text as a bitmap 384 px wide at font size 15.
			Bitmap bitmap = this.util.generatePrintBitmap(line, RECEIPT_WIDTH, 0, FONT_SIZE);

			util.saveBitmap(bitmap);
			printer = sdkDevice.getPrinter();

			Map<String, Bitmap> bmpMap = new HashMap<String, Bitmap>();
			String path = "bmp0";
			bmpMap.put(path, bitmap);

			StringBuffer sb = new StringBuffer();
			sb.append(String.format("*image l %d*%d path:%s\n",
					bitmap.getWidth(),bitmap.getHeight(),path));

			checkResult(listener, printer.printByScript(PrintContext.defaultContext(),sb.toString(),bmpMap,PRINT_TIMEOUT, TimeUnit.SECONDS));
			bitmap.recycle();

			util.extractLogToFile(MODULE_NAME, "PrintLine: " + line);
		} catch (Exception e) {
			checkStatus(listener, null);
			e.printStackTrace();
			util.extractLogToFile(MODULE_NAME, "PrintLine: ERROR - " + Arrays.toString(e.getStackTrace()));
		}
	}

	@Override
	public void printFormFeed(IPrinterListener listener) {
		try {
			Log.d(TAG, "printFormFeed");
			printer = sdkDevice.getPrinter();
			// A feed needs no image, so the bitmap map passed with this script is null.
			String script = "*feedline 1\n";
			checkResult(listener, printer.printByScript(PrintContext.defaultContext(), script, null,PRINT_TIMEOUT, TimeUnit.SECONDS));

			util.extractLogToFile(MODULE_NAME, "PrintFormFeed");
		} catch (Exception e) {
			checkStatus(listener, null);
			e.printStackTrace();
			util.extractLogToFile(MODULE_NAME, "PrintFormFeed: ERROR - " + Arrays.toString(e.getStackTrace()));
		}
	}

	@Override
	public void printStatus(IPrinterListener listener) {
		// Fetches the printer only when no earlier call has stored one. There is no try/catch
		// here, so exceptions from getPrinter or getStatus reach the caller.
		if(printer == null) {
			sdkDevice.connectDevice();
			printer = sdkDevice.getPrinter();
		}
		PrinterStatus status = printer.getStatus();

		checkStatus(listener, status);
	}

	@Override
	public void printHtml(String html, final IPrinterListener listener) {
		try {
			Log.d(TAG, "printHtml");
			// Renders the HTML into a bitmap 384 px wide with font size 15, then prints it like
			// any other image.
			Bitmap bitmap = util.generateBitmapHtml(html, RECEIPT_WIDTH, 0, FONT_SIZE);
			printer = sdkDevice.getPrinter();

			Map<String, Bitmap> bmpMap = new HashMap<String, Bitmap>();
			String path = "bmp0";
			bmpMap.put(path, bitmap);

			StringBuffer sb = new StringBuffer();
			sb.append(String.format("*image l %d*%d path:%s\n",
					bitmap.getWidth(),bitmap.getHeight(),path));

			checkResult(listener, printer.printByScript(PrintContext.defaultContext(),sb.toString(), bmpMap,PRINT_TIMEOUT, TimeUnit.SECONDS));
			bitmap.recycle();

			util.extractLogToFile(MODULE_NAME, "PrintHtml: " + html);
		} catch (Exception e) {
			checkStatus(listener, null);
			e.printStackTrace();
			util.extractLogToFile(MODULE_NAME, "PrintHtml: ERROR - " + Arrays.toString(e.getStackTrace()));
		}
	}

	@Override
	public void printSymbolCode(String code, PrinterSymbolCode format, IPrinterListener listener) {
		try {
			Log.d(TAG, "printImage");
			SymbolCodeUtil symbolCodeUtil = new SymbolCodeUtil();
			// SymbolCodeUtil draws the code in the requested symbology as a bitmap, which is
			// printed as is without resizing to the receipt width.
			Bitmap bitmap = symbolCodeUtil.createSymbolCode(code, format);
			printer = sdkDevice.getPrinter();

			Map<String, Bitmap> bmpMap = new HashMap<String, Bitmap>();
			String path = "bmp0";
			bmpMap.put(path, bitmap);

			StringBuffer sb = new StringBuffer();
			sb.append(String.format("*image l %d*%d path:%s\n",
					bitmap.getWidth(),bitmap.getHeight(),path));

			checkResult(listener, printer.printByScript(PrintContext.defaultContext(),sb.toString(),bmpMap,PRINT_TIMEOUT, TimeUnit.SECONDS));
			bitmap.recycle();
			util.extractLogToFile(MODULE_NAME, "PrintSymbolCode: " + code + " - SymbolCode: " + format);
		} catch (Exception e) {
			checkStatus(listener, null);
			e.printStackTrace();
			util.extractLogToFile(MODULE_NAME, "PrintSymbolCode: ERROR - " + Arrays.toString(e.getStackTrace()));
		}
	}

	/**
	 * As a listener itself, this class only writes the outcome to Logcat.
	 */
	@Override
	public void onSuccess() {
		Log.d(TAG, "Impressao realizada com sucesso.");
	}

	@Override
	public void onError(PrinterError error) {
		Log.d(TAG, "Erro na impressao: " + error.toString());
	}

	/**
	 * Maps a vendor status to one listener callback. NORMAL calls onSuccess. OUTOF_PAPER,
	 * HEAT_LIMITED and BUSY become NO_PAPER, OVERHEAT and UNREADY. FLASH_READWRITE_ERROR, any
	 * other value and null become ERROR. If no printer is stored yet, it starts another connection
	 * and fetches one first.
	 */
	private void checkStatus(IPrinterListener listener, PrinterStatus status) {
		if(printer == null) {
			sdkDevice.connectDevice();
			printer = sdkDevice.getPrinter();
		}
		if(status == null) {
			util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - DEFAULT");
			listener.onError(PrinterError.ERROR);
			return;
		}
		switch(status) {
			case OUTOF_PAPER:
				listener.onError(PrinterError.NO_PAPER);
				util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - NO PAPER");
				break;
			case HEAT_LIMITED:
				listener.onError(PrinterError.OVERHEAT);
				util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - HEAT LIMITED");
				break;
			case BUSY:
				listener.onError(PrinterError.UNREADY);
				util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - UNREADY");
				break;
			case FLASH_READWRITE_ERROR:
				listener.onError(PrinterError.ERROR);
				util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - FLASH READWRITE ERROR");
				break;
			case NORMAL:
				listener.onSuccess();
				util.extractLogToFile(MODULE_NAME, "PrintStatus: OK");
				break;
			default:
				util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - DEFAULT");
				listener.onError(PrinterError.ERROR);
				break;
		}
	}

	/**
	 * Same mapping as checkStatus but for the result of printByScript, with SUCCESS as the only
	 * value that calls onSuccess. Switching on a null result throws, and the print methods' catch
	 * blocks report that as ERROR.
	 */
	private void checkResult(IPrinterListener listener, PrinterResult result) {
		if(printer == null) {
			sdkDevice.connectDevice();
			printer = sdkDevice.getPrinter();
		}
		switch(result) {
			case OUTOF_PAPER:
				listener.onError(PrinterError.NO_PAPER);
				util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - NO PAPER");
				break;
			case HEAT_LIMITED:
				listener.onError(PrinterError.OVERHEAT);
				util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - HEAT LIMITED");
				break;
			case BUSY:
				listener.onError(PrinterError.UNREADY);
				util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - UNREADY");
				break;
			case FLASH_READWRITE_ERROR:
				listener.onError(PrinterError.ERROR);
				util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - FLASH READWRITE ERROR");
				break;
			case SUCCESS:
				listener.onSuccess();
				util.extractLogToFile(MODULE_NAME, "PrintStatus: OK");
				break;
			default:
				util.extractLogToFile(MODULE_NAME, "PrintStatus: ERROR - DEFAULT");
				listener.onError(PrinterError.ERROR);
				break;
		}
	}
}
