/*
 * Checks how the Alvonia-family drivers turn terminal results into PrinterError values. Flags on
 * GediPrinterService drive the default model, and flags on PRNTR drive GPOS700. Each test flips
 * these flags between calls and then compares the Recorder's ordered list, and the after hook
 * clears all four flags. The last test nulls the driver's terminal field by reflection, so print
 * calls made before setup are seen to report ERROR through the listener.
 */
package br.com.talrezo.printer_alvonia

import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import br.com.alvonia.gedi.PRNTR
import br.com.talrezo.printer.PrinterError
import br.com.talrezo.printer.Recorder
import br.com.talrezo.printer.enums.PrinterSymbolCode
import br.com.talrezo.printer.readyPrinter
import gedi.GediPrinterService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlvoniaStatusTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun restore() {
        GediPrinterService.paperOut = false; GediPrinterService.overheated = false
        PRNTR.paperOut = false; PRNTR.overheated = false
    }

    @Test
    fun alvoniaMapsStatusCodes() {
        // The empty model name gives the default Alvonia driver.
        val printer = readyPrinter(context, "")
        val recorder = Recorder()
        // Wider than the paper: the service answers 1.
        printer.printImage(Bitmap.createBitmap(500, 10, Bitmap.Config.ARGB_8888), recorder)
        printer.printStatus(recorder)
        // The flags live on the shared service object, so each call sees whatever state is in
        // force when it runs.
        GediPrinterService.overheated = true
        printer.printStatus(recorder)
        GediPrinterService.paperOut = true
        printer.printFormFeed(recorder)
        // The expected list follows the order of the calls that produced each result.
        assertEquals(listOf(PrinterError.PARAM_ERROR, PrinterError.OVERHEAT, PrinterError.NO_PAPER), recorder.results)
    }

    @Test
    fun gpos700MapsStatus() {
        val printer = readyPrinter(context, "GPOS700")
        val recorder = Recorder()
        // Paper-out is set on PRNTR, which is what the GPOS700 driver reads, so printLine reports
        // NO_PAPER.
        PRNTR.paperOut = true
        printer.printLine("X", recorder)
        PRNTR.paperOut = false; PRNTR.overheated = true
        printer.printStatus(recorder)
        // Too wide a picture fails in the terminal, and a code that EAN-13 cannot hold fails before it.
        PRNTR.overheated = false
        printer.printImage(Bitmap.createBitmap(500, 10, Bitmap.Config.ARGB_8888), recorder)
        // "ABC" holds letters rather than 13 digits, which is why EAN-13 cannot hold it.
        printer.printSymbolCode("ABC", PrinterSymbolCode.EAN13, recorder)
        assertEquals(listOf(PrinterError.NO_PAPER, PrinterError.OVERHEAT, PrinterError.ERROR, PrinterError.ERROR), recorder.results)
    }

    @Test
    fun printsBeforeThePrinterIsUpReportAnError() {
        // The same check runs on the default driver and on GPOS700, the drivers that hold mPrinter
        // or iGedi.
        for (model in listOf("", "GPOS700")) {
            val printer = readyPrinter(context, model)
            // As just after construction, before the background init has set the terminal's printer.
            printer.javaClass.declaredFields.first { it.name == "mPrinter" || it.name == "iGedi" }
                .apply { isAccessible = true }.set(printer, null)
            val recorder = Recorder()
            printer.printLine("X", recorder)
            printer.printHtml("<b>X</b>", recorder)
            // The model string is the assertion message, so a failure names the driver that broke.
            assertEquals(model, listOf(PrinterError.ERROR, PrinterError.ERROR), recorder.results)
        }
    }
}
