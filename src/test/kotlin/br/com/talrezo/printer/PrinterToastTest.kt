/*
 * Drives MainActivity through a keypad sale and checks the printing that follows, counting pages
 * as files in the app's impressoes folder. sell installs the payment package entries, presses 5,
 * 0, 0 and enter, and accepts the approval dialog. answer waits through AppPagamentoTeste.ate for
 * a showing dialog whose title matches a string resource, then presses one of its buttons. The
 * after hook clears GediPrinterService.paperOut so the paper-out case does not carry over into
 * later tests.
 */
package br.com.talrezo.printer

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import br.com.velmeno.pdvs.MainActivity
import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.pay.AppPagamentoTeste
import gedi.GediPrinterService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** An approved sale prints through the default driver; a printer error shows MainActivity's toast. */
@RunWith(RobolectricTestRunner::class)
class PrinterToastTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * list() gives null while the folder does not exist, and that case counts as zero pages.
     */
    private val pages get() = File(app.filesDir, "impressoes").list()?.size ?: 0

    @After
    fun restore() { GediPrinterService.paperOut = false }

    private fun answer(title: Int, button: Int = DialogInterface.BUTTON_POSITIVE) {
        // This is a lambda, so each check reads the latest dialog afresh instead of one captured
        // before the dialog appeared.
        val dialog = { ShadowAlertDialog.getLatestAlertDialog() as AlertDialog? }
        // ate pumps the main looper and answers payment requests until the condition holds, and
        // throws after 10 seconds.
        AppPagamentoTeste.ate { dialog()?.isShowing == true && shadowOf(dialog()).title == app.getString(title) }
        dialog()!!.getButton(button).performClick()
    }

    private fun sell() {
        AppPagamentoTeste.instala()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        listOf(R.id.btn_5, R.id.btn_0, R.id.btn_0, R.id.btn_enter).forEach { activity.findViewById<View>(it).performClick() }
        answer(R.string.transacao_efetuada)
    }

    @Test
    fun storeCopyThenCustomerCopyAsked() {
        sell()
        // Each copy: its image, then the form feed.
        AppPagamentoTeste.ate { pages == 2 }
        answer(R.string.impressao_comprovante)
        AppPagamentoTeste.ate { pages == 4 }
    }

    @Test
    fun noPaperShowsToast() {
        // This is set before sell, so the printer already reports no paper when the approved sale
        // starts printing.
        GediPrinterService.paperOut = true
        sell()
        AppPagamentoTeste.ate { ShadowToast.getTextOfLatestToast() == app.getString(R.string.impressora_sem_papel) }
        // A printer that reports no paper leaves no page file behind.
        assertEquals(0, pages)
    }
}
