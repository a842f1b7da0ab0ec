/*
 * Declares the boolean switch settings that an implementer exposes, along with saveAllValues to
 * persist them together.
 */
package br.com.velmeno.pdvs.interfaces

/**
 * Interface referente aos valores de switch
 */
interface ConfigDados {

    var switchPos7: Boolean

    var switchTroco: Boolean

    var switchConfManual: Boolean

    var switchViaDiferenciada: Boolean

    var switchViaReduzida: Boolean

    var switchInterface: Boolean

    var switchValorDevido: Boolean

    var switchDesconto: Boolean

    fun saveAllValues()
}
