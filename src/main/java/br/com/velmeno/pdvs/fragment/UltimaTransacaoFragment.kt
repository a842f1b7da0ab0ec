/*
 * Shows the details of a single transaction result that arrives as a navigation argument, as a
 * list of title and value rows. The fragment inflates its layout and binds it in onCreateView,
 * then calls initViews, which reads args.saidaTransacao and either hides the whole details area
 * and shows a toast, or fills each row. A row is hidden when its field is null, empty, zero or a
 * sentinel enum value. The activity-scoped HomeViewModel is used only to format the cent amounts,
 * and binding must be assigned before initViews runs, because initViews writes to it.
 */
package br.com.velmeno.pdvs.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.databinding.FragmentUltimaTransacaoBinding
import br.com.velmeno.pdvs.viewmodel.HomeViewModel
import br.com.talrezo.interfaceautomacao.Cartoes
import br.com.talrezo.interfaceautomacao.Financiamentos
import java.text.SimpleDateFormat

/**
 * A screen with no input and no callbacks: everything it shows is decided once, when the view is
 * created, from the navigation arguments.
 */
class UltimaTransacaoFragment : Fragment() {

    /**
     * Assigned in onCreateView before any use, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUltimaTransacaoBinding
    /**
     * Scoped to the host activity, so this is the same HomeViewModel instance that other fragments
     * of that activity get; here it only formats money values.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Holds saidaTransacao, which may be null, and the boolean flags mostrarTextoDesfazimento and
     * valorDevido that switch individual rows.
     */
    private val args: UltimaTransacaoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val contentView = inflater.inflate(R.layout.fragment_ultima_transacao, container, false)
        binding = FragmentUltimaTransacaoBinding.bind(contentView)

        // Runs after binding is assigned and before the view is returned, so every row is already
        // filled or hidden when it first appears.
        initViews()

        return contentView
    }

    private fun initViews() {

        val saidaTransacao = args.saidaTransacao

        // With no transaction there is nothing to list, so the details container and the undo
        // notice are both hidden, and a long toast on the activity context tells the user instead.
        if (saidaTransacao == null){
            binding.containerDadosTransacao.visibility = View.GONE
            binding.tvTransacaoDesfeita.visibility = View.GONE
            Toast.makeText(activity, getString(R.string.nenhuma_trans_realizada), Toast.LENGTH_LONG).show()
        } else {

            // The undo notice is set in both directions here, unlike the data rows below, which
            // are only ever hidden.
            if(args.mostrarTextoDesfazimento){
                binding.tvTransacaoDesfeita.visibility = View.VISIBLE
            } else {
                binding.tvTransacaoDesfeita.visibility = View.GONE
            }

            // Operation and message are written without any emptiness check, so these two rows
            // always stay in place.
            binding.tvOperacao.text = saidaTransacao.obtemOperacao().toString()
            binding.tvMsg.text = saidaTransacao.obtemMensagemResultado()

            // The total is handed straight to centavosToReal with no check, unlike change and
            // discount below.
            val valorTotal = saidaTransacao.obtemValorTotal()
            binding.tvValor.text = viewModel.centavosToReal(valorTotal)


            val valorTroco = saidaTransacao.obtemValorTroco()
            // The change amount is parsed as an integer of cents and shown only when positive; for
            // example "1500" is passed to centavosToReal, while "0" or an empty or null value
            // hides both the title and the value.
            if(!valorTroco.isNullOrEmpty()){
                if(valorTroco.toInt() > 0){
                    binding.tvTroco.text = viewModel.centavosToReal(valorTroco)
                } else {
                    binding.tvTrocoTitle.visibility = View.GONE
                    binding.tvTroco.visibility = View.GONE
                }
            } else {
                binding.tvTrocoTitle.visibility = View.GONE
                binding.tvTroco.visibility = View.GONE
            }


            val valorDesconto = saidaTransacao.obtemValorDesconto()
            // Same rule as the change amount: for example "250" is formatted and shown, and "0"
            // hides the discount row.
            if(!valorDesconto.isNullOrEmpty()){
                if(valorDesconto.toInt() > 0){
                    binding.tvDesconto.text = viewModel.centavosToReal(valorDesconto)
                } else {
                    binding.tvDescontoTitle.visibility = View.GONE
                    binding.tvDesconto.visibility = View.GONE
                }
            } else {
                binding.tvDescontoTitle.visibility = View.GONE
                binding.tvDesconto.visibility = View.GONE
            }

            // From here on each text field follows one rule: a null or empty value hides its title
            // and value views, and any other value is shown exactly as returned, with no
            // formatting. Rows are never made visible in this method, so a row with a value keeps
            // whatever visibility the layout gives it.
            val docFiscal = saidaTransacao.obtemDocumentoFiscal()
            if(!docFiscal.isNullOrEmpty()){
                binding.tvDocFiscal.text = docFiscal
            } else {
                binding.tvDocFiscalTitle.visibility = View.GONE
                binding.tvDocFiscal.visibility = View.GONE
            }

            val nsuHost = saidaTransacao.obtemNsuHost()
            if(!nsuHost.isNullOrEmpty()){
                binding.tvNsu.text = nsuHost
            } else {
                binding.tvNsuTitle.visibility = View.GONE
                binding.tvNsu.visibility = View.GONE
            }

            val codAutorizacao = saidaTransacao.obtemCodigoAutorizacao()
            if(!codAutorizacao.isNullOrEmpty()){
                binding.tvAutorizacao.text = codAutorizacao
            } else {
                binding.tvAutorizacaoTitle.visibility = View.GONE
                binding.tvAutorizacao.visibility = View.GONE
            }

            // Any exception thrown while reading or formatting the transaction date is caught and
            // printed, and the date row is hidden instead of the screen failing.
            try {
                // SimpleDateFormat starts from the default locale pattern, which applyPattern then
                // replaces, so the output looks like "05/03/2024 14:07:09" whatever the device
                // locale is.
                val dateFormat = SimpleDateFormat()
                dateFormat.applyPattern("dd/MM/yyyy HH:mm:ss")

                val data = saidaTransacao.obtemDataHoraTransacao()
                binding.tvData.text = dateFormat.format(data)
            }catch (e: Exception){
                e.printStackTrace()
                binding.tvDataTitle.visibility = View.GONE
                binding.tvData.visibility = View.GONE
            }

            val parcelas = saidaTransacao.obtemNumeroParcelas()
            // Only counts above one are shown: 3 installments shows "3", while 1 or 0 hides the
            // row.
            if(parcelas > 1){
                binding.tvParc.text = parcelas.toString()
            } else {
                binding.tvParcTitle.visibility = View.GONE
                binding.tvParc.visibility = View.GONE
            }


            // Handled the same way as the transaction date; if reading or formatting the
            // post-dated date throws, only the post-dated row is hidden.
            try {
                val dateFormat = SimpleDateFormat()
                dateFormat.applyPattern("dd/MM/yyyy HH:mm:ss")

                val dataPreData = saidaTransacao.obtemDataPredatado()
                binding.tvPre.text = dateFormat.format(dataPreData)
            } catch (e: Exception){
                e.printStackTrace()
                binding.tvPreTitle.visibility = View.GONE
                binding.tvPre.visibility = View.GONE
            }

            val pdc = saidaTransacao.obtemIdentificadorPontoCaptura()
            if(!pdc.isNullOrEmpty()){
                binding.tvPdc.text = pdc
            } else {
                binding.tvPdcTitle.visibility = View.GONE
                binding.tvPdc.visibility = View.GONE
            }

            val modalidadePgto = saidaTransacao.obtemModalidadePagamento()
            // The payment mode is an object rather than text, so only null hides it, and toString
            // supplies the shown text.
            if(modalidadePgto != null){
                binding.tvModalidadePgto.text = modalidadePgto.toString()
            } else {
                binding.tvModalidadePgtoTitle.visibility = View.GONE
                binding.tvModalidadePgto.visibility = View.GONE
            }

            val financiamento = saidaTransacao.obtemTipoFinanciamento()
            // The financing type is compared against the FINANCIAMENTO_NAO_DEFINIDO value instead
            // of null; any other value is shown through toString.
            if(financiamento != Financiamentos.FINANCIAMENTO_NAO_DEFINIDO){
                binding.tvFinanciamento.text = financiamento.toString()
            } else {
                binding.tvFinanciamentoTitle.visibility = View.GONE
                binding.tvFinanciamento.visibility = View.GONE
            }

            val cartao = saidaTransacao.obtemTipoCartao()
            // The card type uses CARTAO_DESCONHECIDO in the same way: that value hides the row,
            // and anything else is shown through toString.
            if(cartao != Cartoes.CARTAO_DESCONHECIDO){
                binding.tvCartao.text = cartao.toString()
            } else {
                binding.tvCartaoTitle.visibility = View.GONE
                binding.tvCartao.visibility = View.GONE
            }

            val moeda = saidaTransacao.obtemCodigoMoeda()
            if(!moeda.isNullOrEmpty()){
                binding.tvMoeda.text = moeda
            } else {
                binding.tvMoedaTitle.visibility = View.GONE
                binding.tvMoeda.visibility = View.GONE
            }

            val respProv = saidaTransacao.obtemCodigoRespostaProvedor()
            if(!respProv.isNullOrEmpty()){
                binding.tvRespProv.text = respProv
            } else {
                binding.tvRespProvTitle.visibility = View.GONE
                binding.tvRespProv.visibility = View.GONE
            }

            val idEstabelecimento = saidaTransacao.obtemIdentificadorEstabelecimento()
            if(!idEstabelecimento.isNullOrEmpty()){
                binding.tvIdEstabelecimento.text = idEstabelecimento
            } else {
                binding.tvIdEstabelecimentoTitle.visibility = View.GONE
                binding.tvIdEstabelecimento.visibility = View.GONE
            }

            val idTrans = saidaTransacao.obtemIdentificadorTransacaoAutomacao()
            if(!idTrans.isNullOrEmpty()){
                binding.tvIdTransacao.text = idTrans
            } else {
                binding.tvIdTransacaoTitle.visibility = View.GONE
                binding.tvIdTransacao.visibility = View.GONE
            }

            val modoEntradaCartao = saidaTransacao.obtemModoEntradaCartao()
            if(!modoEntradaCartao.isNullOrEmpty()){
                binding.tvEntradaCartao.text = modoEntradaCartao
            } else {
                binding.tvEntradaCartaoTitle.visibility = View.GONE
                binding.tvEntradaCartao.visibility = View.GONE
            }

            val verificacaoSenha = saidaTransacao.obtemModoVerificacaoSenha()
            if(!verificacaoSenha.isNullOrEmpty()){
                binding.tvVerifSenha.text = verificacaoSenha
            } else {
                binding.tvVerifSenhaTitle.visibility = View.GONE
                binding.tvVerifSenha.visibility = View.GONE
            }

            val nomeCartao = saidaTransacao.obtemNomeCartao()
            if(!nomeCartao.isNullOrEmpty()){
                binding.tvNomeCartao.text = nomeCartao
            } else {
                binding.tvNomeCartaoTitle.visibility = View.GONE
                binding.tvNomeCartao.visibility = View.GONE
            }

            val nsuLocal = saidaTransacao.obtemNsuLocal()
            if(!nsuLocal.isNullOrEmpty()){
                binding.tvNsuLocal.text = nsuLocal
            } else {
                binding.tvNsuLocalTitle.visibility = View.GONE
                binding.tvNsuLocal.visibility = View.GONE
            }

            // Shown as it comes from obtemPanMascarado; this screen applies no masking of its own.
            val pan = saidaTransacao.obtemPanMascarado()
            if(!pan.isNullOrEmpty()){
                binding.tvPan.text = pan
            } else {
                binding.tvPanTitle.visibility = View.GONE
                binding.tvPan.visibility = View.GONE
            }

            val provedor = saidaTransacao.obtemNomeProvedor()
            if(!provedor.isNullOrEmpty()){
                binding.tvProvedor.text = provedor
            } else {
                binding.tvProvedorTitle.visibility = View.GONE
                binding.tvProvedor.visibility = View.GONE
            }

            // Only shown when the navigation argument asks for the amount due
            val voucher = saidaTransacao.obtemValorDevido()
            // Both conditions must hold, so an empty amount hides the row even when the argument
            // flag is true.
            if(!voucher.isNullOrEmpty() && args.valorDevido){
                binding.tvVoucher.text = voucher
            } else {
                binding.tvVoucherTitle.visibility = View.GONE
                binding.tvVoucher.visibility = View.GONE
            }

            val saldoVoucher = saidaTransacao.obtemSaldoVoucher()
            // The voucher balance is independent of the valorDevido flag and is shown whenever it
            // is non-empty.
            if(!saldoVoucher.isNullOrEmpty()){
                binding.tvSaldoVoucher.text = saldoVoucher
            } else {
                binding.tvSaldoVoucherTitle.visibility = View.GONE
                binding.tvSaldoVoucher.visibility = View.GONE
            }

            val nomeCartaoPadrao = saidaTransacao.obtemNomeCartaoPadrao()
            if(!nomeCartaoPadrao.isNullOrEmpty()){
                binding.tvPadrao.text = nomeCartaoPadrao
            } else {
                binding.tvPadraoTitle.visibility = View.GONE
                binding.tvPadrao.visibility = View.GONE
            }

            val nomePortador = saidaTransacao.obtemNomePortadorCartao()
            if(!nomePortador.isNullOrEmpty()){
                binding.tvPortNome.text = nomePortador
            } else {
                binding.tvPortNomeTitle.visibility = View.GONE
                binding.tvPortNome.visibility = View.GONE
            }

            // The result is converted to text before the check, so the row is hidden only when
            // that text is empty.
            val resultTransacao = saidaTransacao.obtemResultadoTransacao().toString()
            if(resultTransacao.isNotEmpty()){
                binding.tvResultTransacao.text = resultTransacao
            } else {
                binding.tvResultTransacaoTitle.visibility = View.GONE
                binding.tvResultTransacao.visibility = View.GONE
            }
        }
    }

}
