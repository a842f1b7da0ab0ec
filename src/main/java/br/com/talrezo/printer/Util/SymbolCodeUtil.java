/*
 * Renders text as a printable symbol: the PrinterSymbolCode picks a zxing format and requested
 * size, MultiFormatWriter encodes the content into a BitMatrix, and every set bit becomes a black
 * pixel of a new ARGB bitmap.
 */
package br.com.talrezo.printer.Util;

import android.graphics.Bitmap;
import android.graphics.Color;

import br.com.talrezo.printer.enums.PrinterSymbolCode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws a QR code or barcode with zxing.
 */
public class SymbolCodeUtil {

    /**
     * Requested sizes in pixels: QR codes are square, while EAN-13, PDF417 and CODE128 share 380
     * by 100.
     */
    private static final int QR_SIZE = 300;
    private static final int BARCODE_WIDTH = 380;
    private static final int BARCODE_HEIGHT = 100;

    /**
     * The code as a black on white bitmap. Content the format cannot hold throws
     * IllegalArgumentException.
     */
    public Bitmap createSymbolCode(String content, PrinterSymbolCode symbolCode) {
        BarcodeFormat format;
        int width = BARCODE_WIDTH;
        int height = BARCODE_HEIGHT;
        // CODE128 has no case and is reached through default; a null symbolCode throws
        // NullPointerException at this switch.
        switch (symbolCode) {
            case QRCODE:
                format = BarcodeFormat.QR_CODE;
                width = QR_SIZE;
                height = QR_SIZE;
                break;
            case EAN13:
                format = BarcodeFormat.EAN_13;
                break;
            case PDF417:
                format = BarcodeFormat.PDF_417;
                break;
            default:
                format = BarcodeFormat.CODE_128;
                break;
        }
        BitMatrix matrix;
        try {
            // Only zxing's checked WriterException is wrapped; unchecked exceptions from encode
            // pass through unchanged.
            matrix = new MultiFormatWriter().encode(content, format, width, height);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        // The bitmap takes the matrix's own dimensions, which need not equal the requested width
        // and height.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
