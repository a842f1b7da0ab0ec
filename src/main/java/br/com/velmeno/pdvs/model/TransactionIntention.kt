package br.com.velmeno.pdvs.model

import br.com.talrezo.interfaceautomacao.EntradaTransacao
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.StatusTransacao
import br.com.talrezo.interfaceautomacao.TransacaoPendenteDados

/**
 * Interface de intenção de transação
 */

interface TransactionIntention {
    /**
     * Função referente a realização de uma transação
     */
    suspend fun makeTransaction(
        transactionParams: EntradaTransacao,
    ): SaidaTransacao

    /**
     * Confirma transação com status específico
     * 1 - Status de transação
     * 2 = Id da transação
     */
    suspend fun confirm(status: StatusTransacao, id: String)

    /**
     * Resolves the pending transaction described by pendenteDados; unlike confirm, it takes no
     * status argument.
     */
    suspend fun confirmPendingTransaction(
        pendenteDados: TransacaoPendenteDados
    )
}
