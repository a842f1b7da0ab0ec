package br.com.velmeno.pdvs.model

import br.com.velmeno.pdvs.R

/**
 * Classe de dados para preenchimento de chips no layout
 */
enum class ChipType(val text: Int, val icon: Int? = null) {
    /**
     * text and icon hold Android resource ids; icon defaults to null, though every entry supplies
     * one.
     */
    CARDTYPE(R.string.cartao, R.drawable.ic_chip_cartao),
    MODALIDADETYPE(R.string.modalidade, R.drawable.ic_chip_modalidade),
    FINANCIAMENTOTYPE(R.string.chip_financiamento, R.drawable.ic_chip_financiamento),
    PROVEDORTYPE(R.string.chip_provedor, R.drawable.ic_chip_provedor)
}
