/*
 * Runs MainActivity with the switchPos7 preference on and storage permission granted, and checks
 * the sale and administrative paths of that mode. Each test starts a request, then
 * Pos7Line.answer() delivers the reply, after which the latest alert dialog's message and the
 * navigation destination are checked. idle drains the main looper after each key press and
 * lifecycle step, so navigation has already happened when the destination is read. The controller
 * in c is kept so the first test can pause, stop, restart and resume the same activity.
 */
package br.com.velmeno.pdvs.pos7

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import br.com.velmeno.pdvs.MainActivity
import br.com.velmeno.pdvs.R
import com.google.android.material.navigation.NavigationView
import ger7.com.br.pos7api.Pos7Line
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/** POS7 mode through MainActivity: requests go through POS7API and Intercom to the POS7 app stand-in. */
@RunWith(RobolectricTestRunner::class)
class Pos7ModoTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Throws if no alert dialog has been shown yet.
     */
    private fun mensagem() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    private lateinit var c: ActivityController<MainActivity>
    private lateinit var a: MainActivity
    private val destino get() = a.findNavController(R.id.myNavHostFragment).currentDestination!!.id
    private fun vende() =
        listOf(R.id.btn_1, R.id.btn_0, R.id.btn_5, R.id.btn_0, R.id.btn_enter).forEach { a.findViewById<android.view.View>(it).performClick(); idle() }

    @Before
    fun modoPos7() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Committed before the activity is built, so it starts in POS7 mode.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("switchPos7", true).commit()
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idles once so startup work posted to the main looper is done before each test begins.
        a = c.get().also { idle() }
    }

    @Test
    fun vendaDoTecladoMostraTextoEComprovante() {
        vende()
        // The reply arrives only on this call, so the assertions below see the finished sale.
        Pos7Line.answer()
        assertEquals("APROVADA R$ 10,50", mensagem())
        assertEquals(R.id.comprovanteFragment, destino)
        // The receipt view holds a real bitmap, and the cast fails if its drawable is any other
        // type.
        assertNotNull((a.findViewById<ImageView>(R.id.iv_receipt).drawable as BitmapDrawable).bitmap)

        // Back on the sale screen, a stop and start (the POS7 app in front) does not reopen the receipt,
        // and the next sale opens it once.
        a.findViewById<android.view.View>(R.id.voltarBtn).performClick(); idle()
        c.pause().stop().restart().resume(); idle()
        assertEquals(R.id.homeFragment, destino)
        vende()
        Pos7Line.answer()
        assertEquals(R.id.comprovanteFragment, destino)
        // Going back from the receipt returns to the sale screen.
        a.onBackPressed(); idle()
        assertEquals(R.id.homeFragment, destino)
    }

    @Test
    fun administrativoDaGavetaPassaPeloPos7() {
        // Calls the drawer handler directly, then idles so the request has been sent before its
        // reply is delivered.
        a.onNavigationItemSelected(a.findViewById<NavigationView>(R.id.navView).menu.findItem(R.id.admFragment)); idle()
        Pos7Line.answer()
        // Only the start of the message is checked.
        assertTrue(mensagem().startsWith("ADMINISTRATIVO"))
    }
}
