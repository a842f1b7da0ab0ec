package br.com.velmeno.pdvs.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.databinding.FragmentAboutBinding
import br.com.velmeno.pdvs.viewmodel.AboutViewModel

class AboutFragment : Fragment() {
    /**
     * Assigned in onCreateView before setupObservers runs, so the observer callbacks always find
     * it set.
     */
    private lateinit var binding: FragmentAboutBinding
    private val viewModel: AboutViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_about, container, false)
        binding = FragmentAboutBinding.bind(v)
        // A true preference tints the image white and false tints it black; true is the default
        // when the key is unset.
        val switchInterface = getSwitchInterface(requireContext())
        binding.pgImg.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                if (switchInterface) R.color.white else R.color.black
            )
        )
        sendVersion()
        sendCopyright()

        setupObservers()

        return v
    }

    private fun sendVersion() {
        viewModel.getVersaoPdvs()
    }

    private fun sendCopyright() {
        viewModel.getCopyright()
    }

    private fun setupObservers() {
        viewModel.versao.observe(viewLifecycleOwner) { version ->
            binding.versaoView.text = version
        }
        viewModel.copyright.observe(viewLifecycleOwner) { copyright ->
            binding.copyrightView.text = copyright + getString(R.string.velmeno) + "\n" + getString(R.string.copyright)
        }
    }

    private fun getSwitchInterface(context: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getBoolean("switchInterface", true)
    }
}
