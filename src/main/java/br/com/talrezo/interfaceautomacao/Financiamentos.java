/*
 * Financing type read from the answer's finType parameter by its constant name.
 */
package br.com.talrezo.interfaceautomacao;

/**
 * Financing of a transaction. FINANCIAMENTO_NAO_DEFINIDO means none was chosen.
 */
public enum Financiamentos {
    FINANCIAMENTO_NAO_DEFINIDO,
    A_VISTA,
    PARCELADO_EMISSOR,
    PARCELADO_ESTABELECIMENTO,
    PRE_DATADO,
    CREDITO_EMISSOR
}
