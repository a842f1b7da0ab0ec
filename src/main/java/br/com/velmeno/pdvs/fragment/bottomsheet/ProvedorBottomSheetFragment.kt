/*
 * Shows a bottom sheet with a spinner of card acquirer names and hands the chosen name to an
 * activity-scoped ProvedorViewModel. onCreateView fills the name list, backs the spinner with it,
 * and records the selected name whenever the user picks one. The OK button passes that name, or
 * null if only the prompt is selected, to setProvedor, then clears the stored choice and dismisses
 * the sheet.
 */
package br.com.velmeno.pdvs.fragment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels

import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.databinding.FragmentProvedorBottomSheetBinding
import br.com.velmeno.pdvs.model.Provedor.*
import br.com.velmeno.pdvs.viewmodel.ProvedorViewModel

class ProvedorBottomSheetFragment : BottomSheetBaseFragment()
{
    /**
     * Holds the spinner's displayed text, not a Provedor value; null means no acquirer picked.
     */
    private var adquirenteSelecionada: String?= null

    private lateinit var arrayAdapter: ArrayAdapter<String>
    private lateinit var binding: FragmentProvedorBottomSheetBinding

    private val provedorVM: ProvedorViewModel by activityViewModels()
    /**
     * Backing list for arrayAdapter, which reads it by position, so index 0 must stay the prompt.
     */
    private val adquirentes = mutableListOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = FragmentProvedorBottomSheetBinding.bind(inflater.inflate(R.layout.fragment_provedor_bottom_sheet, container, false))

        initAdquirentes()

        arrayAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, adquirentes)
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
        binding.spinner.adapter = arrayAdapter

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long)
            {
               // Stores the displayed name string, not the position. Position 0, the prompt,
               // leaves no provider chosen.
               adquirenteSelecionada = if (position == 0) null else binding.spinner.selectedItem.toString()
            }

            // Leaves the last stored choice untouched when the spinner reports no selection.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.btnOK.setOnClickListener(){
            provedorVM.setProvedor(adquirenteSelecionada)
            // Reset so the fragment keeps no leftover choice once the sheet is closed.
            adquirenteSelecionada = null
            dismiss()
        }

        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    private fun initAdquirentes()
    {
        adquirentes.add(LIBERCARD.nome)
        adquirentes.add(ELAVON.nome)
        adquirentes.add(CIELO.nome)
        adquirentes.add(RV.nome)
        adquirentes.add(BIN.nome)
        adquirentes.add(FDCORBAN.nome)
        adquirentes.add(REDE.nome)
        adquirentes.add(INFOCARDS.nome)
        adquirentes.add(CREDSYSTEM.nome)
        adquirentes.add(NDDCARD.nome)
        adquirentes.add(VERO.nome)
        adquirentes.add(GLOBAL.nome)
        adquirentes.add(GAX.nome)
        adquirentes.add((STONE.nome))
        adquirentes.add(DMCARD.nome)
        adquirentes.add(CTF.nome)
        adquirentes.add(TICKETLOG.nome)
        adquirentes.add(GETNET.nome)
        adquirentes.add(VCMAIS.nome)
        adquirentes.add(SAFRA.nome)
        adquirentes.add(PAGSEGURO.nome)
        adquirentes.add(CONDUCTOR.nome)


        // Sorting before inserting the prompt keeps the prompt at position 0, which the listener
        // treats as no choice; inserting it first would let the sort move it among the names.
        adquirentes.sort()
        adquirentes.add(0, "Selecione o provedor")
    }

    companion object {
        const val TAG = "ProvedorBottomSheetFragment"
    }
}
