/*
 * Collects printer helpers bound to one Context. The log file keeps growing, while the PNG file is
 * replaced on every save. Plain and HTML text share drawLayout, which wraps monospace text onto a
 * white bitmap; the column count uses the same paint, and both remove methods share one scan that
 * trims a line's longest run of a character.
 */
package br.com.talrezo.printer.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the printer drivers: the log file, text and HTML drawn to a bitmap, the columns
 * that fit a width, and the fitting of a receipt line to a narrower printer.
 */
public class Util {

    private static final String TAG = "PrinterUtil";
    private static final String LOG_FILE = "printer_log.txt";
    private static final String BITMAP_FILE = "printer_bitmap.png";

    private Context context;

    public Util(Context context) {
        this.context = context;
    }

    /**
     * Appends one dated line "module: message" to the log file in the app's files dir.
     */
    public void extractLogToFile(String module, String message) {
        // Formatted in the device's default time zone; Locale.US only fixes the formatting
        // symbols.
        String date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date());
        try {
            // Append mode: each call adds one line, and the file is created on first use.
            FileWriter writer = new FileWriter(new File(context.getFilesDir(), LOG_FILE), true);
            writer.write(date + " " + module + ": " + message + "\n");
            writer.close();
        } catch (Exception e) {
            Log.d(TAG, "Falha no log: " + e.getMessage());
        }
    }

    /**
     * Text drawn in black monospace on white, wrapped to the width; spacing is added between lines.
     */
    public Bitmap generatePrintBitmap(String text, int width, int spacing, int fontSize) {
        return drawLayout(text, width, spacing, fontSize);
    }

    /**
     * HTML drawn like generatePrintBitmap, with its markup (bold, line breaks...) applied.
     */
    public Bitmap generateBitmapHtml(String html, int width, int spacing, int fontSize) {
        return drawLayout(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY), width, spacing, fontSize);
    }

    private Bitmap drawLayout(CharSequence text, int width, int spacing, int fontSize) {
        // Line height is 1.0 times the font's plus spacing extra pixels; includePad false omits
        // the font's extra top and bottom padding.
        StaticLayout layout = new StaticLayout(text, textPaint(fontSize), width,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, spacing, false);
        // Math.max keeps the height at least 1, since createBitmap rejects a zero height.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(layout.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts fully transparent, so it is painted white before the text.
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        return bitmap;
    }

    private TextPaint textPaint(int fontSize) {
        TextPaint paint = new TextPaint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(fontSize);
        paint.setTypeface(Typeface.MONOSPACE);
        return paint;
    }

    /**
     * Monospace characters at the font size that fit in the width.
     */
    public int converteLarguraParaNumeroColunas(int width, int fontSize) {
        // The width of "0" stands for every glyph, which holds in a monospace face; 384 px over a
        // 12 px glyph gives 32 columns, and the cast drops any fraction.
        return (int) (width / textPaint(fontSize).measureText("0"));
    }

    /**
     * Each line of the text at least `colunas` long loses `quantidade` spaces from its longest run
     * of spaces, keeping one space there.
     */
    public String removeEspacos(String text, int quantidade, int colunas) {
        return removeDaMaiorSequencia(text, ' ', quantidade, colunas, 1);
    }

    /**
     * Each line of the text at least `colunas` long loses `quantidade` dashes from its longest run
     * of dashes.
     */
    public String removeTracejado(String text, int quantidade, int colunas) {
        return removeDaMaiorSequencia(text, '-', quantidade, colunas, 0);
    }

    /**
     * manter is the run length left behind, so spaces keep one separator while a dash run may
     * vanish entirely.
     */
    private String removeDaMaiorSequencia(String text, char c, int quantidade, int colunas, int manter) {
        // Limit -1 keeps trailing empty pieces, so a text ending in a newline still ends in one
        // after rejoining.
        String[] linhas = text.split("\n", -1);
        StringBuilder sb = new StringBuilder();
        for (int l = 0; l < linhas.length; l++) {
            String linha = linhas[l];
            if (linha.length() >= colunas) {
                int inicio = -1;
                int tamanho = 0;
                // Each step reads one run of c from i to j, possibly empty, then skips the
                // character at j, which is not c or lies past the end; the strict > keeps the
                // leftmost of equally long runs.
                for (int i = 0; i < linha.length(); ) {
                    int j = i;
                    while (j < linha.length() && linha.charAt(j) == c) {
                        j++;
                    }
                    if (j - i > tamanho) {
                        inicio = i;
                        tamanho = j - i;
                    }
                    i = j + 1;
                }
                // Removal is capped at run length minus manter: with manter 1 and quantidade 3, a
                // run of 5 spaces loses 3, a run of 2 loses only 1, and a line with no run gets a
                // negative count and is left alone.
                int remover = Math.min(quantidade, tamanho - manter);
                if (remover > 0) {
                    // Cuts remover characters from the start of the run; the rest of it stays.
                    linha = linha.substring(0, inicio) + linha.substring(inicio + remover);
                }
            }
            // Newline goes between lines only, restoring exactly the separators split consumed.
            if (l > 0) {
                sb.append('\n');
            }
            sb.append(linha);
        }
        return sb.toString();
    }

    /**
     * Saves the bitmap as a PNG in the app's files dir and returns the file.
     */
    public File saveBitmap(Bitmap bitmap) {
        File file = new File(context.getFilesDir(), BITMAP_FILE);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            Log.d(TAG, "Falha ao salvar bitmap: " + e.getMessage());
        }
        // Returned whether or not the write succeeded.
        return file;
    }
}
