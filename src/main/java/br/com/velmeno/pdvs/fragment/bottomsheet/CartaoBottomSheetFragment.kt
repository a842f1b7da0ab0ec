/*
 * Shows a bottom sheet for choosing a card type. When it opens, it checks the button that matches
 * the type stored in CartaoViewModel. On OK, it turns the checked button back into a Cartoes
 * value, sends that value and the button's label to the view model, and then dismisses. The view
 * model is activity-scoped, so the choice outlives the sheet.
 */
package br.com.velmeno.pdvs.fragment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.databinding.FragmentCartaoBottomSheetBinding
import br.com.velmeno.pdvs.viewmodel.CartaoViewModel
import br.com.talrezo.interfaceautomacao.Cartoes

class CartaoBottomSheetFragment : BottomSheetBaseFragment() {

    companion object { const val TAG = "CartaoBottomSheetFragment" }

    private lateinit var binding: FragmentCartaoBottomSheetBinding
    private val cartaoVM: CartaoViewModel by activityViewModels()

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View
    {
        binding = FragmentCartaoBottomSheetBinding.bind(inflater.inflate(R.layout.fragment_cartao_bottom_sheet, container, false))

        // Read once when the view is created; the OK listener reuses this local only to pass the
        // new choice along, and the view model changes only through setTipoCartao.
        var cartao = cartaoVM.cartao
        carregaDados(cartao)

        binding.btnOK.setOnClickListener {
            cartao = obtemCartaoSelecionado()
            cartaoVM.setTipoCartao(cartao, obtemNomeCartao(cartao))
            dismiss()
        }

        return binding.root
    }

    /**
     * Checks the button whose type equals cartao and unchecks the rest; CARTAO_DESCONHECIDO maps
     * to btnDefault.
     */
    private fun carregaDados (cartao: Cartoes)
    {
        binding.btnDefault.isChecked      = cartao == Cartoes.CARTAO_DESCONHECIDO
        binding.btnDebito.isChecked       = cartao == Cartoes.CARTAO_DEBITO
        binding.btnCredito.isChecked      = cartao == Cartoes.CARTAO_CREDITO
        binding.btnVoucher.isChecked      = cartao == Cartoes.CARTAO_VOUCHER
        binding.btnPrivateLabel.isChecked = cartao == Cartoes.CARTAO_PRIVATELABEL
        binding.btnFrota.isChecked        = cartao == Cartoes.CARTAO_FROTA
    }

    private fun obtemCartaoSelecionado (): Cartoes 
    {
        // Buttons are tested in this order and the first checked one wins; btnDefault, or no
        // checked button, both give CARTAO_DESCONHECIDO.
        return when {
            binding.btnDebito.isChecked       -> Cartoes.CARTAO_DEBITO
            binding.btnCredito.isChecked      -> Cartoes.CARTAO_CREDITO
            binding.btnVoucher.isChecked      -> Cartoes.CARTAO_VOUCHER
            binding.btnPrivateLabel.isChecked -> Cartoes.CARTAO_PRIVATELABEL
            binding.btnFrota.isChecked        -> Cartoes.CARTAO_FROTA
            else -> Cartoes.CARTAO_DESCONHECIDO
        }
    }

    /**
     * The unknown type gives null, so no name reaches the view model; the other types return the
     * button's visible text, for example btnCredito's label for CARTAO_CREDITO.
     */
    private fun obtemNomeCartao (cartao: Cartoes) : String?
    {
        return when (cartao) {
            Cartoes.CARTAO_DESCONHECIDO -> null
            Cartoes.CARTAO_DEBITO       -> binding.btnDebito.text.toString()
            Cartoes.CARTAO_CREDITO      -> binding.btnCredito.text.toString()
            Cartoes.CARTAO_VOUCHER      -> binding.btnVoucher.text.toString()
            Cartoes.CARTAO_PRIVATELABEL -> binding.btnPrivateLabel.text.toString()
            Cartoes.CARTAO_FROTA        -> binding.btnFrota.text.toString()
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}
