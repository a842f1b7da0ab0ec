/*
 * Robolectric tests for the transaction API. Two tests round-trip a request and a response through
 * UriParser and check that every field survives. Two more drive one Transacoes instance through
 * realizaTransacao. With no payment app installed, a call returns an error at once. After
 * AppPagamentoTeste.instala, a sale left unconfirmed comes back as pending and is undone through
 * resolvePendencia, while a confirmed sale leaves nothing pending. realiza runs each blocking call
 * on a worker thread and uses AppPagamentoTeste.ate to wait for the result.
 */
package br.com.talrezo.interfaceautomacao

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import br.com.talrezo.interfaceautomacao.parser.UriParser
import br.com.velmeno.pdvs.pay.AppPagamentoTeste
import java.util.Date
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransacaoTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built per test instance from fixed automation data and the Robolectric application;
     * obtemVersoes on it reports which packages this instance sees installed.
     */
    private val transacao = Transacoes.obtemInstancia(DadosAutomacao("PDVS", "1", "VelmeNo", false, false, false, false), app)

    private fun realiza(entrada: EntradaTransacao): SaidaTransacao {
        var saida: SaidaTransacao? = null
        // saida is written on the worker thread and read by the condition lambda; saida!! below
        // relies on ate having returned only after it became non-null.
        thread { saida = transacao.realizaTransacao(entrada) }
        AppPagamentoTeste.ate { saida != null }
        return saida!!
    }

    @Test
    fun pedidoIdaEVolta() {
        // A fixed timestamp keeps the date comparison after the round trip deterministic; the
        // amount is a plain digit string.
        val data = Date(1700000000000)
        val entrada = EntradaTransacao(Operacoes.VENDA, "id-1").informaValorTotal("1050")
            .informaNumeroParcelas(3).informaTipoFinanciamento(Financiamentos.PARCELADO_EMISSOR).informaDataPredatado(data)
        val uri = Uri.Builder().scheme("app").authority("payment").appendPath("input")
        UriParser.escreve(entrada, uri)
        // Reads into a blank EntradaTransacao with null operation and id, so every asserted value,
        // the operation included, must have come from the URI.
        val lida = UriParser.le(uri.build(), EntradaTransacao(null, null))
        assertEquals("1050", lida.obtemValorTotal())
        assertEquals(3, lida.obtemNumeroParcelas())
        assertEquals(Financiamentos.PARCELADO_EMISSOR, lida.obtemTipoFinanciamento())
        assertEquals(data, lida.obtemDataPredatado())
        assertEquals(Operacoes.VENDA, lida.obtemOperacao())
    }

    @Test
    fun respostaIdaEVolta() {
        // fullReceipt carries %0A, an encoded newline, which the parser splits into the two lines
        // L1 and L2.
        val uri = Uri.parse("app://payment/output?operation=CANCELAMENTO&transactionResult=0&requiresConfirmation=true" +
                "&amount=990&transactionDateTime=20240131235959&fullReceipt=L1%0AL2")
        val saida = UriParser.le(uri, SaidaTransacao())
        assertEquals(Operacoes.CANCELAMENTO, saida.obtemOperacao())
        assertTrue(saida.obtemInformacaoConfirmacao())
        assertEquals(listOf("L1", "L2"), saida.obtemComprovanteCompleto())
        val volta = Uri.Builder()
        UriParser.escreve(saida, volta)
        // Every query parameter of the input URI must come back with the same decoded value when
        // the parsed response is written again; fullReceipt, for example, must rejoin L1 and L2
        // with a newline.
        for (nome in uri.queryParameterNames) assertEquals(uri.getQueryParameter(nome), volta.build().getQueryParameter(nome))
    }

    @Test
    fun semAplicativoDeErroSemEsperar() {
        // Called directly on the test thread, with no worker: with no payment app installed, the
        // call returns without waiting.
        val saida = transacao.realizaTransacao(EntradaTransacao(Operacoes.VENDA, "1").informaValorTotal("100"))
        assertEquals(-1, saida.obtemResultadoTransacao())
        assertEquals("Aplicação de pagamento não instalada", saida.obtemMensagemResultado())
        // With no payment app present, only the library's own package appears in the version map.
        assertEquals(listOf("br.com.talrezo.interfaceautomacao"), transacao.obtemVersoes().keys.toList())
    }

    @Test
    fun vendaConfirmadaEPendenciaResolvida() {
        // After instala, obtemVersoes also lists the payment app's package with the given version.
        AppPagamentoTeste.instala("3.1.0")
        assertEquals("3.1.0", transacao.obtemVersoes()["br.com.talrezo.pagamento"])
        // Amount 1050 on a debit card. Result 0 is asserted along with the card type echoed back
        // and the first line of the cardholder receipt.
        val venda = realiza(EntradaTransacao(Operacoes.VENDA, "1").informaValorTotal("1050").informaTipoCartao(Cartoes.CARTAO_DEBITO))
        assertEquals(0, venda.obtemResultadoTransacao())
        assertEquals(Cartoes.CARTAO_DEBITO, venda.obtemTipoCartao())
        assertEquals("VIA CLIENTE", venda.obtemComprovanteDiferenciadoPortador()[0])
        // Left unconfirmed, it comes back as pending with the next answer, and is resolved.
        val pendente = realiza(EntradaTransacao(Operacoes.ADMINISTRATIVA, "2"))
        assertTrue(pendente.existeTransacaoPendente())
        transacao.resolvePendencia(pendente.obtemDadosTransacaoPendente(), Confirmacoes().informaStatusTransacao(StatusTransacao.DESFEITO_MANUAL))
        // The undo is applied on the app's side, so the test waits until AppPagamentoTeste records
        // some status for the sale's obtemNsuHost value before asserting which status it is.
        AppPagamentoTeste.ate { AppPagamentoTeste.status(venda.obtemNsuHost()) != null }
        assertEquals("DESFEITO_MANUAL", AppPagamentoTeste.status(venda.obtemNsuHost()))

        val segunda = realiza(EntradaTransacao(Operacoes.VENDA, "3").informaValorTotal("5"))
        // Confirmed explicitly with the second sale's own confirmation identifier, unlike the
        // first sale, which was never confirmed.
        transacao.confirmaTransacao(Confirmacoes().informaStatusTransacao(StatusTransacao.CONFIRMADO_AUTOMATICO)
            .informaIdentificadorConfirmacaoTransacao(segunda.obtemIdentificadorConfirmacaoTransacao()))
        AppPagamentoTeste.ate { AppPagamentoTeste.status(segunda.obtemNsuHost()) == "CONFIRMADO_AUTOMATICO" }
        // After the explicit confirmation, the next administrative call reports no pending
        // transaction, in contrast with the unconfirmed first sale.
        assertFalse(realiza(EntradaTransacao(Operacoes.ADMINISTRATIVA, "4")).existeTransacaoPendente())
    }
}
