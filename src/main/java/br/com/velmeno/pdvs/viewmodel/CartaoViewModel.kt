/*
 * Holds the chosen card type and its optional display name as one LiveData pair, set together
 * through setTipoCartao.
 */
package br.com.velmeno.pdvs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.talrezo.interfaceautomacao.Cartoes

class CartaoViewModel: ViewModel() {

    private val _tipoCartao = MutableLiveData<Pair<Cartoes, String?>>()
    val tipoCartao: LiveData<Pair<Cartoes, String?>>
        get() = _tipoCartao

    fun setTipoCartao(cartao: Cartoes, nomeCartao: String?) {
        _tipoCartao.value = cartao to nomeCartao
    }

    /**
     * Before any selection this reads CARTAO_DESCONHECIDO; the name is reachable only through
     * tipoCartao.
     */
    val cartao: Cartoes
        get() = _tipoCartao.value?.first ?: Cartoes.CARTAO_DESCONHECIDO
}
