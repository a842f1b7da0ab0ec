/*
 * Holds the status and confirmation identifier that Transacao writes as query parameters, either
 * alone on a confirmation URI or after the pending-transaction fields on a resolve URI. Both
 * setters return this for chaining, and a field never set stays null and is left out.
 */
package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriEnumFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.Serializable;

/**
 * Confirmation or undo of a transaction, sent back to the payment application after its answer.
 */
@UriClass("confirmation")
public class Confirmacoes implements Serializable {
    private static final long serialVersionUID = 1;
    @UriEnumFieldName("transactionStatus")
    private StatusTransacao statusTransacao;
    /**
     * Uses the same parameter name as SaidaTransacao, so the answer's identifier goes back under
     * the same key.
     */
    @UriPrimitiveFieldName("confirmationTransactionId")
    private String identificadorConfirmacaoTransacao;

    public Confirmacoes informaStatusTransacao(StatusTransacao statusTransacao) {
        this.statusTransacao = statusTransacao;
        return this;
    }

    public Confirmacoes informaIdentificadorConfirmacaoTransacao(String identificadorConfirmacaoTransacao) {
        this.identificadorConfirmacaoTransacao = identificadorConfirmacaoTransacao;
        return this;
    }
}
