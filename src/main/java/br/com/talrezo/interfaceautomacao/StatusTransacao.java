/*
 * Written into a confirmation's transactionStatus parameter by its constant name.
 */
package br.com.talrezo.interfaceautomacao;

/**
 * Status sent back to the payment application when a transaction is confirmed or undone.
 */
public enum StatusTransacao {
    CONFIRMADO_AUTOMATICO,
    CONFIRMADO_MANUAL,
    DESFEITO_MANUAL
}
