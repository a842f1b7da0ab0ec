package br.com.velmeno.pdvs.model

/**
 * Entidade para definição de dados a serem filtrados em uma venda
 */
data class PaymentFilter(
    var cartao: String? = null,
    var modalidade: String? = null,
    var financiamento: String? = null,
    var provedor: String? = null,
)
