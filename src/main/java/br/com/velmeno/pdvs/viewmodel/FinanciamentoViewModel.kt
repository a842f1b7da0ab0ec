/*
 * Stores the chosen financing type, its optional name and the instalment count as one Triple,
 * replaced whole on each setTipoFinanciamento call.
 */
package br.com.velmeno.pdvs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.talrezo.interfaceautomacao.Financiamentos

class FinanciamentoViewModel: ViewModel() {

    private val _tipoFinanciamento = MutableLiveData<Triple<Financiamentos, String?, Int>>()
    val tipoFinanciamento: LiveData<Triple<Financiamentos, String?, Int>>
        get() = _tipoFinanciamento

    fun setTipoFinanciamento(financiamento: Financiamentos, nomeFinanciamento: String?, parcelas: Int) {
        _tipoFinanciamento.value = Triple(financiamento, nomeFinanciamento, parcelas)
    }

    /**
     * This gives only the financing type, defaulting to FINANCIAMENTO_NAO_DEFINIDO before any
     * selection; name and instalments are read through tipoFinanciamento.
     */
    val dados: Financiamentos
        get() = _tipoFinanciamento.value?.first ?: Financiamentos.FINANCIAMENTO_NAO_DEFINIDO
}
