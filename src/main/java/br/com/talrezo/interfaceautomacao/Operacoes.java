/*
 * Read from the answer's operation parameter by its constant name.
 */
package br.com.talrezo.interfaceautomacao;

/**
 * Operation requested from the payment application.
 */
public enum Operacoes {
    OPERACAO_DESCONHECIDA,
    VENDA,
    CANCELAMENTO,
    ADMINISTRATIVA
}
