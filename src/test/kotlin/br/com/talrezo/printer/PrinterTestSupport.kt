/*
 * Shared helpers for the printer tests: Recorder keeps every listener callback in arrival order,
 * and readyPrinter hands out a driver only after its background setup has filled the terminal
 * field.
 */
package br.com.talrezo.printer

import android.content.Context
import br.com.talrezo.printer_newland.device.SDKExecutors

/** Records each callback: null for onSuccess, else the error. */
class Recorder : IPrinterListener {
    val results = mutableListOf<PrinterError?>()
    override fun onSuccess() { results.add(null) }
    override fun onError(error: PrinterError?) { results.add(error) }
}

/** The driver for the model, once its background connection is up. */
fun readyPrinter(context: Context, model: String): IPrinter {
    val printer = PrinterManager.getPrinter(context, model)
    // Looks up the field the driver fills in the background under either name; when neither name
    // exists, field is null and the wait below is skipped.
    val field = printer.javaClass.declaredFields.firstOrNull { it.name == "mPrinter" || it.name == "iGedi" }
    field?.isAccessible = true
    // Polls every 10 ms with no time limit, so a driver whose setup never sets the field hangs the
    // test here.
    while (field != null && field.get(printer) == null) Thread.sleep(10)
    // Blocks until an empty task on the SDK thread pool has run, so the driver is not used while
    // that pool is still busy with work queued ahead of it.
    SDKExecutors.getThreadPoolInstance().submit {}.get()
    return printer
}
