/*
 * Date mask for an EditText: on each change, a text watcher keeps only digits and pads short input
 * with template letters. Once eight digits exist, it clamps month to 1..12, year to 1900..2999 and
 * day to that month's length, then rewrites the field as dd/mm/yyyy with the cursor at the end.
 * The companion parses a masked string back into a Date.
 */
package br.com.velmeno.pdvs.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MascaraDeData(private val mEntradaData: EditText) {
    private var atual: String
    private val ddmmyyyy = "DDMMYYYY"
    private val cal: Calendar

    private fun iniciaEdicaoValorSemHorario() {
        mEntradaData.addTextChangedListener(object : TextWatcher {
            private var isUpdating = false

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, after: Int) {
                // setText below fires this listener again, and the flag makes that nested call
                // clear itself and return, so each user edit is rewritten only once.
                if (isUpdating) {
                    isUpdating = false
                    return
                }
                isUpdating = true
                // Keeps only digits, since the regex also drops dots, and any letters left by the
                // padding below are removed on the next edit.
                var data = s.toString().replace("[^\\d.]|\\.".toRegex(), "")
                var dia: Int
                var mes: Int
                var ano: Int
                if (data.length < 8) {
                    // Fewer than eight digits are left-padded with the template's leading letters,
                    // e.g. 123 becomes DDMMY123, which is shown as DD/MY/Y123.
                    data = ddmmyyyy.substring(0, 8 - data.length) + data
                } else {
                    // With eight or more digits, only the first eight are read, so any extra typed
                    // digits are dropped.
                    dia = data.substring(0, 2).toInt()
                    mes = data.substring(2, 4).toInt()
                    ano = data.substring(4, 8).toInt()
                    if (mes < 1) {
                        mes = 1
                    } else if (mes > 12) {
                        mes = 12
                    }
                    // Month and year are set on cal before the day is clamped, so the day limit
                    // comes from getActualMaximum. The day is set to 1 first, so that the lenient
                    // calendar does not roll, e.g., from 31 into the next month.
                    cal[Calendar.DATE] = 1
                    cal[Calendar.MONTH] = mes - 1
                    if (ano < 1900) {
                        ano = 1900
                    } else if (ano > 2999) {
                        ano = 2999
                    }
                    cal[Calendar.YEAR] = ano
                    if (dia < 1) {
                        dia = 1
                    } else if (dia > cal.getActualMaximum(Calendar.DATE)) {
                        dia = cal.getActualMaximum(Calendar.DATE)
                    }
                    // For example, 31022023 keeps month 2 and year 2023; February 2023 has 28
                    // days, so the field becomes 28/02/2023.
                    data = String.format("%02d%02d%04d", dia, mes, ano)
                }
                data = String.format(
                    "%s/%s/%s", data.substring(0, 2), data.substring(2, 4), data.substring(4, 8)
                )
                atual = data
                mEntradaData.setText(atual)
                mEntradaData.setSelection(mEntradaData.text.length)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    companion object {
        /**
         * Strips everything but digits and parses the result with the ddMMyy pattern; on a
         * ParseException it prints the stack trace and returns null.
         */
        fun retiraMascaraDeData(str: String): Date? {
            var auxData: Date? = null
            SimpleDateFormat("ddMMyy").also {
                auxData = try {
                    it.parse(str.replace("[^\\d.]|\\.".toRegex(), ""))
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
            }
            return auxData
        }
    }

    init {
        atual = ""
        cal = Calendar.getInstance()
        iniciaEdicaoValorSemHorario()
    }
}
