/*
 * UriParser fills the private fields from the answer and writes the same values back on the
 * resolve URI; the class has no getters or setters.
 */
package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.Serializable;

/**
 * Identifies a transaction that the payment application still holds unconfirmed. Read from an
 * answer that reports it, and sent back unchanged by Transacao.resolvePendencia.
 */
public class TransacaoPendenteDados implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * The pending prefix keeps these names apart from SaidaTransacao's, so both objects can be
     * read from one URI.
     */
    @UriPrimitiveFieldName("pendingProviderName")
    private String nomeProvedor;
    @UriPrimitiveFieldName("pendingMerchantId")
    private String identificadorEstabelecimento;
    @UriPrimitiveFieldName("pendingLocalNsu")
    private String nsuLocal;
    @UriPrimitiveFieldName("pendingTransactionNsu")
    private String nsuTransacao;
    @UriPrimitiveFieldName("pendingHostNsu")
    private String nsuHost;
}
