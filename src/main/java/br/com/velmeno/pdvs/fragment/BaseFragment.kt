/*
 * Gives subclass fragments one way to start a payment operation. When the injected switchPos7 flag
 * is on, POS7ViewModel handles it. Otherwise HomeViewModel does, and a toast appears if it reports
 * failure.
 */
package br.com.velmeno.pdvs.fragment

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.velmeno.pdvs.ConfigDadosImpl
import br.com.velmeno.pdvs.model.DadosVenda
import br.com.velmeno.pdvs.viewmodel.HomeViewModel
import br.com.velmeno.pdvs.viewmodel.POS7ViewModel
import br.com.talrezo.interfaceautomacao.Operacoes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseFragment(id: Int) : Hilt_BaseFragment(id) {

    @Inject
    lateinit var confDados: ConfigDadosImpl

    protected val viewModel: HomeViewModel by activityViewModels()
    protected val pos7ViewModel: POS7ViewModel by activityViewModels()

    protected val dados = DadosVenda()

    fun callEfetuaTransacao(operacao: Operacoes, value: String? = null) {
        if (confDados.switchPos7){
            pos7ViewModel.realizaTransacao(operacao, dados, value)
        } else {
            // For every operation except ADMINISTRATIVA, the sale value is stored first, so it is
            // already set when efetuarTransacao runs.
            if (operacao != Operacoes.ADMINISTRATIVA){
               viewModel.setSaleValue(value)
            }
            // A false result shows a long toast saying the payment application is not installed.
            if (!viewModel.efetuarTransacao(operacao, dados)) {
                Toast.makeText(context, "Aplicação de pagamento não instalada", Toast.LENGTH_LONG).show()
            }
        }
    }
}
