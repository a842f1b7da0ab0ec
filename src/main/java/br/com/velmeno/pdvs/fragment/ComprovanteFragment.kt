/*
 * Shows the receipt bitmap passed in as a navigation argument and gives one way back to the home
 * screen. The back button pops the stack to homeFragment and then resets the transaction state in
 * the HomeViewModel shared with the activity.
 */
package br.com.velmeno.pdvs.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.velmeno.pdvs.MainActivity
import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.databinding.FragmentComprovanteBinding
import br.com.velmeno.pdvs.viewmodel.HomeViewModel

class ComprovanteFragment : Fragment() {
    private lateinit var binding: FragmentComprovanteBinding
    /**
     * Scoped to the hosting activity, so the reset below is seen by any other fragment using the
     * same HomeViewModel.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    private val args by navArgs<ComprovanteFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_comprovante, container, false)
        binding = FragmentComprovanteBinding.bind(rootView)

        (activity as MainActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        (activity as MainActivity).supportActionBar!!.setDisplayShowHomeEnabled(false)

        binding.include.ivReceipt.setImageBitmap(args.comprovante)
        binding.voltarBtn.setOnClickListener {
            // With inclusive false, homeFragment stays on the stack and becomes the visible
            // destination.
            findNavController().popBackStack(R.id.homeFragment, false)
            viewModel.resetFimTransac()
        }
        return rootView
    }
}
