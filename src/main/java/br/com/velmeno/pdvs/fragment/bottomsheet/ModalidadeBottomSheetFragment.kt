/*
 * Shows a bottom sheet for choosing between card and virtual wallet payment, sharing the choice
 * through an activity-scoped ModalidadeViewModel. onCreateView seeds the two toggle buttons from
 * the view model's current dados. The OK button reads the toggles back, sends the enum and the
 * chosen button's label to setModalidade, then closes the sheet.
 */
package br.com.velmeno.pdvs.fragment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.databinding.FragmentModalidadeBottomSheetBinding
import br.com.velmeno.pdvs.viewmodel.ModalidadeViewModel
import br.com.talrezo.interfaceautomacao.ModalidadesPagamento

class ModalidadeBottomSheetFragment : BottomSheetBaseFragment()
{
    private lateinit var binding: FragmentModalidadeBottomSheetBinding
    private val modalidadeVM: ModalidadeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = FragmentModalidadeBottomSheetBinding.bind(inflater.inflate(R.layout.fragment_modalidade_bottom_sheet, container, false))

        // Only seeds the buttons here; the click handler later overwrites this var with the user's
        // new pick.
        var modalidade = modalidadeVM.dados

        carregaDados(modalidade)

        binding.btnOK.setOnClickListener(){
            modalidade = obtemModalidadeSelecionada()
            modalidadeVM.setModalidade(modalidade,obtemNomeModalidade(modalidade))
            dismiss()
        }

        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    private fun carregaDados(modalidade: ModalidadesPagamento){
        binding.btnCartao.isChecked = modalidade == ModalidadesPagamento.PAGAMENTO_CARTAO
        binding.btnCarteiraVirtual.isChecked = modalidade == ModalidadesPagamento.PAGAMENTO_CARTEIRA_VIRTUAL
    }

    /**
     * Virtual wallet is returned only when its button is checked; any other state, including both
     * unchecked because dados matched neither value, yields PAGAMENTO_CARTAO.
     */
    private fun obtemModalidadeSelecionada() = if (binding.btnCarteiraVirtual.isChecked) {
        ModalidadesPagamento.PAGAMENTO_CARTEIRA_VIRTUAL
    } else {
        ModalidadesPagamento.PAGAMENTO_CARTAO
    }

    /**
     * The name sent to the view model is the button's displayed text, so it follows the layout's
     * label rather than the enum.
     */
    private fun obtemNomeModalidade(modalidade: ModalidadesPagamento) = when (modalidade) {
        (ModalidadesPagamento.PAGAMENTO_CARTEIRA_VIRTUAL) -> binding.btnCarteiraVirtual.text.toString()
        else -> binding.btnCartao.text.toString()
    }

    companion object {
        const val TAG = "ModalidadeBottomSheetFragment"
    }
}
