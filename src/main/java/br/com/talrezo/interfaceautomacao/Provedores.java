/*
 * Has a single constant, for a provider that is not known.
 */
package br.com.talrezo.interfaceautomacao;

/**
 * Provider of a transaction, kept only by EntradaTransacao's deprecated accessors.
 */
public enum Provedores {
    PROVEDOR_DESCONHECIDO
}
