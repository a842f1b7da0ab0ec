/*
 * Exposes the injected configuration object and a POS7 flag whose LiveData stays empty until
 * setPos7 runs on the main thread.
 */
package br.com.velmeno.pdvs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velmeno.pdvs.ConfigDadosImpl
import javax.inject.Inject

class ConfiguracoesViewModel @Inject constructor(
    private val confDados: ConfigDadosImpl
): ViewModel() {
    private val _isPos7 = MutableLiveData<Boolean>()
    val isPos7: LiveData<Boolean>
        get() = _isPos7

    fun setPos7(isPos7: Boolean) {
        _isPos7.value = isPos7
    }
    
    /**
     * Every call returns the same instance that was injected in the constructor.
     */
    fun getDados(): ConfigDadosImpl {
        return confDados
    }
}
