/*
 * Robolectric tests of POS7API.processTransaction through the whole round trip. Each test starts a
 * request and calls Pos7Line.answer to play the POS7 side. It then checks the ParamOut given to
 * the callback, and for sales the stored last transaction and the report.
 */
package ger7.com.br.pos7api

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class POS7APITest {

    private val api = POS7API(RuntimeEnvironment.getApplication())

    /**
     * The callback only stores its argument. Pos7Line.answer waits until it has run, and out!!
     * fails the test if it never did.
     */
    private fun transaction(type: Int, amount: String?, installed: Boolean = true, recreated: Boolean = false): ParamOut {
        var out: ParamOut? = null
        api.processTransaction(ParamIn().apply { trsType = type; trsAmount = amount }) { out = it }
        Pos7Line.answer(installed, recreated)
        return out!!
    }

    @Test
    fun saleIsApprovedWithReceipt() {
        // Amounts are in cents: "1050" is shown as R$ 10,50.
        val out = transaction(1, "1050")
        assertEquals(0, out.response)
        assertEquals("1050", out.resAmount)
        assertEquals("APROVADA R$ 10,50", out.resDisplay)
        // The receipt must carry the same authorization code as resAuthorization.
        assertTrue(out.resPrint.contains("AUT: " + out.resAuthorization))
    }

    @Test
    fun intercomRecreatedDuringTheSaleTakesItsAnswer() {
        assertEquals(0, transaction(1, "1050", recreated = true).response)
    }

    @Test
    fun adminOperationAnswersWithDisplayText() {
        // Type 7 with no amount is an administrative operation: it succeeds with display text and
        // no receipt.
        val out = transaction(7, null)
        assertEquals(0, out.response)
        assertTrue(out.resDisplay.startsWith("ADMINISTRATIVO"))
        assertNull(out.resPrint)
    }

    @Test
    fun zeroSaleIsRefused() {
        // A zero amount is refused and recorded as DENIED.
        val out = transaction(1, "0")
        assertNotEquals(0, out.response)
        assertEquals("VALOR INVALIDO", out.resDisplay)
        assertEquals(LastTransaction.TransactionStatus.DENIED, api.lastTransaction.trsStatus)
    }

    @Test
    fun lastTransactionAndReportAfterSale() {
        assertEquals(LastTransaction.TransactionStatus.NOT_FOUND, api.lastTransaction.trsStatus)
        val out = transaction(1, "250")
        val last = api.lastTransaction
        assertEquals(LastTransaction.TransactionStatus.APPROVED, last.trsStatus)
        assertEquals(out.resId, last.trsId)
        // The report file's JSON must hold the id given to the sale.
        assertTrue(TransactionReport().report.readText().contains("\"id\":\"${out.resId}\""))
    }

    @Test
    fun noPos7AppGivesTheErrorResponse() {
        // Without the POS7 application, the response is 3 and there is no display text.
        val out = transaction(1, "1050", installed = false)
        assertEquals(3, out.response)
        assertNull(out.resDisplay)
    }
}
