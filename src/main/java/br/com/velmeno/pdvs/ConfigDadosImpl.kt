/*
 * Stores eight boolean settings in the app's default SharedPreferences, each behind a property
 * with a private backing field. Setters only change the backing field, and nothing reaches storage
 * until saveAllValues writes all eight fields in one commit. Getters read the stored value and
 * copy it into the backing field, so order matters: set the wanted values, call saveAllValues, and
 * only then read them back. A read that comes after a set but before the save replaces the pending
 * value with the stored one.
 */
package br.com.velmeno.pdvs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import br.com.velmeno.pdvs.interfaces.ConfigDados
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Implentação das configurações.
 * @property sharedPreferences instancia de {@link SharedPreferences}.
 * @constructor Constructor que preenche a classe.
 *
 */
class ConfigDadosImpl @Inject constructor(
    @ApplicationContext private val context: Context
) :
    ConfigDados {
    /**
     * The isPdvsInDarkMode extension reads this same default preferences file under the key
     * switchInterface, so the key names here must stay in step with that extension.
     */
    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Every field is written, not just the changed ones, so a backing field that was never set or
     * read still holds its initial value and overwrites whatever was stored under that key.
     */
    override fun saveAllValues() {
        with(sharedPreferences.edit()) {
            putBoolean("switchTroco", _switchTroco)
            putBoolean("switchDesconto", _switchDesconto)
            putBoolean("switchViaDiferenciada", _switchViaDiferenciada)
            putBoolean("switchViaReduzida", _switchViaReduzida)
            putBoolean("switchValorDevido", _switchValorDevido)
            putBoolean("switchConfManual", _switchConfManual)
            putBoolean("switchInterface", _switchInterface)
            putBoolean("switchPos7", _switchPos7)
            // commit writes synchronously on the calling thread before it returns.
            commit()
        }
    }

    private var _switchTroco = false
    /**
     * Reading refreshes the backing field from the stored value, so a later save keeps it unless
     * the setter changed it.
     */
    override var switchTroco: Boolean
        get() {
            _switchTroco = sharedPreferences.getBoolean("switchTroco", false)
            return _switchTroco
        }
        set(value) {
            _switchTroco = value
        }

    private var _switchDesconto = false
    override var switchDesconto: Boolean
        get() {
            _switchDesconto = sharedPreferences.getBoolean("switchDesconto", false)
            return _switchDesconto
        }
        set(value) {
            _switchDesconto = value
        }
    private var _switchViaDiferenciada = false
    override var switchViaDiferenciada: Boolean
        get() {
            _switchViaDiferenciada = sharedPreferences.getBoolean("switchViaDiferenciada", false)
            return _switchViaDiferenciada
        }
        set(value) {
            _switchViaDiferenciada = value
        }
    private var _switchViaReduzida = false
    override var switchViaReduzida: Boolean
        get() {
            _switchViaReduzida = sharedPreferences.getBoolean("switchViaReduzida", false)
            return _switchViaReduzida
        }
        set(value) {
            _switchViaReduzida = value
        }
    private var _switchValorDevido = false
    override var switchValorDevido: Boolean
        get() {
            _switchValorDevido = sharedPreferences.getBoolean("switchValorDevido", false)
            return _switchValorDevido
        }
        set(value) {
            _switchValorDevido = value
        }
    private var _switchConfManual = false
    override var switchConfManual: Boolean
        get() {
            _switchConfManual = sharedPreferences.getBoolean("switchConfManual", false)
            return _switchConfManual
        }
        set(value) {
            _switchConfManual = value
        }
    /**
     * This is the only switch whose default is true, both here and in its getter, matching the
     * default used by isPdvsInDarkMode.
     */
    private var _switchInterface = true
    override var switchInterface: Boolean
        get() {
            _switchInterface = sharedPreferences.getBoolean("switchInterface", true)
            return _switchInterface
        }
        set(value) {
            _switchInterface = value
        }
    private var _switchPos7 = false
    override var switchPos7: Boolean
        get() {
            _switchPos7 = sharedPreferences.getBoolean("switchPos7", false)
            return _switchPos7
        }
        set(value) {
            _switchPos7 = value
        }
}
