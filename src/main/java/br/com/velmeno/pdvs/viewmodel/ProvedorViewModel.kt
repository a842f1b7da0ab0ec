/*
 * Keeps the selected provider name, possibly null, in LiveData that only setProvedor changes, on
 * the main thread.
 */
package br.com.velmeno.pdvs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProvedorViewModel : ViewModel() {
    private val _provedor = MutableLiveData<String?>()
    val provedor: LiveData<String?>
        get() = _provedor

    fun setProvedor(nomeProvedor: String?) {
        _provedor.value = nomeProvedor
    }

}
