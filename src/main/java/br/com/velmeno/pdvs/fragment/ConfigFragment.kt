/*
 * Builds a settings screen from the capabilities_preferences XML and wires two switches. Changing
 * switchInterface finishes MainActivity and relaunches it with the DarkThemeReboot extra.
 * switchPos7 is forced visible, and its new Boolean value is forwarded to the activity-scoped
 * ConfiguracoesViewModel. The listeners are attached in onCreateView, which runs after
 * onCreatePreferences has inflated the preferences, so findPreference can find them.
 */
package br.com.velmeno.pdvs.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import br.com.velmeno.pdvs.MainActivity
import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.viewmodel.ConfiguracoesViewModel

/**
 * Used as the root key, so only the preference subtree with this key in the XML is shown.
 */
const val CapabilitiesPreferencesKey = "capabilities_preferences"

const val DarkThemeReboot = "darkThemeReboot"

class ConfigFragment: PreferenceFragmentCompat() {


    private val configVM: ConfiguracoesViewModel by activityViewModels()
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The rootKey argument is ignored, so this root is always used.
        setPreferencesFromResource(R.xml.capabilities_preferences, CapabilitiesPreferencesKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener returns updateInterface's result, which is always true, so the framework
        // accepts and stores the change.
        findPreference<Preference>("switchInterface")?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference,
                                                                                                                      newValue ->
            updateInterface()
        }

        // Makes the switch visible whatever visibility the XML sets.
        findPreference<Preference>("switchPos7")?.let {
            it.isVisible = true
        }

        findPreference<Preference>("switchPos7")?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference,
                                                                                                                      newValue ->

            configVM.setPos7(newValue as Boolean)

            // Returning true lets the framework save the new value.
            true
        }

        // The superclass builds the preference list view, and !! asserts that it returned one.
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    fun updateInterface(): Boolean {
        // The current activity is finished before a fresh MainActivity is started, with the
        // navigation default animations as the transition.
        requireActivity().finish()
        requireActivity().overridePendingTransition(
            R.anim.nav_default_enter_anim,
            R.anim.nav_default_exit_anim
        )
        val intent = Intent(requireContext(), MainActivity::class.java)
        // Lets the relaunched MainActivity tell this restart apart from a normal launch.
        intent.putExtra(DarkThemeReboot, true)
        startActivity(intent)

        return true
    }
}
