/*
 * Runs the sale, reversal, administrative and last-transaction flows of MainActivity end to end
 * under Robolectric, with AppPagamentoTeste answering each payment request. inicia installs the
 * payment package, turns on the named boolean preferences and only then builds the activity, so
 * settings must be chosen before it starts. The helpers press keypad keys, pick chip options in
 * bottom sheets and answer dialogs by title, and each one ends with ate so the looper and the
 * payment replies can settle. Outcomes are read from activity.saidaTransacao, the navigation
 * destination, the page files in impressoes and the status stored for the sale's NSU.
 */
package br.com.velmeno.pdvs.pay

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import br.com.talrezo.interfaceautomacao.Cartoes
import br.com.talrezo.interfaceautomacao.Financiamentos
import br.com.talrezo.interfaceautomacao.ModalidadesPagamento
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.pagamento.AplicacaoPagamento
import br.com.velmeno.pdvs.MainActivity
import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.model.ChipType
import com.google.android.material.chip.Chip
import com.google.android.material.navigation.NavigationView
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The payment jobs from MainActivity, with the stand-in payment application answering. */
@RunWith(RobolectricTestRunner::class)
class PagamentoTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by inicia, and every helper below depends on it.
     */
    private lateinit var activity: MainActivity
    /**
     * Read fresh on each use, so it reflects any navigation done since the last read.
     */
    private val destino get() = activity.findNavController(R.id.myNavHostFragment).currentDestination!!.id
    /**
     * Throws while the activity has no transaction result, so tests wait with ate for
     * saidaTransacao before reading it.
     */
    private val saida get() = activity.saidaTransacao!!

    private fun inicia(vararg ligados: String) {
        AppPagamentoTeste.instala()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app).edit()
        ligados.forEach { prefs.putBoolean(it, true) }
        // commit writes synchronously, so the values are in place when the activity reads them
        // during setup.
        prefs.commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun tela(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!.childFragmentManager.fragments[0]

    /**
     * This is the most recent dialog, which may already be dismissed, so callers check isShowing.
     */
    private fun dialogo(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    /** Waits for the dialog titled [titulo] and presses [botao] on it. */
    private fun responde(titulo: Int, botao: Int = DialogInterface.BUTTON_POSITIVE) {
        AppPagamentoTeste.ate { dialogo()?.isShowing == true && shadowOf(dialogo()).title == app.getString(titulo) }
        dialogo()!!.getButton(botao).performClick()
        // One more pass lets the payment request or navigation started by the button finish before
        // the test moves on.
        AppPagamentoTeste.ate { true }
    }

    private fun vende(valor: String) {
        val teclas = listOf(R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9)
        // Each digit character maps to its key by its offset from '0'; for example, "1050" presses
        // 1, 0, 5, 0, and a non-digit would index outside the list and throw.
        valor.forEach { activity.findViewById<View>(teclas[it - '0']).performClick() }
        activity.findViewById<View>(R.id.btn_enter).performClick()
    }

    /** Opens the picker of [chip] and hands its view to [escolha] before pressing OK. */
    private fun escolhe(chip: ChipType, tag: String, escolha: (View) -> Unit) {
        // Chips are found by a tag equal to their ChipType.
        tela().requireView().findViewWithTag<Chip>(chip).performClick()
        AppPagamentoTeste.ate { true }
        // The sheet is looked up by its fragment tag in the screen's child fragment manager, and
        // the cast fails if that tag holds a different kind of fragment.
        val folha = (tela().childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        // escolha may open and answer further dialogs, as the instalment and post-dated pickers
        // do.
        escolha(folha)
        AppPagamentoTeste.ate { true }
        // OK is pressed only after the choice has settled, so the sheet closes with the chosen
        // values already set.
        folha.findViewById<View>(R.id.btnOK).performClick()
        AppPagamentoTeste.ate { true }
    }

    private fun menu(item: Int) {
        // Calls the drawer handler directly with the menu item instead of tapping the drawer.
        activity.onNavigationItemSelected(activity.findViewById<NavigationView>(R.id.navView).menu.findItem(item))
        AppPagamentoTeste.ate { true }
    }

    /**
     * Counts the page files, and a missing folder counts as zero.
     */
    private fun impressas() = java.io.File(app.filesDir, "impressoes").list()?.size ?: 0

    private fun texto(id: Int) = activity.findViewById<android.widget.TextView>(id)

    @Test
    fun vendaConfirmadaManualmenteAbreComprovanteEPerguntaViaCliente() {
        // With switchConfManual on, the approval dialog decides the outcome: the positive button
        // confirms the sale and the negative button undoes it.
        inicia("switchConfManual")
        escolhe(ChipType.CARDTYPE, "CartaoBottomSheetFragment") { it.findViewById<View>(R.id.btnCredito).performClick() }
        escolhe(ChipType.MODALIDADETYPE, "ModalidadeBottomSheetFragment") { it.findViewById<View>(R.id.btnCarteiraVirtual).performClick() }
        escolhe(ChipType.FINANCIAMENTOTYPE, "FinanciamentoBottomSheetFragment") {
            it.findViewById<View>(R.id.btnParcEmissor).performClick()
            // The count is typed into the dialog that the issuer-instalment button opened, and it
            // comes back as obtemNumeroParcelas 3.
            dialogo()!!.findViewById<EditText>(R.id.parcEditText).setText("3")
            responde(R.string.Parcelamento)
        }
        // Spinner position 2 picks the provider whose name the later assertion on
        // obtemNomeProvedor checks.
        escolhe(ChipType.PROVEDORTYPE, "ProvedorBottomSheetFragment") { it.findViewById<Spinner>(R.id.spinner).setSelection(2) }
        // The amount is typed as "1050", and obtemValorTotal later returns the same digits.
        vende("1050")
        responde(R.string.transacao_efetuada)
        // The store copy is printed, then the customer copy is asked for.
        AppPagamentoTeste.ate { impressas() > 0 }
        // Accepting the customer copy leads to the receipt screen.
        responde(R.string.impressao_comprovante)
        assertEquals(R.id.comprovanteFragment, destino)
        // saidaTransacao can be filled after the navigation, so the test waits for it.
        AppPagamentoTeste.ate { activity.saidaTransacao != null }
        // The payment side records CONFIRMADO_MANUAL for the host NSU once the approval is
        // accepted with manual confirmation on.
        assertEquals("CONFIRMADO_MANUAL", AppPagamentoTeste.status(saida.obtemNsuHost()))
        assertEquals(Cartoes.CARTAO_CREDITO, saida.obtemTipoCartao())
        assertEquals(ModalidadesPagamento.PAGAMENTO_CARTEIRA_VIRTUAL, saida.obtemModalidadePagamento())
        assertEquals(Financiamentos.PARCELADO_EMISSOR, saida.obtemTipoFinanciamento())
        assertEquals(3, saida.obtemNumeroParcelas())
        assertEquals("CIELO", saida.obtemNomeProvedor())
        assertEquals("1050", saida.obtemValorTotal())
    }

    @Test
    fun vendaDesfeitaNaoMostraComprovanteEAvisaNaUltimaTransacao() {
        inicia("switchConfManual")
        vende("500")
        // The negative button on the approval dialog undoes the sale instead of confirming it.
        responde(R.string.transacao_efetuada, DialogInterface.BUTTON_NEGATIVE)
        AppPagamentoTeste.ate { activity.saidaTransacao != null }
        assertEquals("DESFEITO_MANUAL", AppPagamentoTeste.status(saida.obtemNsuHost()))
        assertEquals(R.id.homeFragment, destino)
        // An undone sale prints nothing.
        assertEquals(0, impressas())
        menu(R.id.ultimaTransacaoFragment)
        // The last-transaction screen shows the undone notice and hides the voucher.
        assertEquals(View.VISIBLE, texto(R.id.tvTransacaoDesfeita).visibility)
        assertEquals(View.GONE, texto(R.id.tvVoucher).visibility)
    }

    @Test
    fun vendaPreDatadaLevaAData() {
        // No preferences are turned on here, so the sale is confirmed without asking.
        inicia()
        escolhe(ChipType.FINANCIAMENTOTYPE, "FinanciamentoBottomSheetFragment") {
            it.findViewById<View>(R.id.btnPreDatado).performClick()
            // The date is typed as dd/MM/yyyy, and the assertion parses it with the same pattern
            // to compare the Date returned.
            dialogo()!!.findViewById<EditText>(R.id.preDataEditText).setText("20/02/2030")
            responde(R.string.PreDatado)
        }
        vende("800")
        responde(R.string.transacao_efetuada)
        AppPagamentoTeste.ate { activity.saidaTransacao != null }
        assertEquals(Financiamentos.PRE_DATADO, saida.obtemTipoFinanciamento())
        assertEquals(SimpleDateFormat("dd/MM/yyyy").parse("20/02/2030"), saida.obtemDataPredatado())
    }

    @Test
    fun vendaPreDatadaSemDataVaiSemAData() {
        inicia()
        escolhe(ChipType.FINANCIAMENTOTYPE, "FinanciamentoBottomSheetFragment") {
            it.findViewById<View>(R.id.btnPreDatado).performClick()
            // The dialog is accepted with its date field left empty.
            responde(R.string.PreDatado)
        }
        vende("800")
        responde(R.string.transacao_efetuada)
        AppPagamentoTeste.ate { activity.saidaTransacao != null }
        assertEquals(Financiamentos.PRE_DATADO, saida.obtemTipoFinanciamento())
        // An empty date field yields no date at all in the result.
        assertNull(saida.obtemDataPredatado())
    }

    @Test
    fun semConfirmacaoManualVendaConfirmadaAutomaticamente() {
        inicia()
        vende("700")
        responde(R.string.transacao_efetuada)
        // Waits for both the result and the move to the receipt screen, since either one can come
        // last.
        AppPagamentoTeste.ate { activity.saidaTransacao != null && destino == R.id.comprovanteFragment }
        // CONFIRMADO_AUTOMATICO is what the payment side records when the app confirms without
        // asking.
        assertEquals("CONFIRMADO_AUTOMATICO", AppPagamentoTeste.status(saida.obtemNsuHost()))
    }

    @Test
    fun pendenteResolvidaPelaResposta() {
        inicia()
        // A sale the payment application approved earlier and never saw confirmed.
        AplicacaoPagamento.atende(app, Intent(Intent.ACTION_VIEW, Uri.parse("app://payment/input?operation=VENDA&amount=100")))
        vende("300")
        // The next sale first meets the earlier unconfirmed one and asks about it, and accepting
        // that question confirms it.
        responde(R.string.transacao_pendente)
        // The earlier sale is looked up by NSU 000001, and the wait ends once any status is stored
        // for it.
        AppPagamentoTeste.ate { AppPagamentoTeste.status("000001") != null }
        assertEquals("CONFIRMADO_MANUAL", AppPagamentoTeste.status("000001"))
    }

    @Test
    fun estornoRecusadoMostraErroEDigitadoAprovado() {
        inicia()
        menu(R.id.estornoFragment)
        activity.findViewById<EditText>(R.id.dataEstorno).setText("15012024")
        // The zero amount is refused, and the refusal is answered at the error dialog.
        activity.findViewById<EditText>(R.id.valorEstorno).setText("0")
        activity.findViewById<View>(R.id.okBttn).performClick()
        responde(R.string.erro)
        // The form stays open after the error, so the amount can be changed and sent again.
        activity.findViewById<EditText>(R.id.valorEstorno).setText("1050")
        activity.findViewById<View>(R.id.okBttn).performClick()
        responde(R.string.transacao_efetuada)
        // Waits for result code 0 rather than for any result, so a result left over from the
        // refused attempt does not end the wait.
        AppPagamentoTeste.ate { activity.saidaTransacao?.obtemResultadoTransacao() == 0 }
        assertEquals(Operacoes.CANCELAMENTO, saida.obtemOperacao())
        assertEquals("1050", saida.obtemValorTotal())
    }

    @Test
    fun estornoDaUltimaTransacao() {
        inicia()
        vende("1234")
        responde(R.string.transacao_efetuada)
        AppPagamentoTeste.ate { activity.saidaTransacao != null }
        // The sale's result is kept here because saidaTransacao is replaced by the reversal's
        // result.
        val venda = saida
        menu(R.id.estornoFragment)
        // Reverses the last transaction without typing its date or amount.
        activity.findViewById<View>(R.id.ultimaTransBttn).performClick()
        responde(R.string.transacao_efetuada)
        AppPagamentoTeste.ate { saida.obtemOperacao() == Operacoes.CANCELAMENTO }
        // The reversal carries the sale's own amount.
        assertEquals(venda.obtemValorTotal(), saida.obtemValorTotal())
        assertEquals("CONFIRMADO_AUTOMATICO", AppPagamentoTeste.status(saida.obtemNsuHost()))
    }

    @Test
    fun operacaoAdministrativaDoMenu() {
        inicia("switchConfManual")
        menu(R.id.admFragment)
        // The administrative run opens a dialog whose title is not checked, so any showing dialog
        // ends the wait.
        AppPagamentoTeste.ate { dialogo()?.isShowing == true }
        assertEquals("Operação administrativa concluída", shadowOf(dialogo()).message)
        // Its answer goes to the administrative run, not to the next sale.
        dialogo()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        vende("500")
        responde(R.string.transacao_efetuada)
        AppPagamentoTeste.ate { activity.saidaTransacao?.obtemOperacao() == Operacoes.VENDA }
        // Manual confirmation still applies to the sale made after the administrative run.
        assertEquals("CONFIRMADO_MANUAL", AppPagamentoTeste.status(saida.obtemNsuHost()))
    }

    @Test
    fun ultimaTransacaoPreenchidaComValorDevidoSoComAjuste() {
        inicia("switchValorDevido")
        vende("990")
        responde(R.string.transacao_efetuada)
        AppPagamentoTeste.ate { activity.saidaTransacao != null }
        menu(R.id.ultimaTransacaoFragment)
        // The screen shows the same NSU as the result the activity holds.
        assertEquals(saida.obtemNsuHost(), texto(R.id.tvNsu).text.toString())
        // The card number is shown in masked form.
        assertEquals("411111******1111", texto(R.id.tvPan).text.toString())
        assertEquals(View.VISIBLE, texto(R.id.tvVoucher).visibility)
        // No instalments were chosen, so the instalment line is hidden.
        assertEquals(View.GONE, texto(R.id.tvParc).visibility)
        assertEquals(View.GONE, texto(R.id.tvTransacaoDesfeita).visibility)
    }
}
