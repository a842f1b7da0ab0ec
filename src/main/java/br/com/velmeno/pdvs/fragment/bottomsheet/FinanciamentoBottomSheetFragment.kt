/*
 * Presents a bottom sheet where the user picks a financing type for a payment, with an installment
 * count or a post-dated date typed into a dialog. onCreateView checks the radio button matching
 * the shared view model's dados, restores the stored count and label, then wires the buttons. The
 * installment and post-date buttons open AlertDialogs whose handlers fill the shared fields
 * dialogInput and parcelas and rewrite that button's label. On OK, the checked button is mapped
 * back to a Financiamentos value, its current label becomes the name, and both go with parcelas to
 * the view model before the sheet closes.
 */
package br.com.velmeno.pdvs.fragment.bottomsheet

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import br.com.velmeno.pdvs.MainActivity
import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.databinding.AlertDialogParcelasBinding
import br.com.velmeno.pdvs.databinding.AlertDialogPredataBinding
import br.com.velmeno.pdvs.databinding.FragmentFinanciamentoBottomSheetBinding
import br.com.velmeno.pdvs.viewmodel.FinanciamentoViewModel
import br.com.talrezo.interfaceautomacao.Financiamentos

class FinanciamentoBottomSheetFragment: BottomSheetBaseFragment() {

    /**
     * Scoped to the activity, so the chosen type outlives each dismissed sheet and is read again
     * when it reopens.
     */
    private val financiamentoVM by activityViewModels<FinanciamentoViewModel>()
    private lateinit var binding: FragmentFinanciamentoBottomSheetBinding
    private lateinit var bindingDialog: AlertDialogParcelasBinding
    private lateinit var bindingDialogData: AlertDialogPredataBinding
    private var caixaMensagem: AlertDialog.Builder? = null
    /**
     * Every dialog handler assigns this before calling setRadioButtonTexts, which is what lets
     * that method read it without an initialization error.
     */
    private lateinit var dialogInput: String
    /**
     * Installment count handed to the view model on OK; it stays 0 unless the view model or an
     * installment dialog supplies a value.
     */
    private var parcelas = 0

    companion object {
        const val TAG = "FinanciamentoBottomSheetFragment"
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view:View =  inflater.inflate(R.layout.fragment_financiamento_bottom_sheet,container, false)
        binding = FragmentFinanciamentoBottomSheetBinding.bind(view)

        // Kept as a var so the OK handler can overwrite it with the fresh selection.
        var finDado = financiamentoVM.dados
        carregaDados(finDado)
        // A reopened sheet keeps the chosen count and label until a dialog changes them.
        financiamentoVM.tipoFinanciamento.value?.let { (_, nome, parc) ->
            parcelas = parc
            // Targets whichever button carregaDados just checked, so a saved label such as "…:
            // 3x" returns to that button.
            nome?.let { binding.finRadioGroup.findViewById<RadioButton>(binding.finRadioGroup.checkedRadioButtonId)?.text = it }
        }

        binding.btnParcEmissor.setOnClickListener {
            preparaAlertParcelas("parcEmissor")
        }

        binding.btnParcEstabelecimento.setOnClickListener {
            preparaAlertParcelas("parcEstab")
        }

        binding.btnPreDatado.setOnClickListener {
            preparaAlertPreDat()
        }
        binding.btnOK.setOnClickListener {
            finDado = obtemFinanciamentoSelecionado()
            financiamentoVM.setTipoFinanciamento(finDado,obtemNomeFinanciamento(finDado),parcelas)
            dismiss()
        }

        return binding.root
    }

    /**
     * Builds labels as prefix, separator, input, suffix: for "parcEmissor" with input "3" the
     * emissor button reads "<parcelado_emissor>:   3x". For "dataPre", an input of "null" or empty
     * leaves only the prefix and separator.
     */
    private fun setRadioButtonTexts(radio: String, checked: Boolean) {
        val parcelasStr = "x"
        val separador = ":   "

        if (radio == "parcEmissor" && checked)
            binding.btnParcEmissor.text = resources.getString(R.string.parcelado_emissor) + separador + dialogInput + parcelasStr

        if (radio == "parcEstab" && checked)
            binding.btnParcEstabelecimento.text =  resources.getString(R.string.parcelado_loja) + separador + dialogInput + parcelasStr

        if (radio == "dataPre" && checked)
            if (dialogInput == "null" || dialogInput == "") binding.btnPreDatado.text = resources.getString(R.string.pre_datado) + separador + ""
             else binding.btnPreDatado.text = resources.getString(R.string.pre_datado) + separador + dialogInput

    }

    /**
     * The radio tag passed here travels into the confirm handler and picks which installment
     * button gets relabeled.
     */
    private fun preparaAlertParcelas(radio:String){
        caixaMensagem = AlertDialog.Builder(context)
        val inflater = requireActivity().getLayoutInflater()
        val viewAvisoDialog = inflater.inflate(R.layout.alert_dialog_parcelas, null)
        bindingDialog =AlertDialogParcelasBinding.bind(viewAvisoDialog)
        caixaMensagem?.setView(viewAvisoDialog)
        caixaMensagem?.setTitle(R.string.Parcelamento)
        caixaMensagem?.setMessage(R.string.selecioneParcelas)
        caixaMensagem?.setPositiveButton(R.string.confirmar, DialogInterface.OnClickListener { dialog, which ->
            dialogInput = bindingDialog.parcEditText.text.toString()
            // An empty field counts as one installment, and the label then shows "1x".
            if (dialogInput == "") {
                parcelas = 1
                dialogInput = "1"
            } else {
                parcelas = dialogInput.toInt()
            }
            setRadioButtonTexts(radio, true)
        })
        // Undo clears the typed text and falls back to the default option, but leaves parcelas as
        // it was.
        caixaMensagem?.setNegativeButton(R.string.Desfazer, DialogInterface.OnClickListener { dialog, which ->
            dialogInput = ""
            binding.btnDefaultFin.isChecked = true
        })
        caixaMensagem?.create()
        caixaMensagem?.show()
    }

    private fun preparaAlertPreDat(){
        caixaMensagem = AlertDialog.Builder(context)
        val inflater = requireActivity().getLayoutInflater()
        val viewAvisoDialog = inflater.inflate(R.layout.alert_dialog_predata, null)
        bindingDialogData = AlertDialogPredataBinding.bind(viewAvisoDialog)
        caixaMensagem?.setView(viewAvisoDialog)
        caixaMensagem?.setTitle(R.string.PreDatado)
        caixaMensagem?.setMessage(R.string.data_pre)
        // Confirm stores the raw text on the host activity as preDat, so the host must be a
        // MainActivity or the cast fails.
        caixaMensagem?.setPositiveButton(R.string.confirmar, DialogInterface.OnClickListener { dialog, which ->
            dialogInput = bindingDialogData.preDataEditText.text.toString()
            (activity as MainActivity).preDat = dialogInput
            setRadioButtonTexts("dataPre", true)
        })
        // Undo still copies the typed text into preDat, then blanks dialogInput so the label shows
        // only the prefix and separator, and checks the default option.
        caixaMensagem?.setNegativeButton(R.string.Desfazer, DialogInterface.OnClickListener { dialog, which ->
            dialogInput = bindingDialogData.preDataEditText.text.toString()
            (activity as MainActivity).preDat = dialogInput
            dialogInput = ""
            setRadioButtonTexts("dataPre", true)
            binding.btnDefaultFin.isChecked = true
        })
        caixaMensagem?.create()
        caixaMensagem?.show()
    }

    /**
     * Each button is compared with a different constant, so at most one of them ends up checked.
     */
    private fun carregaDados(fin:Financiamentos){
        binding.btnDefaultFin.isChecked = fin == Financiamentos.FINANCIAMENTO_NAO_DEFINIDO
        binding.btnAVista.isChecked = fin == Financiamentos.A_VISTA
        binding.btnParcEmissor.isChecked = fin == Financiamentos.PARCELADO_EMISSOR
        binding.btnParcEstabelecimento.isChecked = fin == Financiamentos.PARCELADO_ESTABELECIMENTO
        binding.btnPreDatado.isChecked = fin == Financiamentos.PRE_DATADO
        binding.btnCreditoEmissor.isChecked = fin == Financiamentos.CREDITO_EMISSOR
    }


    /**
     * The order of checks decides the result if several buttons read as checked; with none of the
     * five checked, it falls back to FINANCIAMENTO_NAO_DEFINIDO.
     */
    private fun obtemFinanciamentoSelecionado(): Financiamentos{
        return  if (binding.btnAVista.isChecked) Financiamentos.A_VISTA
                else if (binding.btnParcEmissor.isChecked) Financiamentos.PARCELADO_EMISSOR
                else if (binding.btnParcEstabelecimento.isChecked) Financiamentos.PARCELADO_ESTABELECIMENTO
                else if (binding.btnPreDatado.isChecked) Financiamentos.PRE_DATADO
                else if (binding.btnCreditoEmissor.isChecked) Financiamentos.CREDITO_EMISSOR
                else  Financiamentos.FINANCIAMENTO_NAO_DEFINIDO
    }

    /**
     * Returns the button's current label, including any suffix added by the dialogs, so the saved
     * name carries the count or date; the undefined type yields null.
     */
    private fun obtemNomeFinanciamento(fin:Financiamentos): String?{
        var txt : String? = null
        when (fin){
            Financiamentos.FINANCIAMENTO_NAO_DEFINIDO ->  txt = null
            Financiamentos.A_VISTA -> txt = binding.btnAVista.text.toString()
            Financiamentos.PARCELADO_EMISSOR -> txt = binding.btnParcEmissor.text.toString()
            Financiamentos.PARCELADO_ESTABELECIMENTO -> txt = binding.btnParcEstabelecimento.text.toString()
            Financiamentos.PRE_DATADO -> txt = binding.btnPreDatado.text.toString()
            Financiamentos.CREDITO_EMISSOR -> txt = binding.btnCreditoEmissor.text.toString()
        }
        return txt
    }

}
