/*
 * Holds the input of one automation transaction as a mutable bean. Each field carries a Uri
 * annotation giving its external key, and all of them sit under the class-level name "input". The
 * constructor fixes only the operation and the transaction id. Every other field starts at its
 * declared default and is filled through informa* setters, most of which return this so calls can
 * be chained. The obtem* getters mostly replace null with a fallback: an empty string for free
 * text, "0" for amounts and a sentinel constant for enums. A few getters return the raw field
 * instead.
 */
package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriDateFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriEnumFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.Serializable;
import java.util.Date;

/**
 * The per-field annotations below split the keys by kind: enum fields, primitive fields (the
 * Strings and the int installment count) and Date fields.
 */
@UriClass("input")
public class EntradaTransacao implements Serializable {
    /**
     * Fixed at 1, so Java serialization keeps treating saved instances as compatible after the
     * field list changes.
     */
    private static final long serialVersionUID = 1;
    /**
     * Starts as card payment, and obtemModalidadePagamento also returns PAGAMENTO_CARTAO if the
     * field is later set to null.
     */
    @UriEnumFieldName("paymentMode")
    private ModalidadesPagamento modalidadePagamento = ModalidadesPagamento.PAGAMENTO_CARTAO;
    /**
     * Has no field default; the constructor sets it, and obtemOperacao maps a null value to
     * OPERACAO_DESCONHECIDA.
     */
    @UriEnumFieldName("operation")
    private Operacoes operacao;
    /**
     * Starts at "986", and obtemCodigoMoeda returns "986" again if the field is later set to null
     * or "", so the currency never reads back blank.
     */
    @UriPrimitiveFieldName("currencyCode")
    private String codigoMoeda = "986";
    /**
     * Both fees and the amount are stored as the given text, with no parsing or validation here;
     * their getters report "0" for null or empty.
     */
    @UriPrimitiveFieldName("boardingTax")
    private String taxaEmbarque = null;
    @UriPrimitiveFieldName("serviceTax")
    private String taxaServico = null;
    @UriPrimitiveFieldName("amount")
    private String valorTotal = null;
    /**
     * Marked deprecated and, unlike its neighbours, carries no Uri annotation; the provider key is
     * on the String field nomeProvedor.
     */
    @Deprecated
    private Provedores provedor = Provedores.PROVEDOR_DESCONHECIDO;
    @UriPrimitiveFieldName("provider")
    private String nomeProvedor = null;
    @UriEnumFieldName("cardType")
    private Cartoes tipoCartao = Cartoes.CARTAO_DESCONHECIDO;
    @UriEnumFieldName("finType")
    private Financiamentos tipoFinanciamento = Financiamentos.FINANCIAMENTO_NAO_DEFINIDO;
    /**
     * Stays 0 until informaNumeroParcelas runs. Any int is stored as given, negatives included.
     */
    @UriPrimitiveFieldName("installments")
    private int numeroParcelas = 0;
    /**
     * The Date fields stay null unless set, and their getters pass null through without
     * substituting a value.
     */
    @UriDateFieldName("predatedDate")
    private Date dataPredatado = null;
    @UriPrimitiveFieldName("posId")
    private String identificadorPontoCaptura = null;
    /**
     * Set only by the constructor from idTransacao; no setter in the class changes it afterwards.
     */
    @UriPrimitiveFieldName("transactionId")
    private String identificadorTransacaoAutomacao = null;
    @UriPrimitiveFieldName("originalAuthorizationCode")
    private String codigoAutorizacaoOriginal = null;
    @UriPrimitiveFieldName("fiscalDocument")
    private String documentoFiscal = null;
    @UriPrimitiveFieldName("taxId")
    private String estabelecimentoCNPJouCPF = null;
    @UriPrimitiveFieldName("billNumber")
    private String numeroFatura = null;
    @UriPrimitiveFieldName("phoneNumber")
    private String numeroTelefone = null;
    /**
     * These four free-form slots are handled identically: a null value reads back as "".
     */
    @UriPrimitiveFieldName("additionalPosData1")
    private String dadosAdicionaisAutomacao1 = null;
    @UriPrimitiveFieldName("additionalPosData2")
    private String dadosAdicionaisAutomacao2 = null;
    @UriPrimitiveFieldName("additionalPosData3")
    private String dadosAdicionaisAutomacao3 = null;
    @UriPrimitiveFieldName("additionalPosData4")
    private String dadosAdicionaisAutomacao4 = null;
    @UriPrimitiveFieldName("originalTransactionNsu")
    private String nsuTransacaoOriginal = null;
    @UriDateFieldName("originalTransactionDateTime")
    private Date dataHoraTransacaoOriginal = null;

    /**
     * Neither argument is checked. A null operation reads back as OPERACAO_DESCONHECIDA and a null
     * id as "". Example: new EntradaTransacao(op,
     * "123").informaValorTotal("1500").informaNumeroParcelas(3) gives obtemValorTotal() "1500",
     * obtemNumeroParcelas() 3 and obtemTaxaServico() "0".
     */
    public EntradaTransacao(Operacoes operacao, String idTransacao) {
        this.operacao = operacao;
        this.identificadorTransacaoAutomacao = idTransacao;
    }

    public String obtemIdTransacaoAutomacao() {
        // The field is read once into a local, then null is replaced with "" so callers can
        // concatenate or compare without a null check.
        String identificadorTransacaoAutomacao = this.identificadorTransacaoAutomacao;
        return identificadorTransacaoAutomacao == null ? "" : identificadorTransacaoAutomacao;
    }

    public String obtemCodigoAutorizacaoOriginal() {
        String codigoAutorizacaoOriginal = this.codigoAutorizacaoOriginal;
        return codigoAutorizacaoOriginal == null ? "" : codigoAutorizacaoOriginal;
    }

    public EntradaTransacao informaCodigoAutorizacaoOriginal(String codigoAutorizacao) {
        this.codigoAutorizacaoOriginal = codigoAutorizacao;
        return this;
    }

    public Operacoes obtemOperacao() {
        Operacoes operacao = this.operacao;
        // Applies the enum fallback, so callers always receive a constant even when the
        // constructor was given null.
        return operacao == null ? Operacoes.OPERACAO_DESCONHECIDA : operacao;
    }

    public int obtemNumeroParcelas() {
        return this.numeroParcelas;
    }

    public EntradaTransacao informaNumeroParcelas(int numeroParcelas) {
        this.numeroParcelas = numeroParcelas;
        return this;
    }

    public Date obtemDataPredatado() {
        return this.dataPredatado;
    }

    public EntradaTransacao informaDataPredatado(Date dataPredatado) {
        this.dataPredatado = dataPredatado;
        return this;
    }

    /**
     * Returns the raw field, so an unset capture-point id comes back as null rather than "".
     */
    public String obtemIdentificadorPontoCaptura() {
        return this.identificadorPontoCaptura;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a chain of informa*
     * calls.
     */
    public void informaIdentificadorPontoCaptura(String identificadorPontoCaptura) {
        this.identificadorPontoCaptura = identificadorPontoCaptura;
    }

    public String obtemNsuTransacaoOriginal() {
        String nsuTransacaoOriginal = this.nsuTransacaoOriginal;
        return nsuTransacaoOriginal == null ? "" : nsuTransacaoOriginal;
    }

    public EntradaTransacao informaNsuTransacaoOriginal(String nsuTransacaoOriginal) {
        this.nsuTransacaoOriginal = nsuTransacaoOriginal;
        return this;
    }

    public Date obtemDataHoraTransacaoOriginal() {
        return this.dataHoraTransacaoOriginal;
    }

    public EntradaTransacao informaDataHoraTransacaoOriginal(Date dataHoraTransacaoOriginal) {
        this.dataHoraTransacaoOriginal = dataHoraTransacaoOriginal;
        return this;
    }

    public Cartoes obtemTipoCartao() {
        Cartoes tipoCartao = this.tipoCartao;
        return tipoCartao == null ? Cartoes.CARTAO_DESCONHECIDO : tipoCartao;
    }

    public EntradaTransacao informaTipoCartao(Cartoes tipoCartao) {
        this.tipoCartao = tipoCartao;
        return this;
    }

    public Financiamentos obtemTipoFinanciamento() {
        Financiamentos tipoFinanciamento = this.tipoFinanciamento;
        return tipoFinanciamento == null ? Financiamentos.FINANCIAMENTO_NAO_DEFINIDO : tipoFinanciamento;
    }

    public EntradaTransacao informaTipoFinanciamento(Financiamentos tipoFinanciamento) {
        this.tipoFinanciamento = tipoFinanciamento;
        return this;
    }

    public String obtemDocumentoFiscal() {
        String documentoFiscal = this.documentoFiscal;
        return documentoFiscal == null ? "" : documentoFiscal;
    }

    public EntradaTransacao informaDocumentoFiscal(String documentoFiscal) {
        this.documentoFiscal = documentoFiscal;
        return this;
    }

    /**
     * Null or "" becomes "0"; any other text, even blanks or non-digits, is returned unchanged.
     * Example: unset gives "0", "" gives "0" and "1500" gives "1500".
     */
    public String obtemValorTotal() {
        String valorTotal = this.valorTotal;
        return (valorTotal == null || valorTotal.isEmpty()) ? "0" : this.valorTotal;
    }

    public EntradaTransacao informaValorTotal(String valorTotal) {
        this.valorTotal = valorTotal;
        return this;
    }

    public String obtemCodigoMoeda() {
        String codigoMoeda = this.codigoMoeda;
        return (codigoMoeda == null || codigoMoeda.isEmpty()) ? "986" : this.codigoMoeda;
    }

    public EntradaTransacao informaCodigoMoeda(String codigoMoeda) {
        this.codigoMoeda = codigoMoeda;
        return this;
    }

    /**
     * Falls back to PROVEDOR_DESCONHECIDO on null, the same value as the field default.
     */
    @Deprecated
    public Provedores obtemProvedor() {
        Provedores provedor = this.provedor;
        return provedor == null ? Provedores.PROVEDOR_DESCONHECIDO : provedor;
    }

    @Deprecated
    public EntradaTransacao informaProvedor(Provedores provedor) {
        this.provedor = provedor;
        return this;
    }

    /**
     * Returns the raw field, so an unset provider name reads back as null, not "" as most String
     * getters here do.
     */
    public String obtemNomeProvedor() {
        return this.nomeProvedor;
    }

    public EntradaTransacao informaNomeProvedor(String nomeProvedor) {
        this.nomeProvedor = nomeProvedor;
        return this;
    }

    public String obtemDadosAdicionaisAutomacao1() {
        String dadosAdicionaisAutomacao1 = this.dadosAdicionaisAutomacao1;
        return dadosAdicionaisAutomacao1 == null ? "" : dadosAdicionaisAutomacao1;
    }

    public EntradaTransacao informaDadosAdicionaisAutomacao1(String dadosAdicionaisAutomacao1) {
        this.dadosAdicionaisAutomacao1 = dadosAdicionaisAutomacao1;
        return this;
    }

    public String obtemDadosAdicionaisAutomacao2() {
        String dadosAdicionaisAutomacao2 = this.dadosAdicionaisAutomacao2;
        return dadosAdicionaisAutomacao2 == null ? "" : dadosAdicionaisAutomacao2;
    }

    public EntradaTransacao informaDadosAdicionaisAutomacao2(String dadosAdicionaisAutomacao2) {
        this.dadosAdicionaisAutomacao2 = dadosAdicionaisAutomacao2;
        return this;
    }

    public String obtemDadosAdicionaisAutomacao3() {
        String dadosAdicionaisAutomacao3 = this.dadosAdicionaisAutomacao3;
        return dadosAdicionaisAutomacao3 == null ? "" : dadosAdicionaisAutomacao3;
    }

    public EntradaTransacao informaDadosAdicionaisAutomacao3(String dadosAdicionaisAutomacao3) {
        this.dadosAdicionaisAutomacao3 = dadosAdicionaisAutomacao3;
        return this;
    }

    public String obtemDadosAdicionaisAutomacao4() {
        String dadosAdicionaisAutomacao4 = this.dadosAdicionaisAutomacao4;
        return dadosAdicionaisAutomacao4 == null ? "" : dadosAdicionaisAutomacao4;
    }

    public EntradaTransacao informaDadosAdicionaisAutomacao4(String dadosAdicionaisAutomacao4) {
        this.dadosAdicionaisAutomacao4 = dadosAdicionaisAutomacao4;
        return this;
    }

    /**
     * Follows the same rule as obtemValorTotal: null or "" reads back as "0".
     */
    public String obtemTaxaEmbarque() {
        String taxaEmbarque = this.taxaEmbarque;
        return (taxaEmbarque == null || taxaEmbarque.isEmpty()) ? "0" : this.taxaEmbarque;
    }

    public EntradaTransacao informaTaxaEmbarque(String taxaEmbarque) {
        this.taxaEmbarque = taxaEmbarque;
        return this;
    }

    public String obtemTaxaServico() {
        String taxaServico = this.taxaServico;
        return (taxaServico == null || taxaServico.isEmpty()) ? "0" : this.taxaServico;
    }

    public EntradaTransacao informaTaxaServico(String taxaServico) {
        this.taxaServico = taxaServico;
        return this;
    }

    public String obtemNumeroTelefone() {
        String numeroTelefone = this.numeroTelefone;
        return numeroTelefone == null ? "" : numeroTelefone;
    }

    public EntradaTransacao informaNumeroTelefone(String numeroTelefone) {
        this.numeroTelefone = numeroTelefone;
        return this;
    }

    public ModalidadesPagamento obtemModalidadePagamento() {
        ModalidadesPagamento modalidadePagamento = this.modalidadePagamento;
        return modalidadePagamento == null ? ModalidadesPagamento.PAGAMENTO_CARTAO : modalidadePagamento;
    }

    public EntradaTransacao informaModalidadePagamento(ModalidadesPagamento modalidadePagamento) {
        this.modalidadePagamento = modalidadePagamento;
        return this;
    }

    /**
     * Returns "" for null. The stored text is not checked for format or length.
     */
    public String obtemEstabelecimentoCNPJouCPF() {
        String estabelecimentoCNPJouCPF = this.estabelecimentoCNPJouCPF;
        return estabelecimentoCNPJouCPF == null ? "" : estabelecimentoCNPJouCPF;
    }

    public EntradaTransacao informaEstabelecimentoCNPJouCPF(String estabelecimentoCNPJouCPF) {
        this.estabelecimentoCNPJouCPF = estabelecimentoCNPJouCPF;
        return this;
    }

    public String obtemNumeroFatura() {
        String numeroFatura = this.numeroFatura;
        return numeroFatura == null ? "" : numeroFatura;
    }

    public EntradaTransacao informaNumeroFatura(String numeroFatura) {
        this.numeroFatura = numeroFatura;
        return this;
    }
}
