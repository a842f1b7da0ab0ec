package br.com.velmeno.pdvs.model

import android.os.Parcel
import android.os.Parcelable

import br.com.talrezo.interfaceautomacao.Cartoes
import br.com.talrezo.interfaceautomacao.Financiamentos
import br.com.talrezo.interfaceautomacao.ModalidadesPagamento
import kotlinx.parcelize.Parcelize

/**
 * Entidade para guardar dados parciais temporários referente a venda
 */
@Parcelize
data class DadosVenda(
    var cartao: Cartoes = Cartoes.CARTAO_DESCONHECIDO,
    var modalidadePgto: ModalidadesPagamento = ModalidadesPagamento.PAGAMENTO_CARTAO,
    var financiamento: Financiamentos = Financiamentos.FINANCIAMENTO_NAO_DEFINIDO,
    var provedor: String = "",
    var parcelas: Int = 1,
) : Parcelable
