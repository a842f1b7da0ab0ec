/*
 * Card type read from the answer's cardType parameter by its constant name.
 */
package br.com.talrezo.interfaceautomacao;

/**
 * Card type of a transaction. CARTAO_DESCONHECIDO means none was chosen.
 */
public enum Cartoes {
    CARTAO_DESCONHECIDO,
    CARTAO_CREDITO,
    CARTAO_DEBITO,
    CARTAO_VOUCHER,
    CARTAO_PRIVATELABEL,
    CARTAO_FROTA
}
