/*
 * Holds the selected payment mode and its optional display name as a LiveData pair.
 */
package br.com.velmeno.pdvs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.talrezo.interfaceautomacao.ModalidadesPagamento

class ModalidadeViewModel : ViewModel() {
    private val _modalidade = MutableLiveData<Pair<ModalidadesPagamento, String?>>()
    val modalidade: LiveData<Pair<ModalidadesPagamento, String?>>
        get() = _modalidade

    fun setModalidade(modalidade: ModalidadesPagamento, nomeModalidade: String?) {
        _modalidade.value = modalidade to nomeModalidade
    }

    /**
     * When nothing has been set, this yields PAGAMENTO_CARTAO rather than an undefined value.
     */
    val dados: ModalidadesPagamento
        get() = _modalidade.value?.first ?: ModalidadesPagamento.PAGAMENTO_CARTAO
}
