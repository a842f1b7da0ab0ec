package br.com.velmeno.pdvs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velmeno.pdvs.BuildConfig
import java.util.Calendar

class AboutViewModel : ViewModel() {

    private val _versao = MutableLiveData<String>()
    val versao: LiveData<String> = _versao

    private val _copyright = MutableLiveData<String>()
    val copyright: LiveData<String> = _copyright

    fun getVersaoPdvs() {
        _versao.value = "2.2_alvonia"
    }

    // Distinct JVM name so it does not clash with the getter of `copyright`
    @JvmName("getCopyright_2")
    fun getCopyright() {
        // The year is read from BuildConfig.BUILD_YEAR, not from the current date, and the label
        // keeps a trailing space after it.
        val ano = BuildConfig.BUILD_YEAR.get(Calendar.YEAR)
        _copyright.value = "© $ano "
    }
}
