/*
 * Currency mask for an EditText: on each change, a text watcher removes the R$ symbol, spaces,
 * commas and dots when both a symbol and a separator are present. It then reads the remaining
 * digits as cents and rewrites the field in Brazilian real format with the cursor at the end. The
 * companion also exposes the unmasking and formatting steps for direct use.
 */
package br.com.velmeno.pdvs.extensions

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import java.text.NumberFormat
import java.util.Locale

class MascaraFinanceira(private val mEntradaValor: EditText) {
    private fun iniciaEdicaoValor() {
        mEntradaValor.inputType = InputType.TYPE_CLASS_NUMBER
        mEntradaValor.addTextChangedListener(object: TextWatcher {
            var isUpdating = false
            var isUpdatingB = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (isUpdatingB) {
                    isUpdatingB = false
                } else {
                    isUpdatingB = true
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, after: Int) {
                if (isUpdating) {
                    isUpdating = false
                } else {
                    isUpdating = true
                    val valor = verificaMascara(s.toString())
                    try {
                        val formatado = insereMascaraMonetaria(valor)
                        mEntradaValor.setText(formatado)
                        mEntradaValor.setSelection(mEntradaValor.text.length)
                    } catch (e: NumberFormatException) {
                        // No setText ran, so no nested call will clear the flag.
                        isUpdating = false
                        e.printStackTrace()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) { }
        })
    }
    init {
        iniciaEdicaoValor()
    }

    companion object {
        private var nf: NumberFormat? = null
        private var mReais: Locale? = null
        private fun verificaMascara(s: String): String {
            var s = s
            // Stripping runs only when the text has R$ and a separator; otherwise the string
            // passes through unchanged, so a first keystroke of 5 becomes 0.05 and shows as R$
            // 0,05.
            if ((s.contains("R$") || s.contains("R$\\s")) && (s.contains(".") || s.contains(","))) {
                s = s.replace("[R$]|[R$\\s\u00A0]|[$]".toRegex(), "")
                s = s.replace("[,]".toRegex(), "")
                s = s.replace("[.]".toRegex(), "")
            }
            return s
        }

        fun retiraMascaraMonetaria(str: String): String? {
            var valor: String? = null
            try {
                valor = verificaMascara(str)
            } catch (e: NumberFormatException) {

            }
            return valor
        }

        fun insereMascaraMonetaria(str: String): String {
            mReais = Locale("pt","BR")
            nf = NumberFormat.getCurrencyInstance(mReais)
            // Digits are read as cents: R$ 12,345 after a typed 5 strips to 12345 and formats as
            // R$ 123,45. An empty or non-numeric string throws NumberFormatException here.
            return nf!!.format(str.toDouble() / 100)
        }
    }
}
