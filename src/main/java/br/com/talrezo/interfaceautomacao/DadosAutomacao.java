/*
 * Holds the point-of-sale data that Transacao appends to every transaction request URI after the
 * request's own fields, followed by the Personalizacao fields when one is present. The three
 * constructors chain into the last one, which alone sets every field. The shorter ones pass false
 * for the due-amount capability, and the first also passes no Personalizacao. The class has no
 * UriClass, so it gives no URI path of its own.
 */
package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.Serializable;

/**
 * Data of the point-of-sale application sent with every transaction request: its name, version and
 * developer, the capabilities it supports and, optionally, the payment application's colours.
 */
public class DadosAutomacao implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * A string set to null is left out of the URI, while the boolean capabilities are always sent
     * as true or false.
     */
    @UriPrimitiveFieldName("posName")
    private String nomeAutomacao;
    @UriPrimitiveFieldName("posVersion")
    private String versaoAutomacao;
    @UriPrimitiveFieldName("posDeveloper")
    private String empresaAutomacao;
    @UriPrimitiveFieldName("allowCashback")
    private boolean suportaTroco;
    @UriPrimitiveFieldName("allowDiscount")
    private boolean suportaDesconto;
    @UriPrimitiveFieldName("allowDifferentReceipts")
    private boolean suportaViasDiferenciadas;
    @UriPrimitiveFieldName("allowShortReceipt")
    private boolean suportaViaReduzida;
    @UriPrimitiveFieldName("allowDueAmount")
    private boolean suportaValorDevido;
    /**
     * Has no Uri annotation: Transacao writes its own fields into the same request.
     */
    Personalizacao personalizacao;

    /**
     * For example, new DadosAutomacao("Pdv", "1", "Loja", true, false, true, true) sends
     * allowCashback=true, allowDueAmount=false and no colours.
     */
    public DadosAutomacao(String nomeAutomacao, String versaoAutomacao, String empresaAutomacao,
                          boolean suportaTroco, boolean suportaDesconto,
                          boolean suportaViasDiferenciadas, boolean suportaViaReduzida) {
        this(nomeAutomacao, versaoAutomacao, empresaAutomacao, suportaTroco, suportaDesconto,
                suportaViasDiferenciadas, suportaViaReduzida, false, null);
    }

    public DadosAutomacao(String nomeAutomacao, String versaoAutomacao, String empresaAutomacao,
                          boolean suportaTroco, boolean suportaDesconto,
                          boolean suportaViasDiferenciadas, boolean suportaViaReduzida,
                          Personalizacao personalizacao) {
        this(nomeAutomacao, versaoAutomacao, empresaAutomacao, suportaTroco, suportaDesconto,
                suportaViasDiferenciadas, suportaViaReduzida, false, personalizacao);
    }

    /**
     * Stores its arguments without checking them, so a null name, version or developer just leaves
     * that parameter out.
     */
    public DadosAutomacao(String nomeAutomacao, String versaoAutomacao, String empresaAutomacao,
                          boolean suportaTroco, boolean suportaDesconto,
                          boolean suportaViasDiferenciadas, boolean suportaViaReduzida,
                          boolean suportaValorDevido, Personalizacao personalizacao) {
        this.nomeAutomacao = nomeAutomacao;
        this.versaoAutomacao = versaoAutomacao;
        this.empresaAutomacao = empresaAutomacao;
        this.suportaTroco = suportaTroco;
        this.suportaDesconto = suportaDesconto;
        this.suportaViasDiferenciadas = suportaViasDiferenciadas;
        this.suportaViaReduzida = suportaViaReduzida;
        this.suportaValorDevido = suportaValorDevido;
        this.personalizacao = personalizacao;
    }
}
