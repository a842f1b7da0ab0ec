/*
 * String helpers that render a cents amount as pt-BR decimal text without a currency symbol, or
 * return a fixed zero amount.
 */
package br.com.velmeno.pdvs.extensions

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow

fun String.valueZero(): String {
    return "0,00"
}

fun String.valueDefault(): String {
    return "0,00"
}

fun String.formatValue(): String {
    return if (this.isNotEmpty()) {
        // The input holds the amount in cents
        val preco: BigDecimal = BigDecimal(this.toDouble().toString()).setScale(2, BigDecimal.ROUND_FLOOR)
            .divide(BigDecimal(10.0.pow(2).toString()))
        val nf by lazy {
            (NumberFormat.getCurrencyInstance(Locale("pt", "BR")) as DecimalFormat).apply {
                decimalFormatSymbols = this.decimalFormatSymbols.apply {
                    currencySymbol = ""
                }
                maximumFractionDigits = 2
            }

        }
        // For "1234", 1234.00 divided by 100 gives 12.34, which the pt-BR format writes with a
        // decimal comma as 12,34.
        nf.format(preco)
    } else {
        valueZero()
    }

}
