// Stand-in for the N910's printer module: reads the print script line by line ("*image l|c|r W*H path:KEY"
// takes the bitmap KEY from the map, "*feedline N" feeds N blank lines) and keeps each job as a PNG
// in the app's files dir under "impressoes/".
package com.newland.mtype.module.common.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import impressoes.Papel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScriptPrinter implements Printer {

    private static final int PAPER_WIDTH = Papel.LARGURA;
    private static final int LINE_HEIGHT = 24;
    private static final Pattern IMAGE = Pattern.compile("\\*image ([lcr]) (\\d+)\\*(\\d+) path:(\\S+)");
    private static final Pattern FEEDLINE = Pattern.compile("\\*feedline (\\d+)");

    /** State of the device: no paper in it, or its head too hot. */
    public static boolean paperOut = false;
    public static boolean overheated = false;

    private final Context context;
    private boolean printing = false;

    public ScriptPrinter(Context context) {
        this.context = context;
    }

    /**
     * A script line it cannot read, or an image whose size differs from its bitmap's, throws
     * IllegalArgumentException. The timeout is not reached by a local job.
     */
    @Override
    public PrinterResult printByScript(PrintContext printContext, String script, Map<String, Bitmap> bitmaps,
                                       long timeout, TimeUnit unit) {
        synchronized (this) {
            if (printing) {
                return PrinterResult.BUSY;
            }
            PrinterStatus status = getStatus();
            if (status == PrinterStatus.OUTOF_PAPER) {
                return PrinterResult.OUTOF_PAPER;
            }
            if (status == PrinterStatus.HEAT_LIMITED) {
                return PrinterResult.HEAT_LIMITED;
            }
            printing = true;
        }
        try {
            List<Bitmap> page = new ArrayList<>();
            for (String line : script.split("\n")) {
                Matcher image = IMAGE.matcher(line);
                Matcher feed = FEEDLINE.matcher(line);
                if (image.matches()) {
                    Bitmap bitmap = bitmaps == null ? null : bitmaps.get(image.group(4));
                    if (bitmap == null || bitmap.getWidth() != Integer.parseInt(image.group(2))
                            || bitmap.getHeight() != Integer.parseInt(image.group(3))) {
                        throw new IllegalArgumentException("Bad image: " + line);
                    }
                    // The image is placed on a line of paper width, left, centre or right.
                    Bitmap placed = Papel.branco(bitmap.getHeight());
                    int free = Math.max(PAPER_WIDTH - bitmap.getWidth(), 0);
                    int x = "l".equals(image.group(1)) ? 0 : "c".equals(image.group(1)) ? free / 2 : free;
                    new Canvas(placed).drawBitmap(bitmap, x, 0, null);
                    page.add(placed);
                } else if (feed.matches()) {
                    page.add(Papel.branco(Integer.parseInt(feed.group(1)) * LINE_HEIGHT));
                } else if (!line.isEmpty()) {
                    throw new IllegalArgumentException("Bad script line: " + line);
                }
            }
            return save(page) ? PrinterResult.SUCCESS : PrinterResult.FLASH_READWRITE_ERROR;
        } finally {
            synchronized (this) {
                printing = false;
            }
        }
    }

    @Override
    public synchronized PrinterStatus getStatus() {
        if (paperOut) {
            return PrinterStatus.OUTOF_PAPER;
        }
        if (overheated) {
            return PrinterStatus.HEAT_LIMITED;
        }
        return printing ? PrinterStatus.BUSY : PrinterStatus.NORMAL;
    }

    private boolean save(List<Bitmap> page) {
        try {
            Papel.guarda(context, "n910", page);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
