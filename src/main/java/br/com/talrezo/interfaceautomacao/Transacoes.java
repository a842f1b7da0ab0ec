/*
 * Static factory only: the private constructor prevents instances, and obtemInstancia builds a new
 * Transacao on every call.
 */
package br.com.talrezo.interfaceautomacao;

import android.content.Context;

/**
 * Entry point of the automation interface.
 */
public class Transacoes {
    private Transacoes() {
    }

    /**
     * A Transacao that sends the given automation data with each request.
     */
    public static Transacao obtemInstancia(DadosAutomacao dadosAutomacao, Context context) {
        return new Transacao(dadosAutomacao, context);
    }
}
