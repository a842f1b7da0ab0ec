/*
 * Builds the automation data handed to the payment library. It carries the app name, version,
 * vendor, four flags set to false, and a color customization.
 */
package br.com.velmeno.pdvs.model

import br.com.talrezo.interfaceautomacao.DadosAutomacao
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * Classe que contém os dados básicos (referentes ao POS)
 */
class BasicData {
    /**
     * personalizaApp runs during property initialization, so each BasicData instance builds its
     * own customization once.
     */
    var dados: DadosAutomacao =
        DadosAutomacao("PDVS", "1.0.0", "VelmeNo", false, false, false, false, personalizaApp())
    private fun personalizaApp(): Personalizacao? {
        val builder = Personalizacao.Builder()
        // Only the screen background uses a distinct color, while most of the other areas share
        // one dark value.
        builder.informaCorFundoTela("#Ff0000")
        builder.informaCorFundoToolbar("#242424")
        builder.informaCorFundoTeclado("#242424")
        builder.informaCorFundoCaixaEdicao("#242424")
        builder.informaCorSeparadorMenu("#8E8E8E")
        builder.informaCorFonte("#242424")
        builder.informaCorTextoCaixaEdicao("#242424")
        builder.informaCorTeclaLiberadaTeclado("#242424")
        return builder.build()
    }
}
