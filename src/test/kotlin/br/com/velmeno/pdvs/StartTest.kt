/*
 * Launches MainActivity with storage permission granted and checks how it starts. The sale screen
 * is the current navigation destination and the action bar title is Venda. The drawer's visible
 * entries come in a fixed order, and logo.png from the assets has been copied byte for byte into
 * the app's external Downloads folder.
 */
package br.com.velmeno.pdvs

import android.Manifest
import android.content.Intent
import android.os.Environment
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsOnTheSaleScreenWithTheDrawerEntries() {
        // The permission is granted before the activity is built, so it is in place during
        // startup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Runs posted work so navigation and startup tasks have finished before anything is
        // asserted.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeFragment, activity.findNavController(R.id.myNavHostFragment).currentDestination!!.id)
        assertEquals("Venda", activity.supportActionBar!!.title.toString())
        val menu = activity.findViewById<NavigationView>(R.id.navView).menu
        // Hidden menu items are dropped, so only the entries the drawer actually shows are
        // compared, in menu order.
        val entries = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }
        assertEquals(listOf(R.id.homeFragment, R.id.admFragment, R.id.estornoFragment, R.id.ultimaTransacaoFragment,
            R.id.configuracoesFragment, R.id.aboutFragment), entries)
        // With storage access granted, the logo asset is copied to the Downloads folder.
        val logo = File(activity.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS + "/logo.png")
        // The whole contents are compared, so a partial or different file fails.
        assertArrayEquals(activity.assets.open("logo.png").readBytes(), logo.readBytes())
    }
}
