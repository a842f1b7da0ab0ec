package br.com.velmeno.pdvs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velmeno.pdvs.BuildConfig
import java.util.Calendar

class AboutViewModel : ViewModel() {

    private val _versao = MutableLiveData<String>()
    val versao = _versao as LiveData<String>

    private var versaoTemp = ""

    private val _copyright = MutableLiveData<String>()
    val copyright = _copyright as LiveData<String>
    private var copyrightTemp = ""

    fun getVersaoPdvs() {
        // The version text is a fixed literal and is not read from BuildConfig.
        versaoTemp = "2.2_alvonia"
        _versao.value = versaoTemp
    }

    // Distinct JVM name so it does not clash with the getter of `copyright`
    @JvmName("getCopyright_2")
    fun getCopyright() {
        // The year comes from the BuildConfig build value, not from the device clock.
        val ano = BuildConfig.BUILD_YEAR.get(Calendar.YEAR)
        copyrightTemp = "© $ano "
        _copyright.value = copyrightTemp
    }
}
