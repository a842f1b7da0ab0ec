/*
 * Runs a cancellation (estorno) screen that can reach Operacoes.CANCELAMENTO in two ways. In the
 * first, the user types a date and an amount into masked fields and presses OK. In the second, the
 * user cancels the last transaction handed in through the navigation arguments. Both paths end in
 * viewModel.efetuarTransacao, and a false result is shown as a long toast.
 */
package br.com.velmeno.pdvs.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.navArgs

import br.com.velmeno.pdvs.OnFragmentInteractionListener
import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.databinding.FragmentEstornoBinding
import br.com.velmeno.pdvs.extensions.MascaraDeData
import br.com.velmeno.pdvs.extensions.MascaraFinanceira
import br.com.talrezo.interfaceautomacao.Operacoes

import java.text.SimpleDateFormat

class EstornoFragment : BaseFragment(R.layout.fragment_estorno) {

    private val args: EstornoFragmentArgs by navArgs()
    /**
     * The host activity is cast on first access, not at creation, so a host that does not
     * implement OnFragmentInteractionListener fails only when this property is first read.
     */
    private val mListener: OnFragmentInteractionListener by lazy { requireActivity() as OnFragmentInteractionListener }
    private lateinit var binding: FragmentEstornoBinding

    /**
     * These are filled by the OK click handler just before realizaEstorno reads them, which is why
     * that method can use !! on them.
     */
    private var dataTransacao: String? = null
    private var valorTransacao: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_estorno, container, false)
        binding = FragmentEstornoBinding.bind(view)
        // Masks are attached to both fields here. realizaEstorno later strips them with the
        // matching retiraMascara helpers before sending the values.
        MascaraFinanceira(binding.valorEstorno)
        MascaraDeData(binding.dataEstorno)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.okBttn.setOnClickListener {
            dataTransacao = binding.dataEstorno.text.toString()
            valorTransacao = binding.valorEstorno.text.toString()

            // text.toString() never returns null, so this check only rejects empty fields. It does
            // not check the format of the date or the amount.
            if (dataTransacao.isNullOrEmpty() || valorTransacao.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.dados_invalidos),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                realizaEstorno()
            }
        }

        binding.ultimaTransBttn.setOnClickListener {
            callEfetuaCancelamentoUltimaTrans(Operacoes.CANCELAMENTO)
        }
    }

    private fun realizaEstorno() {
        // The second and third arguments are null because a manual cancellation supplies only the
        // unmasked date and amount. A false return is reported as the payment app not being
        // installed.
        val success = viewModel.efetuarTransacao(
            Operacoes.CANCELAMENTO,
            null,
            null,
            MascaraDeData.retiraMascaraDeData(dataTransacao!!),
            MascaraFinanceira.retiraMascaraMonetaria(valorTransacao!!)
        )

        if (success.not()) {
            Toast.makeText(
                context,
                getString(R.string.app_nao_instalado),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Without a previous transaction in the navigation arguments, only a short toast is shown.
     * Otherwise its authorization code, date-time and total are sent, and any exception raised
     * along the way is caught below.
     */
    fun callEfetuaCancelamentoUltimaTrans(operacao: Operacoes) {

        if (args.saidaTransacao == null) {
            val Mensagem = getString(R.string.ultima_trans_indisponivel)
            Toast.makeText(context, Mensagem, Toast.LENGTH_SHORT).show()
        } else {

            try {
                SimpleDateFormat().applyPattern("dd/MM/yyyy HH:mm:ss")

                val sucess = viewModel.efetuarTransacao(
                    operacao,
                    dados,
                    args.saidaTransacao!!.obtemCodigoAutorizacao(),
                    args.saidaTransacao!!.obtemDataHoraTransacao(),
                    args.saidaTransacao!!.obtemValorTotal()
                )

                if (sucess.not()) {
                    Toast.makeText(
                        context,
                        getString(R.string.app_nao_instalado),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                // The failure is logged, and the user is told the last transaction is unavailable.
                e.printStackTrace()
                Toast.makeText(context, getString(R.string.ultima_trans_indisponivel), Toast.LENGTH_SHORT).show()
            }
        }

    }
}
