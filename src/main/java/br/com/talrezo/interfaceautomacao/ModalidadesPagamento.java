/*
 * Read from the answer's paymentMode parameter; when absent, the field stays null.
 */
package br.com.talrezo.interfaceautomacao;

/**
 * Payment mode: card or virtual wallet.
 */
public enum ModalidadesPagamento {
    PAGAMENTO_CARTAO,
    PAGAMENTO_CARTEIRA_VIRTUAL
}
