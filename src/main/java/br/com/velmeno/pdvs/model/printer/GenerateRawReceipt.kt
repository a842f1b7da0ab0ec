/*
 * Joins the list's strings in order with no separator, so an empty list gives an empty result.
 */
package br.com.velmeno.pdvs.model.printer

fun List<String>.generateRawReceipt(): String {
    var receipt = ""
    forEach { receipt += it }
    return receipt
}
