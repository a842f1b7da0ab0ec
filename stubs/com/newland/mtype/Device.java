// Stand-in for Newland's mtype Device: the connected terminal and its modules.
package com.newland.mtype;

import android.content.Context;

import com.newland.mtype.module.common.printer.ScriptPrinter;

public class Device {

    private final ScriptPrinter printer;

    public Device(Context context) {
        printer = new ScriptPrinter(context);
    }

    /** The module of that type, or null when the device has none. */
    public Object getStandardModule(ModuleType type) {
        return type == ModuleType.COMMON_PRINTER ? printer : null;
    }
}
