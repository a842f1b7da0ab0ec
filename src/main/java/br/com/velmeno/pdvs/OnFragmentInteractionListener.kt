/*
 * A single-method callback that takes an Operacoes value with a view and a context, which
 * implementers handle in callEfetuaCancelamentoUltimaTrans.
 */
package br.com.velmeno.pdvs

import android.content.Context
import android.view.View
import br.com.talrezo.interfaceautomacao.Operacoes

interface OnFragmentInteractionListener {
    fun callEfetuaCancelamentoUltimaTrans(operacao: Operacoes, view: View, context: Context)
}
