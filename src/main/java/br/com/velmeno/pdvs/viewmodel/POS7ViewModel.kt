/*
 * Starts a POS7 terminal transaction and acts as its callback. The result's display text goes to
 * dialog, and on a zero response the print text is rendered into the receipt bitmap through
 * BitmapFormat.
 */
package br.com.velmeno.pdvs.viewmodel

import android.content.Context
import br.com.velmeno.pdvs.model.DadosVenda
import br.com.talrezo.interfaceautomacao.Operacoes
import dagger.hilt.android.qualifiers.ApplicationContext
import ger7.com.br.pos7api.POS7API
import ger7.com.br.pos7api.ParamIn
import ger7.com.br.pos7api.ParamOut
import javax.inject.Inject

class POS7ViewModel @Inject constructor(@ApplicationContext private val context: Context) : BaseViewModel(),
    POS7API.Pos7apiCallback {

    fun realizaTransacao(operacao: Operacoes, dados: DadosVenda? = null, value: String? = null) {
        // A new POS7API is built on the application context for each transaction.
        val appVenda = POS7API(context)
        val paramIn = ParamIn()

        // Only VENDA sets trsType 0x01 with the given amount. Every other operation sends 0x07
        // without an amount.
        if (operacao == Operacoes.VENDA) {
            paramIn.trsType = 0x01
            paramIn.trsAmount = value
        } else {
            paramIn.trsType = 0x07
        }

        appVenda.processTransaction(paramIn, this)
    }

    /**
     * postValue is used, so the results are safe to deliver from a non-main thread. The dialog
     * text is posted whatever the response code, while the receipt is produced only when response
     * is 0 and there is print text.
     */
    override fun onResult(paramOut: ParamOut) {
        paramOut.apply {
            resDisplay?.let { dialog.postValue(Done to it) }

            if (response == 0 && resPrint != null) {
                val comprovante = BitmapFormat.receiptFormat(resPrint)
                comprovante ?: return
                _receipt.postValue(comprovante)
            }
        }
    }
}
