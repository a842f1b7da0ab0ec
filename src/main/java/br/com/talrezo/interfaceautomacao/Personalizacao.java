/*
 * Collects optional screen colours and a toolbar icon path, which Transacao appends to the
 * transaction request after the automation data. The only way to get an instance is the nested
 * Builder: its setters write straight into one instance, and build hands that instance out. Each
 * field maps to its own query parameter, and UriParser skips null fields, so only what was set is
 * sent.
 */
package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.File;
import java.io.Serializable;

/**
 * Colours ("#RRGGBB") and toolbar icon the payment application uses on its screens. Built with
 * Builder; fields left unset are not sent.
 */
public class Personalizacao implements Serializable {
    private static final long serialVersionUID = 1;
    @UriPrimitiveFieldName("screenBackgroundColor")
    private String corFundoTela;
    @UriPrimitiveFieldName("toolbarBackgroundColor")
    private String corFundoToolbar;
    @UriPrimitiveFieldName("keyboardBackgroundColor")
    private String corFundoTeclado;
    @UriPrimitiveFieldName("editboxBackgroundColor")
    private String corFundoCaixaEdicao;
    @UriPrimitiveFieldName("menuSeparatorColor")
    private String corSeparadorMenu;
    @UriPrimitiveFieldName("fontColor")
    private String corFonte;
    @UriPrimitiveFieldName("editboxTextColor")
    private String corTextoCaixaEdicao;
    @UriPrimitiveFieldName("releasedKeyColor")
    private String corTeclaLiberadaTeclado;
    @UriPrimitiveFieldName("pressedKeyColor")
    private String corTeclaPressionadaTeclado;
    @UriPrimitiveFieldName("keyboardFontColor")
    private String corFonteTeclado;
    @UriPrimitiveFieldName("toolbarTextColor")
    private String corTextoToolbar;
    /**
     * The icon file's absolute path.
     */
    @UriPrimitiveFieldName("toolbarIcon")
    private String iconeToolbar;

    /**
     * Private, so every instance starts with all fields null and comes only from Builder.
     */
    private Personalizacao() {
    }

    /**
     * Setters return the builder so calls can be chained. None of them validates its argument.
     */
    public static class Builder {
        /**
         * Created once per builder. build returns this same object rather than a copy, so setters
         * called after build still change what was built, and a second build returns the same
         * instance.
         */
        private final Personalizacao personalizacao = new Personalizacao();

        /**
         * Stores the text as given: "#FF0000" goes out unchanged as screenBackgroundColor,
         * URI-encoded by Uri.Builder. Passing null clears an earlier value so it is no longer
         * sent.
         */
        public Builder informaCorFundoTela(String cor) {
            personalizacao.corFundoTela = cor;
            return this;
        }

        public Builder informaCorFundoToolbar(String cor) {
            personalizacao.corFundoToolbar = cor;
            return this;
        }

        public Builder informaCorFundoTeclado(String cor) {
            personalizacao.corFundoTeclado = cor;
            return this;
        }

        public Builder informaCorFundoCaixaEdicao(String cor) {
            personalizacao.corFundoCaixaEdicao = cor;
            return this;
        }

        public Builder informaCorSeparadorMenu(String cor) {
            personalizacao.corSeparadorMenu = cor;
            return this;
        }

        public Builder informaCorFonte(String cor) {
            personalizacao.corFonte = cor;
            return this;
        }

        public Builder informaCorTextoCaixaEdicao(String cor) {
            personalizacao.corTextoCaixaEdicao = cor;
            return this;
        }

        public Builder informaCorTeclaLiberadaTeclado(String cor) {
            personalizacao.corTeclaLiberadaTeclado = cor;
            return this;
        }

        public Builder informaCorTeclaPressionadaTeclado(String cor) {
            personalizacao.corTeclaPressionadaTeclado = cor;
            return this;
        }

        public Builder informaCorFonteTeclado(String cor) {
            personalizacao.corFonteTeclado = cor;
            return this;
        }

        public Builder informaCorTextoToolbar(String cor) {
            personalizacao.corTextoToolbar = cor;
            return this;
        }

        /**
         * Keeps only the absolute path text; the file is not opened or checked here. A null File
         * throws NullPointerException.
         */
        public Builder informaIconeToolbar(File icone) {
            personalizacao.iconeToolbar = icone.getAbsolutePath();
            return this;
        }

        public Personalizacao build() {
            return personalizacao;
        }
    }
}
