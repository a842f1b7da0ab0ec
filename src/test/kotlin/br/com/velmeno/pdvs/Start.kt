/*
 * Starts the app the way the launcher does and prints the sale screen's toolbar title, display
 * texts, chip labels and keypad labels to standard output; it asserts nothing beyond these views
 * being found. The payment package entries are installed first. The main looper is then idled so
 * the navigation host has shown its start fragment, and every view is read from that fragment's
 * view.
 */
package br.com.velmeno.pdvs

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import br.com.velmeno.pdvs.databinding.KeyboardNumericBinding
import br.com.velmeno.pdvs.pay.AppPagamentoTeste
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The start (README): with the payment-app stand-in installed, launches MainActivity as the
 * launcher does and prints the sale screen's texts.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        AppPagamentoTeste.instala()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Runs posted work so the nav host has created and attached its first fragment before it
        // is looked up.
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!
        // The host's primary navigation fragment is the screen on show; requireView throws if that
        // fragment's view has not been created.
        val home = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        println("Toolbar: " + activity.findViewById<Toolbar>(R.id.toolbar).title)
        println("Visor: " + home.findViewById<TextView>(R.id.tv_sign_sale).text + " " + home.findViewById<TextView>(R.id.tv_visor_value).text)
        // The cast expects every child of chipGroup to be a Chip, and any other view type would
        // throw here.
        println("Chips: " + home.findViewById<ChipGroup>(R.id.chipGroup).children.joinToString(" | ") { (it as Chip).text })
        // The keypad sits inside keyboard_sale as its first child, and binding that child gives
        // typed access to each key.
        val keys = KeyboardNumericBinding.bind(home.findViewById<ViewGroup>(R.id.keyboard_sale).getChildAt(0))
        println("Keys: " + listOf(keys.btn1, keys.btn2, keys.btn3, keys.btn4, keys.btn5, keys.btn6, keys.btn7, keys.btn8, keys.btn9, keys.btn0, keys.btnEnter)
            .joinToString(" ") { it.text })
    }
}
