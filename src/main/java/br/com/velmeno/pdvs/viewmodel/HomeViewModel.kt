/*
 * Runs a card sale, a cancellation or an administrative operation through the payment automation
 * interface and shows the outcome to the UI through LiveData. efetuarTransacao rebuilds the
 * automation data from the flags loaded by setData and builds the request. On an IO coroutine it
 * then runs the operation, posts a dialog and waits on a rendezvous channel for the answer from
 * setConfirmacaoManual. After that it confirms, undoes or resolves the pending transaction,
 * renders the customer and merchant receipts to bitmaps for printing, and posts the result and an
 * end-of-transaction code. Call setData before a transaction, and setSaleValue or preDatado before
 * a sale that needs them.
 */
package br.com.velmeno.pdvs.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velmeno.pdvs.ConfigDadosImpl
import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.model.BasicData
import br.com.velmeno.pdvs.model.DadosVenda
import br.com.velmeno.pdvs.model.Transaction
import br.com.velmeno.pdvs.model.TransactionIntention
import br.com.talrezo.interfaceautomacao.Cartoes
import br.com.talrezo.interfaceautomacao.DadosAutomacao
import br.com.talrezo.interfaceautomacao.EntradaTransacao
import br.com.talrezo.interfaceautomacao.Financiamentos
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.Personalizacao
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.StatusTransacao
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Handles one transaction at a time: the request, the result and the customer receipt sit in
 * fields that each run overwrites.
 */
class HomeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val confDados: ConfigDadosImpl
) : BaseViewModel() {

    /**
     * Total sent with every VENDA request, kept as the caller's string; a null from setSaleValue
     * becomes an empty string.
     */
    private var valueSale = ""

    fun setSaleValue(value: String?) {
        valueSale = value ?: ""
    }

    /**
     * Text parsed as dd/MM/yyyy in the default locale, only when a sale's financing is PRE_DATADO.
     */
    var preDatado: String? = null

    private var mDadosAutomacao: DadosAutomacao? = null
    private var entradaTransacao: EntradaTransacao? = null
    private var mSaidaTransacao: SaidaTransacao? = null
    private lateinit var transaction: TransactionIntention
    /**
     * Last manual answer; true confirms and false undoes, but only when mConfManual is on and the
     * result asks for confirmation.
     */
    private var confirmacaoManual = false
    /**
     * Copied from switchConfManual by setData; until then it is false, so every result 0 is
     * confirmed automatically.
     */
    private  var mConfManual = false

    var imprimirViaCli = false

    private val _saidaTransacao = MutableLiveData<SaidaTransacao?>()
    val saidaTransacao: LiveData<SaidaTransacao?> = _saidaTransacao

    /**
     * Reset to false when each transaction starts; any other value when the coroutine ends skips
     * the receipts and moves the end code off 0.
     */
    private val _confirmacaoDesfazimento = MutableLiveData<Boolean?>()
    val confirmacaoDesfazimento: LiveData<Boolean?> = _confirmacaoDesfazimento

    /**
     * Customer receipt bitmap, cleared at the start of each run, filled by viaPortador and printed
     * on demand by imprimeViaCliente.
     */
    private var viaCliente: Bitmap? = null

    fun efetuarTransacao(
        operacao: Operacoes,
        dados: DadosVenda? = null,
        codAutorizacao: String? = null,
        dataTransacao: Date? = null,
        valorTransacao: String? = null
    ): Boolean {
        // Cleared before the run so an undo choice from an earlier transaction cannot suppress
        // this one's receipts.
        _confirmacaoDesfazimento.value = false
        // Rebuilds mDadosAutomacao from the current capability map, so changes from setData reach
        // the next transaction.
        recriaObjetosTransacao(context)
        preparaEntradaTransacao(operacao, dados, codAutorizacao, dataTransacao, valorTransacao)

        // The payment call blocks, so it runs on IO, and every LiveData update inside uses
        // postValue rather than value.
        viewModelScope.launch(Dispatchers.IO) {
            // This local shadows the lateinit field; all confirm calls in this run go through it.
            val transaction = Transaction(context, mDadosAutomacao!!)
            viaCliente = null

            val transacao = transaction.makeTransaction(entradaTransacao!!)
            val mensagem = transacao.obtemMensagemResultado()
            val resultado = transacao.obtemResultadoTransacao()
            // Result 0 with confirmation requested and manual mode on gives DoneManualConfirm, and
            // any other 0 gives Done; a failure gives ManualConfirm if a transaction is pending,
            // else Error. Example: result 0, confirmation requested, mConfManual false gives Done
            // and then CONFIRMADO_AUTOMATICO.
            val tipoDialog = when (resultado) {
                0 -> if (transacao.obtemInformacaoConfirmacao() && mConfManual) DoneManualConfirm else Done
                else -> if (transacao.existeTransacaoPendente()) ManualConfirm else Error
            }

            dialog.postValue(tipoDialog to mensagem)

            // Aguarda a decisão do usuário enviada por setConfirmacaoManual
            // Suspends until setConfirmacaoManual sends the user's answer. Every dialog, the
            // administrative one included, sends one, so each run takes its own.
            confirmacaoManual = channel.receive()

            // Manual confirmation is checked first, then the pending transaction, then automatic
            // confirmation; a failed result with nothing pending sends no confirmation at all.
            if (resultado == 0 && mConfManual && transacao.obtemInformacaoConfirmacao()) {
                val status: StatusTransacao = if (confirmacaoManual) {
                    StatusTransacao.CONFIRMADO_MANUAL
                } else {
                    StatusTransacao.DESFEITO_MANUAL
                }

                val requestId = transacao.obtemIdentificadorConfirmacaoTransacao()
                transaction.confirm(status, requestId)

            } else if (transacao.existeTransacaoPendente()) {
                // Relies on pending data being present whenever existeTransacaoPendente is true.
                val pendingData = transacao.obtemDadosTransacaoPendente()!!
                transaction.confirmPendingTransaction(pendingData)
            } else if (resultado == 0) {

                val status: StatusTransacao = StatusTransacao.CONFIRMADO_AUTOMATICO
                val requestId = transacao.obtemIdentificadorConfirmacaoTransacao()
                transaction.confirm(status, requestId)
            }

            // The request is dropped so the next run builds its own, while the output stays in
            // mSaidaTransacao because viaPortador and imprimeViaEstabelecimento read it.
            entradaTransacao = null
            mSaidaTransacao = transacao

            _exibirDialogVia.postValue(false)

            // viaPortador runs first so viaCliente is set before imprimeViaEstabelecimento, which
            // then leaves the customer copy as the posted receipt preview.
            if (resultado == 0 && _confirmacaoDesfazimento.value == false) {
                viaPortador()
                if (viaCliente != null) {
                    _receipt.postValue(viaCliente)
                }
                imprimeViaEstabelecimento()
                if (viaCliente != null) {
                    preparaAlertViaCliente()
                }
            }

            // Result and navigation code are posted last, after confirmation and printing have
            // finished.
            getSaidaTransacao(transacao)
            configNavegacaoFimTransacao(operacao)
            efetuarTransacaoOk = true
        }
        // Set on the calling thread right after launch, so the customer-copy prompt is hidden
        // while the operation runs.
        _exibirDialogVia.value = false
        return efetuarTransacaoOk
    }



    // Confirma, desfaz ou resolve a pendência da última transação registrada
    private suspend fun verificaConfirmacaoDeVenda() {
        // Unlike efetuarTransacao, the pending check comes first here, so a pending transaction is
        // resolved even when the result is 0 and manual confirmation is on; the else branch needs
        // mSaidaTransacao to be non-null.
        if (mSaidaTransacao != null && mSaidaTransacao!!.existeTransacaoPendente()) {
            val pendingData = mSaidaTransacao!!.obtemDadosTransacaoPendente()!!
            transaction.confirmPendingTransaction(pendingData)
        } else {
            if (mSaidaTransacao!!.obtemResultadoTransacao() == 0 && mConfManual && mSaidaTransacao!!.obtemInformacaoConfirmacao()) {
                val status = when (confirmacaoManual) {
                    true -> StatusTransacao.CONFIRMADO_MANUAL
                    false -> StatusTransacao.DESFEITO_MANUAL
                }
                transaction.confirm(status, mSaidaTransacao!!.obtemIdentificadorConfirmacaoTransacao())
            } else if (mSaidaTransacao!!.obtemResultadoTransacao() == 0) {
                val status = StatusTransacao.CONFIRMADO_AUTOMATICO
                transaction.confirm(status, mSaidaTransacao!!.obtemIdentificadorConfirmacaoTransacao())
            }
        }
    }

    /**
     * End codes: 0 when the operation is neither cancellation nor administrative and the undo flag
     * is false; 1 for a cancellation whose result is not -2491; 2 for administrative; null
     * otherwise. Example: a VENDA after an undo choice posts null, and a cancellation with -2491
     * posts null too.
     */
    private fun configNavegacaoFimTransacao(operacao: Operacoes) {
        Log.d("msg", "set fim trans:")
        // A null undo flag also counts here, because only an exact false leads to code 0.
        if (operacao == Operacoes.CANCELAMENTO || operacao == Operacoes.ADMINISTRATIVA || (_confirmacaoDesfazimento.value != false)) {
            if (operacao == Operacoes.CANCELAMENTO && mSaidaTransacao!!.obtemResultadoTransacao() != -2491) {
                setFimDaTransacao(1)
            } else if (operacao == Operacoes.ADMINISTRATIVA) {
                setFimDaTransacao(2)
            } else if (operacao == Operacoes.ADMINISTRATIVA) {
                setFimDaTransacao(3)
            } else setFimDaTransacao(null)
        } else setFimDaTransacao(0)
    }

    private fun preparaEntradaTransacao(
        operacao: Operacoes,
        dados: DadosVenda?,
        codAutorizacao: String?,
        dataTransacao: Date?,
        valorTransacao: String?
    ) {
        // Each request gets a fresh random UUID as its identifier.
        entradaTransacao = EntradaTransacao(operacao, UUID.randomUUID().toString()).apply {
            when (operacao) {
                Operacoes.VENDA -> {
                    informaDocumentoFiscal("1000")
                    informaValorTotal(valueSale)
                    // The provider name is sent only when it differs from that prompt text, the
                    // card type only when known, and the financing only when defined; instalments
                    // go only with the two PARCELADO types.
                    if (dados?.provedor != "Selecione o provedor") {
                        informaNomeProvedor(dados!!.provedor)
                    }
                    if (dados.cartao != Cartoes.CARTAO_DESCONHECIDO) {
                        informaTipoCartao(dados.cartao)
                    }
                    informaModalidadePagamento(dados.modalidadePgto)
                    if (dados.financiamento != Financiamentos.FINANCIAMENTO_NAO_DEFINIDO) {
                        informaTipoFinanciamento(dados.financiamento)
                        if (dados.financiamento == Financiamentos.PARCELADO_EMISSOR || dados.financiamento == Financiamentos.PARCELADO_ESTABELECIMENTO) {
                            informaNumeroParcelas(dados.parcelas)
                        } else if (dados.financiamento == Financiamentos.PRE_DATADO) {
                            // PRE_DATADO needs preDatado set as dd/MM/yyyy. getDataPredatado
                            // returns null otherwise, and the request then goes without a date.
                            informaDataPredatado(getDataPredatado())
                        }
                    }
                }
                Operacoes.CANCELAMENTO -> {
                    // The authorization code is optional, while the original date and value are
                    // passed as given, even when null.
                    if (codAutorizacao != null) informaCodigoAutorizacaoOriginal(codAutorizacao)
                    informaDataHoraTransacaoOriginal(dataTransacao)
                    informaValorTotal(valorTransacao)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns null when preDatado is null, since the !! throws inside the try, or when parsing
     * fails; SimpleDateFormat is lenient by default, so a day of 32 rolls into the next month.
     */
    private fun getDataPredatado(): Date? {
        var dataDe: Date? = null

        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            dataDe = sdf.parse(preDatado!!)
            Log.d("msg", "date :(  $dataDe!<----------------------------------------------------- !!!")
        } catch (e: Exception) {
            Log.d("msg", "erro na data !<----------------------------------------------------- !!!")
        }
        return dataDe
    }

    /**
     * Merchant copy: the base64 graphic when graphics are available, otherwise the differentiated
     * store text, then the full receipt text. If graphics are available but the merchant graphic
     * is empty, nothing is printed and no text is used instead.
     */
    private fun imprimeViaEstabelecimento() {
        val comprovanteGrafico =
            if (mSaidaTransacao!!.comprovanteGraficoDisponivel()) {
                if (mSaidaTransacao!!.obtemComprovanteGraficoLojista().isNotEmpty()) {
                    stringBase64ToBitmap(mSaidaTransacao!!.obtemComprovanteGraficoLojista())
                } else null
            } else {
                val via = mSaidaTransacao!!.obtemComprovanteDiferenciadoLoja()
                if (via.isNotEmpty()) {
                    BitmapFormat.receiptFormat(BitmapFormat.make(mSaidaTransacao!!.obtemComprovanteDiferenciadoLoja()))
                } else {
                    val com = mSaidaTransacao!!.obtemComprovanteCompleto()
                    if (com.isNotEmpty()) {
                        BitmapFormat.receiptFormat(BitmapFormat.make(mSaidaTransacao!!.obtemComprovanteCompleto()))
                    } else {
                        null
                    }
                }
            }
        if (comprovanteGrafico != null) {
            // Keeps the customer copy as the preview when one was already posted.
            if (viaCliente == null) {
                _receipt.postValue(comprovanteGrafico)
            }
            callIPrinter(comprovanteGrafico, iPrinter)
        }
    }

    /**
     * Meant for after the user accepts the customer-copy prompt; does nothing when this run
     * produced no customer receipt.
     */
    fun imprimeViaCliente() {
        viaCliente?.let { callIPrinter(it, iPrinter) }
    }

    /**
     * Fills viaCliente from the graphic or the differentiated customer text only, with no fallback
     * to the full receipt; when both are empty it stays null and no prompt is shown.
     */
    fun viaPortador() {
        if (mSaidaTransacao!!.comprovanteGraficoDisponivel()) {
            if (mSaidaTransacao!!.obtemComprovanteGraficoPortador().isNotEmpty()) {
                viaCliente = stringBase64ToBitmap(mSaidaTransacao!!.obtemComprovanteGraficoPortador())
            }
        } else {
            val via =
                mSaidaTransacao!!.obtemComprovanteDiferenciadoPortador()
            if (via.isNotEmpty()) {
                viaCliente = BitmapFormat.receiptFormat(BitmapFormat.make(mSaidaTransacao!!.obtemComprovanteDiferenciadoPortador()))
            }
        }
    }

    /**
     * The customer-copy prompt is posted only while this is true.
     */
    private var imprimir = true

    private val _exibirDialogVia = MutableLiveData<Boolean?>()

    val exibirDialogVia: LiveData<Boolean?> = _exibirDialogVia

    private fun preparaAlertViaCliente() {
        if (imprimir == false) return
        _exibirDialogVia.postValue(true)
    }

    private fun getSaidaTransacao(transacao: SaidaTransacao) {
        _saidaTransacao.postValue(transacao)
    }

    /**
     * Converte um valor em centavos (com ou sem zeros à esquerda) para o formato "R$ reais,centavos".
     *
     *      valor = 0000; resultado: "R$ 0,00"
     *      valor = 0001; resultado: "R$ 0,01"
     *      valor = 0010; resultado: "R$ 0,10"
     * */

    fun centavosToReal(valorCentavos: String): String {
        // Skips leading zeros and pads to at least three digits, then splits off the last two as
        // cents. Example: "0010" keeps "10", pads to "010" and gives "R$ 0,10"; "123456" gives "R$
        // 1234,56" with no thousands separator. An empty string never assigns valor, so reading it
        // throws.
        lateinit var valor: CharSequence
        val tamanho = valorCentavos.length
        for (iterator in 0 until tamanho) {
            if (valorCentavos[iterator] != '0') {
                valor = valorCentavos.subSequence(iterator, tamanho)
                break
            }
            // Reset on every zero digit, so an all-zero input ends as "000" and gives "R$ 0,00".
            valor = "000"
        }
        // Garante ao menos um dígito de reais e dois de centavos
        valor = valor.padStart(3, '0')

        val reais = valor.subSequence(0, valor.length.minus(2))
        val centavos = valor.subSequence(valor.length.minus(2), valor.length)
        return "R$ $reais,$centavos"
    }

    /**
     * Read by recriaObjetosTransacao; every flag stays false until setData copies the config
     * switches.
     */
    private val capabilities: HashMap<String, Boolean?> = hashMapOf(
        "suportaViaDifer" to false,
        "suportaViaReduz" to false,
        "troco" to false,
        "desconto" to false
    )

    /**
     * Passed as darkMode to personalizaApp; true selects the Dark colour set, and it starts true
     * before setData runs.
     */
    var interfaceInvertida: Boolean = true

    private val _valorDevido = MutableLiveData<Boolean>()

    val valorDevido: LiveData<Boolean> = _valorDevido

    /**
     * Sets _valorDevido synchronously, so it must run on the main thread; iniciaClassesInterface
     * later reads it back through valorDevido.value.
     */
    fun setData() {
        capabilities["suportaViaDifer"] = confDados.switchViaDiferenciada
        _valorDevido.value = confDados.switchValorDevido
        capabilities["suportaViaReduz"] = confDados.switchViaReduzida
        interfaceInvertida = confDados.switchInterface
        mConfManual = confDados.switchConfManual
        capabilities["troco"] = confDados.switchTroco
        capabilities["desconto"] = confDados.switchDesconto

    }

    /**
     * A null entry in the capability map is treated as false.
     */
    fun recriaObjetosTransacao(context: Context) {
        mDadosAutomacao = null
        iniciaClassesInterface(
            capabilities["suportaViaDifer"] ?: false,
            capabilities["suportaViaReduz"] ?: false,
            capabilities["troco"] ?: false,
            capabilities["desconto"] ?: false,
            interfaceInvertida,
            context
        )
    }

    private fun iniciaClassesInterface(
        suportaViasDiferenciadas: Boolean,
        suportaViasReduzidas: Boolean,
        troco: Boolean,
        desconto: Boolean,
        darkMode: Boolean,
        context: Context
    ) {
        // Positional arguments: change, discount, differentiated copies, reduced copies, amount
        // due and then personalization, so the order must match the constructor.
        mDadosAutomacao = DadosAutomacao(
            "PDVS",
            "2.2_alvonia",
            "VelmeNo",
            troco,
            desconto,
            suportaViasDiferenciadas,
            suportaViasReduzidas,
            valorDevido.value == true,
            personalizaApp(darkMode, context)
        )
        val data = BasicData().apply { dados = mDadosAutomacao!! }
    }

    /**
     * Drops the alpha byte and writes six lowercase hex digits. Example: 0xFF336699 becomes
     * "#336699", and 0xFF00000A becomes "#00000a".
     */
    private fun getCor(nameCor: Int, context: Context): String {
        val color = ContextCompat.getColor(context, nameCor)
        return String.format("#%06x", color and 0xffffff)
    }

    /**
     * Both modes set the same eleven colours, and only the light mode also sets a toolbar icon,
     * taken from the app's external Downloads directory; getExternalFilesDir can return null, and
     * the !! then throws.
     */
    private fun personalizaApp(darkMode: Boolean, context: Context): Personalizacao? {
        val personalizacao = Personalizacao.Builder()

        if (darkMode) {
            personalizacao
                .informaCorFundoTela(getCor(R.color.informaCorFundoTelaDark, context))
                .informaCorFundoToolbar(getCor(R.color.informaCorFundoToolbarDark, context))
                .informaCorFundoTeclado(getCor(R.color.informaCorFundoTecladoDark, context))
                .informaCorFundoCaixaEdicao(getCor(R.color.informaCorFundoCaixaEdicaoDark, context))
                .informaCorSeparadorMenu(getCor(R.color.informaCorSeparadorMenuDark, context))
                .informaCorFonte(getCor(R.color.informaCorFonteDark, context))
                .informaCorTextoCaixaEdicao(getCor(R.color.informaCorTextoCaixaEdicaoDark, context))
                .informaCorTeclaLiberadaTeclado(getCor(R.color.informaCorTeclaLiberadaTecladoDark, context))
                .informaCorTeclaPressionadaTeclado(getCor(R.color.informaCorTeclaPressionadaTecladoDark, context))
                .informaCorFonteTeclado(getCor(R.color.informaCorFonteTecladoDark, context))
                .informaCorTextoToolbar(getCor(R.color.informaCorTextoToolbarDark, context))
        } else {
            personalizacao
                .informaCorFundoTela(getCor(R.color.informaCorFundoTela, context))
                .informaCorFundoToolbar(getCor(R.color.informaCorFundoToolbar, context))
                .informaCorFundoTeclado(getCor(R.color.informaCorFundoTeclado, context))
                .informaCorFundoCaixaEdicao(getCor(R.color.informaCorFundoCaixaEdicao, context))
                .informaCorSeparadorMenu(getCor(R.color.informaCorSeparadorMenu, context))
                .informaCorFonte(getCor(R.color.informaCorFonte, context))
                .informaCorTextoCaixaEdicao(getCor(R.color.informaCorTextoCaixaEdicao, context))
                .informaCorTeclaLiberadaTeclado(getCor(R.color.informaCorTeclaLiberadaTeclado, context))
                .informaCorTeclaPressionadaTeclado(getCor(R.color.informaCorTeclaPressionadaTeclado, context))
                .informaCorFonteTeclado(getCor(R.color.informaCorFonteTeclado, context))
                .informaCorTextoToolbar(getCor(R.color.informaCorTextoToolbar, context))

            // Ícone da toolbar lido da pasta externa de downloads do app
            val path =
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + ICONE_ALTERNATIVO)!!

            personalizacao.informaIconeToolbar(path)
        }

        return personalizacao.build()
    }

    private val _fimDaTransacao = MutableLiveData<Int?>()
    val fimDaTransacao: LiveData<Int?> = _fimDaTransacao

    /**
     * Uses postValue so the IO coroutine can call it; resetFimTransac clears the value by setting
     * null directly.
     */
    fun setFimDaTransacao(valor: Int?) {
        Log.d("msg", "set fim da transacao $valor")

        _fimDaTransacao.postValue(valor)
    }

    /**
     * Call this once per dialog: send on the rendezvous channel suspends until the transaction's
     * receive takes it, and an extra answer would wait for the next run.
     */
    fun setConfirmacaoManual(b: Boolean) {
        confirmacaoManual = b
        viewModelScope.launch {
            channel.send(b)
        }

    }

    /**
     * Sets the value directly, so call it on the main thread and before the manual answer, which
     * lets the coroutine go on to the receipt check.
     */
    fun setConfirmacaoDesfazimento(b: Boolean) {
        _confirmacaoDesfazimento.value = b
    }

    fun resetFimTransac(){
        _fimDaTransacao.value = null
    }

    /**
     * The pair of -1 and null is what clears the dialog state.
     */
    fun resetDialog() {
        dialog.value = -1 to null
    }

    val ICONE_ALTERNATIVO = "logo.png"
    /**
     * Rendezvous channel with no buffer, so each answer is handed straight to the waiting
     * transaction.
     */
    private val channel = Channel<Boolean>(Channel.RENDEZVOUS)
    private var efetuarTransacaoOk = true

    fun getPrinter(){}

}
