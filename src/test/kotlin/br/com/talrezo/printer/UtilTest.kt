/*
 * Checks how Util fits receipt text to a column count and how it converts a pixel width and size
 * into columns, using a Util built on the Robolectric application.
 */
package br.com.talrezo.printer

import org.robolectric.RuntimeEnvironment
import br.com.talrezo.printer.Util.Util
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UtilTest {
    private val util = Util(RuntimeEnvironment.getApplication())

    @Test
    fun fullLinesLoseCharsFromTheirLongestRunOnly() {
        val full = "VALOR" + " ".repeat(27) + "R$ 10,00"
        // The first line is 5 + 27 + 8 = 40 characters, so its 27-space gap drops to 25, giving 38
        // characters; the short second line comes back unchanged.
        assertEquals("VALOR" + " ".repeat(25) + "R$ 10,00\nCURTA  X", util.removeEspacos("$full\nCURTA  X", 2, 40))
        // In the same way, the 40-dash line drops to 38 dashes while the two-dash line stays as it
        // is.
        assertEquals("-".repeat(38) + "\n--", util.removeTracejado("-".repeat(40) + "\n--", 2, 40))
        // A run of one space is kept.
        val noGap = "A B" + "C".repeat(37)
        // This line is also a full 40 characters, yet it comes back identical.
        assertEquals(noGap, util.removeEspacos(noGap, 2, 40))
    }

    @Test
    fun columnsPerWidthFitTheDrivers() {
        // PrinterAlvonia takes 2 of 40 columns out for 380 px at 17; PrinterN910 none at 384 px at 15.
        assertEquals(38, util.converteLarguraParaNumeroColunas(380, 17))
        assertEquals(42, util.converteLarguraParaNumeroColunas(384, 15))
    }
}
