/*
 * Puts the payment library's transaction object behind TransactionIntention. The library instance
 * is obtained lazily from the automation data and the context. Each method builds the input the
 * library expects and forwards the call.
 */
package br.com.velmeno.pdvs.model

import android.content.Context

import br.com.talrezo.interfaceautomacao.Confirmacoes
import br.com.talrezo.interfaceautomacao.DadosAutomacao
import br.com.talrezo.interfaceautomacao.EntradaTransacao
import br.com.talrezo.interfaceautomacao.StatusTransacao
import br.com.talrezo.interfaceautomacao.Transacao
import br.com.talrezo.interfaceautomacao.Transacoes
import br.com.talrezo.interfaceautomacao.TransacaoPendenteDados

/**
 * Classe que efetua as transações
 */
class Transaction(context: Context, dados: DadosAutomacao) : TransactionIntention {
    /**
     * Obtained on first use and reused afterwards, so building a Transaction does not yet call
     * obtemInstancia.
     */
    private val transaction: Transacao by lazy { Transacoes.obtemInstancia(dados, context) }

    override suspend fun makeTransaction(transactionParams: EntradaTransacao) =
        transaction.realizaTransacao(transactionParams)

    override suspend fun confirm(status: StatusTransacao, id: String) {
        val confirmacoes = Confirmacoes()
        confirmacoes.informaStatusTransacao(status)
        confirmacoes.informaIdentificadorConfirmacaoTransacao(id)
        transaction.confirmaTransacao(confirmacoes)
    }

    /**
     * Pending transactions are always resolved as manually confirmed, and the caller cannot choose
     * another status.
     */
    override suspend fun confirmPendingTransaction(pendenteDados: TransacaoPendenteDados) {
        val confirmacoes = Confirmacoes()
        confirmacoes.informaStatusTransacao(StatusTransacao.CONFIRMADO_MANUAL)
        transaction.resolvePendencia(pendenteDados, confirmacoes)
    }
}
