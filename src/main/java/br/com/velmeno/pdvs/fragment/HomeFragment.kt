/*
 * Lets the user key in a sale amount and start a sale with it. Keypad callbacks build `valueSale`
 * as a plain digit string, show it formatted on the visor, and on Enter pass it to
 * `callEfetuaTransacao` as a `VENDA`. When `confDados.switchPos7` is off, one chip per `ChipType`
 * opens a bottom sheet. Choices come back through activity-scoped view models, whose observers
 * copy them into `dados` and restyle the matching chip. `onCreateView` must build and tag the
 * chips before the observers' `setChip` looks them up, and `onStop` resets all four view models to
 * their defaults.
 */
package br.com.velmeno.pdvs.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.databinding.FragmentHomeBinding
import br.com.velmeno.pdvs.extensions.formatValue
import br.com.velmeno.pdvs.extensions.showErrorClick
import br.com.velmeno.pdvs.extensions.valueDefault
import br.com.velmeno.pdvs.extensions.valueZero
import br.com.velmeno.pdvs.fragment.bottomsheet.CartaoBottomSheetFragment
import br.com.velmeno.pdvs.fragment.bottomsheet.FinanciamentoBottomSheetFragment
import br.com.velmeno.pdvs.fragment.bottomsheet.ModalidadeBottomSheetFragment
import br.com.velmeno.pdvs.fragment.bottomsheet.ProvedorBottomSheetFragment
import br.com.velmeno.pdvs.model.ChipType
import br.com.velmeno.pdvs.viewmodel.CartaoViewModel
import br.com.velmeno.pdvs.viewmodel.FinanciamentoViewModel
import br.com.velmeno.pdvs.viewmodel.ModalidadeViewModel
import br.com.velmeno.pdvs.viewmodel.ProvedorViewModel
import br.com.talrezo.interfaceautomacao.Cartoes
import br.com.talrezo.interfaceautomacao.Financiamentos
import br.com.talrezo.interfaceautomacao.ModalidadesPagamento
import br.com.talrezo.interfaceautomacao.Operacoes
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar

class HomeFragment : BaseFragment(R.layout.fragment_home) {
    private lateinit var binding: FragmentHomeBinding
    /**
     * Scoped to the host activity, so every fragment of that activity asking for the same type
     * shares one instance and its values.
     */
    private val cartaoVM: CartaoViewModel by activityViewModels()
    private val modalidadeVM: ModalidadeViewModel by activityViewModels()
    private val financiamentoVM: FinanciamentoViewModel by activityViewModels()
    private val provedorVM: ProvedorViewModel by activityViewModels()

    /**
     * `validValue` refuses further digits once `valueSale` holds this many.
     */
    private val MAX_VALUE_LENGHT = 9
    /**
     * Raw digits only, with no separator, and empty means nothing has been entered yet;
     * `formatValue` does the display formatting.
     */
    private var valueSale: String = ""

    /**
     * Lazy, so it is built on first use through `requireView()` and needs the view to exist at
     * that moment.
     */
    private val connectionErrorSnackBar: Snackbar by lazy {
        requireView().showErrorClick(
            R.string.message_offline,
            R.string.dismiss
        ) {
            dismissConnectionError()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_home, container, false)
        binding = FragmentHomeBinding.bind(v)
        // Sets the default visor text and wires the keypad before the chip setup below.
        initializeView()

        // In this mode there are no chips, and `onViewCreated` also skips the observers.
        if (confDados.switchPos7) {
            binding.tvSale.text = getString(R.string.pos7)
            binding.chipScrollView.visibility = View.GONE
        } else {
            binding.tvSale.text = ""
            binding.chipScrollView.visibility = View.VISIBLE
            binding.chipGroup.run {
                // Clears existing chips so a recreated view does not get duplicates.
                removeAllViews()
                for (type in ChipType.values()) {
                    addView(
                        Chip(
                            requireContext(),
                            null, R.attr.customChipStyle
                        ).apply {
                            // The tag is the key that `setChip` uses with `findViewWithTag`.
                            tag = type
                            text = getString(type.text)
                            chipIcon = ContextCompat.getDrawable(
                                requireContext(), type.icon!!
                            )
                            // `chipSelecionado` maps ordinals 0 to 3 to sheets, so `ChipType`
                            // order decides which sheet each chip opens.
                            setOnClickListener { chipSelecionado(type.ordinal) }
                        }
                    )
                }
            }
        }

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!confDados.switchPos7) {
            cartaoVM.tipoCartao.observe(viewLifecycleOwner) { value ->
                dados.cartao = value.first
                setChip(ChipType.CARDTYPE, value.second)
            }

            financiamentoVM.tipoFinanciamento.observe(viewLifecycleOwner) { value ->
                dados.financiamento = value.first
                // The third value is converted to an `Int` for the installment count.
                dados.parcelas = value.third.toInt()
                setChip(ChipType.FINANCIAMENTOTYPE, value.second)
            }

            modalidadeVM.modalidade.observe(viewLifecycleOwner) { value ->
                dados.modalidadePgto = value.first
                setChip(ChipType.MODALIDADETYPE, value.second)
            }

            provedorVM.provedor.observe(viewLifecycleOwner) { value ->
                if (!value.isNullOrEmpty()) {
                    dados.provedor = value
                    setChip(ChipType.PROVEDORTYPE, value)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Each reset passes a null label, which `setChip` treats as unselected, restoring the
        // chip's default text.
        cartaoVM.setTipoCartao(Cartoes.CARTAO_DESCONHECIDO, null)
        modalidadeVM.setModalidade(ModalidadesPagamento.PAGAMENTO_CARTAO, null)
        financiamentoVM.setTipoFinanciamento(Financiamentos.FINANCIAMENTO_NAO_DEFINIDO, null, 0)
        provedorVM.setProvedor(null)
    }

    private fun setChip(chipType: ChipType, text: String?) {
        // `view` is null once the view is gone; the `!!` calls below then throw.
        val chip = view?.findViewWithTag<Chip>(chipType)
        // Checked means a label was supplied, and a null label falls back to the chip type's own
        // text.
        chip?.isChecked = text != null
        chip?.text = text ?: getString(chipType.text)
        // The inverted theme colours the stroke instead of the background.
        if (viewModel.interfaceInvertida) {
            if (chip!!.isChecked)
                chip.setChipStrokeColorResource(R.color.c6goldLight)
            else
                chip.setChipStrokeColorResource(R.color.carbon_10)
        } else {
            if (chip!!.isChecked)
                chip.setChipBackgroundColorResource(R.color.c6goldLight)
            else
                chip.setChipBackgroundColorResource(R.color.marbie)
        }
    }

    private fun initializeView() {
        addValueDefaultVisor()

        binding.keyboardSale.onDigitClicked {
            digitInput(it)
        }

        binding.keyboardSale.onClearClicked {
            backSpace()
        }

        binding.keyboardSale.onCancelClicked {
            clearVisor()
        }

        binding.keyboardSale.onEnterClickec {
            // For example "1500" parses to 1500f, which is above zero, so the sale starts; an
            // empty string shows the error snackbar instead.
            if (valueSale != "" && valueSale.toFloat() > 0.0f) {
                initSale()
            } else {
                errorValue()
            }
        }
    }

    private fun addValueVisor() {
        binding.tvVisorValue.text = valueSale.formatValue()
    }

    private fun digitInput(valueDigit: String) {
        cleanError()
        // A leading zero is rejected: the first press of "0" shows the message and `valueSale`
        // stays empty.
        if (valueSale == "" && valueDigit == "0") {
            val msg = getString(R.string.diferente_de_zero)
            showError(msg)
        } else {
            validValue(valueDigit)
            addValueVisor()
        }
    }

    private fun cleanError() {
        binding.tvErrorValue.visibility = View.INVISIBLE
    }

    private fun validValue(valueDigit: String) {
        val isValueZero = valueSale.isEmpty() && valueSale == "0"
        // With 9 digits already entered, a tenth press shows the limit message and the digit is
        // dropped.
        val isMaxValueToFloat = valueSale.length >= MAX_VALUE_LENGHT
        when {
            isValueZero -> showError()
            isMaxValueToFloat -> {
                val msg = getString(R.string.max_digitos_excedido)
                showError(msg)
            }
            else -> valueSale += valueDigit
        }
    }

    /**
     * Without an argument, this shows the generic calculator error text.
     */
    private fun showError(message: String = getString(R.string.calculator_error)) {
        binding.tvErrorValue.text = message
        binding.tvErrorValue.visibility = View.VISIBLE
    }

    private fun backSpace() {
        cleanError()
        // For example "123" becomes "12", and "1" becomes empty.
        valueSale = if (valueSale.length > 1) {
            valueSale.substring(0, valueSale.length - 1)
        } else {
            ""
        }
        addValueVisor()
    }

    private fun clearVisor() {
        // Cancel shows the `valueZero` text, while startup shows the `valueDefault` text.
        binding.tvVisorValue.text = "".valueZero()
        valueSale = ""
        cleanError()
    }

    private fun addValueDefaultVisor() {
        binding.tvVisorValue.text = "".valueDefault()
    }

    private fun initSale() {
        // Sends the raw digit string, then clears it so the next sale starts empty.
        callEfetuaTransacao(Operacoes.VENDA, valueSale)
        clearVisor()
    }

    private fun errorValue() {
        // Builds and shows a new Snackbar on each call.
        requireView().showErrorClick(
            R.string.calculator_error,
            R.string.dismiss
        ) {
            dismissConnectionError()
        }.show()
    }

    private fun dismissConnectionError() {
        connectionErrorSnackBar.dismiss()
    }

    /**
     * Index values are `ChipType` ordinals, and any index outside 0 to 3 does nothing.
     */
    fun chipSelecionado(indiceChip: Int) {
        when (indiceChip) {
            0 -> CartaoBottomSheetFragment().show(childFragmentManager, CartaoBottomSheetFragment.TAG)
            1 -> ModalidadeBottomSheetFragment().show(
                childFragmentManager,
                ModalidadeBottomSheetFragment.TAG
            )
            2 -> FinanciamentoBottomSheetFragment().show(
                childFragmentManager,
                FinanciamentoBottomSheetFragment.TAG
            )
            3 -> ProvedorBottomSheetFragment().show(
                childFragmentManager,
                ProvedorBottomSheetFragment.TAG
            )
        }
    }
}
