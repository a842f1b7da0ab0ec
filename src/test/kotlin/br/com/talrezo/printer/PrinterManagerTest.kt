/*
 * Checks that PrinterManager picks the right driver class for each model name, and that each
 * driver carries every kind of print call through to a callback under Robolectric with native
 * graphics. printsAll gets a ready driver from readyPrinter and sends one image, line, HTML block,
 * EAN-13 code, form feed and status request through a single Recorder. It then compares the
 * recorded callbacks with an all-success list and counts the page files left in impressoes. The
 * expected callback count differs per driver: two for the default model and six for GPOS700 and
 * N910. The two Alvonia-family tests also send the test image through the driver's Base64 bitmap
 * methods and back.
 */
package br.com.talrezo.printer

import android.graphics.Bitmap
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import br.com.talrezo.printer.enums.PrinterSymbolCode
import br.com.talrezo.printer_alvonia.PrinterAlvonia
import br.com.talrezo.printer_alvonia.PrinterGPOS700
import br.com.talrezo.printer_newland.PrinterN910
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrinterManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One gray color fills the whole bitmap, and the same bitmap is used for every print call and
     * for the Base64 round trip.
     */
    private val image = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }

    /** Every print call of the driver prints a page and the status is fine. */
    private fun printsAll(model: String, expected: Class<*>, callbacks: Int): IPrinter {
        val printer = readyPrinter(context, model)
        assertEquals(expected, printer.javaClass)
        val recorder = Recorder()
        printer.printImage(image, recorder)
        printer.printLine("TOTAL:                             R$ 1,00\n" + "-".repeat(40), recorder)
        printer.printHtml("<b>VIA CLIENTE</b><br>APROVADA", recorder)
        printer.printSymbolCode("7891234567895", PrinterSymbolCode.EAN13, recorder)
        printer.printFormFeed(recorder)
        printer.printStatus(recorder)
        // List(callbacks) { null } builds the all-success list; for example, callbacks = 2 gives
        // [null, null], so any PrinterError or a different number of callbacks fails.
        assertEquals(List(callbacks) { null }, recorder.results)
        // One page kept by the terminal per print call.
        assertEquals(5, File(context.filesDir, "impressoes").list()!!.size)
        return printer
    }

    @Test
    fun defaultModelGivesAlvoniaWhosePagesAndBase64Work() {
        // The empty model name selects PrinterAlvonia, and the cast gives access to printBase64Bmp
        // and decodedBase64 for the round trip.
        val printer = printsAll("", PrinterAlvonia::class.java, 2) as PrinterAlvonia
        assertTrue(printer.decodedBase64(printer.printBase64Bmp(image, Recorder())).sameAs(image))
    }

    @Test
    fun gpos700() {
        val printer = printsAll("GPOS700", PrinterGPOS700::class.java, 6) as PrinterGPOS700
        assertTrue(printer.decodedBase64(printer.printBase64Bmp(image, Recorder())).sameAs(image))
    }

    @Test
    fun n910() {
        printsAll("N910", PrinterN910::class.java, 6)
    }
}
