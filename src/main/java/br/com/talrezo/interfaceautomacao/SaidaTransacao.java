/*
 * Holds the payment application's answer, filled field by field by UriParser.le from the answer
 * URI's query parameters. Apart from the result and the installments, numbers stay as the received
 * text, and receipts are split into lines only when a getter asks for them. The
 * dadosTransacaoPendente field carries no annotation, so UriParser skips it; Transacao reads that
 * part of the same URI into its own object.
 */
package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriDateFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriEnumFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The payment application's answer to a transaction request, read from its response URI. Only
 * getters: the fields are filled from the URI. String getters replace null with "" (the total with
 * "0"), enum getters with the unknown value; dates and the payment mode may be null.
 */
@UriClass("output")
public class SaidaTransacao implements Serializable {
    private static final long serialVersionUID = 1;
    @UriEnumFieldName("operation")
    private Operacoes operacao;
    /**
     * Parsed with Integer.parseInt. It stays 0 when the parameter is absent, and erro sets it to
     * -1.
     */
    @UriPrimitiveFieldName("transactionResult")
    private int resultadoTransacao;
    /**
     * Null when absent; erro stores the message it is given.
     */
    @UriPrimitiveFieldName("resultMessage")
    private String mensagemResultado;
    /**
     * These booleans become true only when the text is "true" in any case; an absent parameter or
     * any other text leaves false.
     */
    @UriPrimitiveFieldName("requiresConfirmation")
    private boolean informacaoConfirmacao;
    /**
     * Shares its parameter name with Confirmacoes, so this text can be passed straight to
     * informaIdentificadorConfirmacaoTransacao.
     */
    @UriPrimitiveFieldName("confirmationTransactionId")
    private String identificadorConfirmacaoTransacao;
    /**
     * When true, Transacao also fills dadosTransacaoPendente from the same answer.
     */
    @UriPrimitiveFieldName("hasPendingTransaction")
    private boolean existeTransacaoPendente;
    /**
     * Amounts are kept as the received text, with no numeric parsing or rounding.
     */
    @UriPrimitiveFieldName("amount")
    private String valorTotal;
    @UriPrimitiveFieldName("change")
    private String valorTroco;
    @UriPrimitiveFieldName("discountAmount")
    private String valorDesconto;
    @UriPrimitiveFieldName("dueAmount")
    private String valorDevido;
    @UriPrimitiveFieldName("voucherBalance")
    private String saldoVoucher;
    @UriPrimitiveFieldName("currencyCode")
    private String codigoMoeda;
    @UriPrimitiveFieldName("fiscalDocument")
    private String documentoFiscal;
    @UriPrimitiveFieldName("hostNsu")
    private String nsuHost;
    @UriPrimitiveFieldName("localNsu")
    private String nsuLocal;
    @UriPrimitiveFieldName("authorizationCode")
    private String codigoAutorizacao;
    /**
     * Parsed from 14 digits, year to second, in the device's default time zone; any other text
     * makes UriParser throw.
     */
    @UriDateFieldName("transactionDateTime")
    private Date dataHoraTransacao;
    /**
     * Enum fields take the constant name, and text that names no constant makes the whole read
     * throw IllegalArgumentException.
     */
    @UriEnumFieldName("cardType")
    private Cartoes tipoCartao;
    @UriEnumFieldName("paymentMode")
    private ModalidadesPagamento modalidadePagamento;
    @UriEnumFieldName("finType")
    private Financiamentos tipoFinanciamento;
    /**
     * Stays 0 when absent; non-numeric text throws NumberFormatException during the read.
     */
    @UriPrimitiveFieldName("installments")
    private int numeroParcelas;
    @UriDateFieldName("predatedDate")
    private Date dataPredatado;
    /**
     * This is the answer's provider; the pending transaction's provider is read separately into
     * TransacaoPendenteDados under pendingProviderName.
     */
    @UriPrimitiveFieldName("providerName")
    private String nomeProvedor;
    @UriPrimitiveFieldName("providerResponseCode")
    private String codigoRespostaProvedor;
    @UriPrimitiveFieldName("merchantId")
    private String identificadorEstabelecimento;
    @UriPrimitiveFieldName("posId")
    private String identificadorPontoCaptura;
    @UriPrimitiveFieldName("transactionId")
    private String identificadorTransacaoAutomacao;
    @UriPrimitiveFieldName("cardEntryMode")
    private String modoEntradaCartao;
    @UriPrimitiveFieldName("cardholderVerificationMode")
    private String modoVerificacaoSenha;
    @UriPrimitiveFieldName("cardName")
    private String nomeCartao;
    @UriPrimitiveFieldName("defaultCardName")
    private String nomeCartaoPadrao;
    @UriPrimitiveFieldName("cardholderName")
    private String nomePortadorCartao;
    /**
     * Stored and returned as received; this class does no masking of its own.
     */
    @UriPrimitiveFieldName("maskedPan")
    private String panMascarado;
    /**
     * Receipts travel as one text whose lines are separated by "\n".
     */
    @UriPrimitiveFieldName("fullReceipt")
    private String comprovanteCompleto;
    /**
     * Same line format as comprovanteCompleto.
     */
    @UriPrimitiveFieldName("merchantReceipt")
    private String comprovanteDiferenciadoLoja;
    @UriPrimitiveFieldName("cardholderReceipt")
    private String comprovanteDiferenciadoPortador;
    @UriPrimitiveFieldName("graphicReceiptExists")
    private boolean comprovanteGraficoDisponivel;
    /**
     * The graphic receipts are kept as one text each and are never split into lines, unlike the
     * three receipts above.
     */
    @UriPrimitiveFieldName("merchantGraphicReceipt")
    private String comprovanteGraficoLojista;
    @UriPrimitiveFieldName("cardholderGraphicReceipt")
    private String comprovanteGraficoPortador;
    /**
     * Set by Transacao from the same answer when it reports a pending transaction.
     */
    TransacaoPendenteDados dadosTransacaoPendente;

    /**
     * A missing operation reads as OPERACAO_DESCONHECIDA. The other enum getters work the same
     * way, except obtemModalidadePagamento.
     */
    public Operacoes obtemOperacao() {
        Operacoes operacao = this.operacao;
        return operacao == null ? Operacoes.OPERACAO_DESCONHECIDA : operacao;
    }

    /**
     * Raw number with no default: 0 when the answer omitted it, -1 for an answer built by erro.
     */
    public int obtemResultadoTransacao() {
        return this.resultadoTransacao;
    }

    public String obtemMensagemResultado() {
        String mensagemResultado = this.mensagemResultado;
        // The string getters replace only null, so a parameter that is present but empty comes
        // back as "".
        return mensagemResultado == null ? "" : mensagemResultado;
    }

    public boolean obtemInformacaoConfirmacao() {
        return this.informacaoConfirmacao;
    }

    public String obtemIdentificadorConfirmacaoTransacao() {
        String identificadorConfirmacaoTransacao = this.identificadorConfirmacaoTransacao;
        return identificadorConfirmacaoTransacao == null ? "" : identificadorConfirmacaoTransacao;
    }

    public boolean existeTransacaoPendente() {
        return this.existeTransacaoPendente;
    }

    public String obtemValorTotal() {
        String valorTotal = this.valorTotal;
        // Unlike the other string getters, an empty total also becomes "0": null gives "0", ""
        // gives "0", and "1050" stays "1050".
        return (valorTotal == null || valorTotal.isEmpty()) ? "0" : valorTotal;
    }

    public String obtemValorTroco() {
        String valorTroco = this.valorTroco;
        return valorTroco == null ? "" : valorTroco;
    }

    public String obtemValorDesconto() {
        String valorDesconto = this.valorDesconto;
        return valorDesconto == null ? "" : valorDesconto;
    }

    public String obtemValorDevido() {
        String valorDevido = this.valorDevido;
        return valorDevido == null ? "" : valorDevido;
    }

    public String obtemSaldoVoucher() {
        String saldoVoucher = this.saldoVoucher;
        return saldoVoucher == null ? "" : saldoVoucher;
    }

    public String obtemCodigoMoeda() {
        String codigoMoeda = this.codigoMoeda;
        return codigoMoeda == null ? "" : codigoMoeda;
    }

    public String obtemDocumentoFiscal() {
        String documentoFiscal = this.documentoFiscal;
        return documentoFiscal == null ? "" : documentoFiscal;
    }

    public String obtemNsuHost() {
        String nsuHost = this.nsuHost;
        return nsuHost == null ? "" : nsuHost;
    }

    public String obtemNsuLocal() {
        String nsuLocal = this.nsuLocal;
        return nsuLocal == null ? "" : nsuLocal;
    }

    public String obtemCodigoAutorizacao() {
        String codigoAutorizacao = this.codigoAutorizacao;
        return codigoAutorizacao == null ? "" : codigoAutorizacao;
    }

    /**
     * Returns the stored Date itself, so changes the caller makes to it show in this object.
     */
    public Date obtemDataHoraTransacao() {
        return this.dataHoraTransacao;
    }

    /**
     * For example, cardType=CARTAO_DEBITO gives CARTAO_DEBITO, and an answer without cardType
     * gives CARTAO_DESCONHECIDO.
     */
    public Cartoes obtemTipoCartao() {
        Cartoes tipoCartao = this.tipoCartao;
        return tipoCartao == null ? Cartoes.CARTAO_DESCONHECIDO : tipoCartao;
    }

    /**
     * No default: returns null when the answer had no paymentMode.
     */
    public ModalidadesPagamento obtemModalidadePagamento() {
        return this.modalidadePagamento;
    }

    public Financiamentos obtemTipoFinanciamento() {
        Financiamentos tipoFinanciamento = this.tipoFinanciamento;
        return tipoFinanciamento == null ? Financiamentos.FINANCIAMENTO_NAO_DEFINIDO : tipoFinanciamento;
    }

    /**
     * Raw value with no default: 0 when installments was absent.
     */
    public int obtemNumeroParcelas() {
        return this.numeroParcelas;
    }

    public Date obtemDataPredatado() {
        return this.dataPredatado;
    }

    public String obtemNomeProvedor() {
        String nomeProvedor = this.nomeProvedor;
        return nomeProvedor == null ? "" : nomeProvedor;
    }

    public String obtemCodigoRespostaProvedor() {
        String codigoRespostaProvedor = this.codigoRespostaProvedor;
        return codigoRespostaProvedor == null ? "" : codigoRespostaProvedor;
    }

    public String obtemIdentificadorEstabelecimento() {
        String identificadorEstabelecimento = this.identificadorEstabelecimento;
        return identificadorEstabelecimento == null ? "" : identificadorEstabelecimento;
    }

    public String obtemIdentificadorPontoCaptura() {
        String identificadorPontoCaptura = this.identificadorPontoCaptura;
        return identificadorPontoCaptura == null ? "" : identificadorPontoCaptura;
    }

    public String obtemIdentificadorTransacaoAutomacao() {
        String identificadorTransacaoAutomacao = this.identificadorTransacaoAutomacao;
        return identificadorTransacaoAutomacao == null ? "" : identificadorTransacaoAutomacao;
    }

    public String obtemModoEntradaCartao() {
        String modoEntradaCartao = this.modoEntradaCartao;
        return modoEntradaCartao == null ? "" : modoEntradaCartao;
    }

    public String obtemModoVerificacaoSenha() {
        String modoVerificacaoSenha = this.modoVerificacaoSenha;
        return modoVerificacaoSenha == null ? "" : modoVerificacaoSenha;
    }

    public String obtemNomeCartao() {
        String nomeCartao = this.nomeCartao;
        return nomeCartao == null ? "" : nomeCartao;
    }

    public String obtemNomeCartaoPadrao() {
        String nomeCartaoPadrao = this.nomeCartaoPadrao;
        return nomeCartaoPadrao == null ? "" : nomeCartaoPadrao;
    }

    public String obtemNomePortadorCartao() {
        String nomePortadorCartao = this.nomePortadorCartao;
        return nomePortadorCartao == null ? "" : nomePortadorCartao;
    }

    public String obtemPanMascarado() {
        String panMascarado = this.panMascarado;
        return panMascarado == null ? "" : panMascarado;
    }

    /**
     * Each call splits the text again and returns a new list; linhas sets the split rules.
     */
    public List<String> obtemComprovanteCompleto() {
        return linhas(this.comprovanteCompleto);
    }

    public List<String> obtemComprovanteDiferenciadoLoja() {
        return linhas(this.comprovanteDiferenciadoLoja);
    }

    public List<String> obtemComprovanteDiferenciadoPortador() {
        return linhas(this.comprovanteDiferenciadoPortador);
    }

    public boolean comprovanteGraficoDisponivel() {
        // Only reports the flag; it does not check that the graphic receipt texts are non-empty.
        return this.comprovanteGraficoDisponivel;
    }

    public String obtemComprovanteGraficoLojista() {
        String comprovanteGraficoLojista = this.comprovanteGraficoLojista;
        return comprovanteGraficoLojista == null ? "" : comprovanteGraficoLojista;
    }

    public String obtemComprovanteGraficoPortador() {
        String comprovanteGraficoPortador = this.comprovanteGraficoPortador;
        return comprovanteGraficoPortador == null ? "" : comprovanteGraficoPortador;
    }

    /**
     * Null unless existeTransacaoPendente.
     */
    public TransacaoPendenteDados obtemDadosTransacaoPendente() {
        return this.dadosTransacaoPendente;
    }

    /**
     * The answer given when no payment application takes the request.
     */
    static SaidaTransacao erro(String mensagem) {
        // Only the result and the message are set, so everything else reads as its empty default:
        // operation OPERACAO_DESCONHECIDA, total "0" and empty receipt lists.
        SaidaTransacao saida = new SaidaTransacao();
        saida.resultadoTransacao = -1;
        saida.mensagemResultado = mensagem;
        return saida;
    }

    private static List<String> linhas(String texto) {
        // Splits on "\n" only, and String.split drops trailing empty strings, so "A\nB\n" gives
        // [A, B] while "\nA" gives ["", A]. The split result is a fixed-size list on which add or
        // remove throws UnsupportedOperationException, whereas the empty case is a new ArrayList.
        return (texto == null || texto.isEmpty()) ? new ArrayList<String>() : Arrays.asList(texto.split("\n"));
    }
}
