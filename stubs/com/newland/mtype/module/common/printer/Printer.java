// Stand-in for Newland's printer module interface: only the calls PrinterN910 makes.
package com.newland.mtype.module.common.printer;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public interface Printer {
    PrinterResult printByScript(PrintContext context, String script, Map<String, Bitmap> bitmaps,
                                long timeout, TimeUnit unit);

    PrinterStatus getStatus();
}
