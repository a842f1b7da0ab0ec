/*
 * Checks that the N910 driver maps ScriptPrinter's paper-out and overheat flags to NO_PAPER and
 * OVERHEAT for line, status and form-feed calls. The after hook clears both flags, and the final
 * assertion checks that these failing calls wrote no page folder at all.
 */
package br.com.talrezo.printer_newland

import org.robolectric.RuntimeEnvironment
import br.com.talrezo.printer.PrinterError
import br.com.talrezo.printer.Recorder
import br.com.talrezo.printer.readyPrinter
import com.newland.mtype.module.common.printer.ScriptPrinter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class N910StatusTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun restore() {
        ScriptPrinter.paperOut = false; ScriptPrinter.overheated = false
    }

    @Test
    fun mapsResultsAndStatus() {
        val printer = readyPrinter(context, "N910")
        val recorder = Recorder()
        ScriptPrinter.paperOut = true
        // With paper out, this line call is the one that reports NO_PAPER.
        printer.printLine("X\n\n", recorder)
        ScriptPrinter.paperOut = false; ScriptPrinter.overheated = true
        printer.printStatus(recorder)
        // Overheat is still set, so the form feed fails with OVERHEAT too.
        printer.printFormFeed(recorder)
        assertEquals(listOf(PrinterError.NO_PAPER, PrinterError.OVERHEAT, PrinterError.OVERHEAT), recorder.results)
        // list() gives null when the folder does not exist, so expecting null means no impressoes
        // folder was created.
        assertEquals(null, File(context.filesDir, "impressoes").list()?.size)
    }
}
