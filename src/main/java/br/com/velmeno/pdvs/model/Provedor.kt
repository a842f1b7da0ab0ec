/*
 * Lists the payment providers that the app can name, each carrying a string equal to its constant
 * name.
 */
package br.com.velmeno.pdvs.model

/**
 * Enumeração de provedores VelmeNo e seus nomes
 */
enum class Provedor(val nome: String) {
    /**
     * Since nome matches the constant name, looking a provider up by either gives the same entry.
     */
    LIBERCARD("LIBERCARD"),
    ELAVON("ELAVON"),
    CIELO("CIELO"),
    RV("RV"),
    BIN("BIN"),
    FDCORBAN("FDCORBAN"),
    REDE("REDE"),
    INFOCARDS("INFOCARDS"),
    CREDSYSTEM("CREDSYSTEM"),
    NDDCARD("NDDCARD"),
    VERO("VERO"),
    GLOBAL("GLOBAL"),
    GAX("GAX"),
    STONE("STONE"),
    DMCARD("DMCARD"),
    CTF("CTF"),
    TICKETLOG("TICKETLOG"),
    GETNET("GETNET"),
    VCMAIS("VCMAIS"),
    SAFRA("SAFRA"),
    PAGSEGURO("PAGSEGURO"),
    CONDUCTOR("CONDUCTOR")
}
