/*
 * Chooses the IPrinter implementation for a terminal, defaulting the model name to Build.MODEL
 * when it is null or empty.
 */
package br.com.talrezo.printer;

import android.content.Context;
import android.os.Build;

import br.com.talrezo.printer_alvonia.PrinterAlvonia;
import br.com.talrezo.printer_alvonia.PrinterGPOS700;
import br.com.talrezo.printer_newland.PrinterN910;

/**
 * Picks the printer driver by terminal model: the one named, or the device's own when it is empty.
 */
public class PrinterManager {

    public static IPrinter getPrinter(Context context, String model) {
        if (model == null || model.isEmpty()) {
            model = Build.MODEL;
        }
        // Exact, case-sensitive match: "GPOS700" and "N910" get their own drivers, and any other
        // name, such as "gpos700", falls to PrinterAlvonia.
        switch (model) {
            case "GPOS700":
                return new PrinterGPOS700(context);
            case "N910":
                return new PrinterN910(context);
            default:
                return new PrinterAlvonia(context);
        }
    }
}
