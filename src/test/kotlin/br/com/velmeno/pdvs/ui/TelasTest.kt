/*
 * Robolectric tests that launch MainActivity and drive its screens as a user would, by clicks,
 * drawer choices and navigation. They then check views, toasts, dialogs, snackbars and stored
 * values. Every action goes through a helper that drains the main looper afterwards, so posted
 * work such as fragment transactions, bottom sheets, dialogs and navigation has run before a
 * check. tela finds the fragment on screen through the nav host, so a test can reach a screen's
 * own state. The configuration test writes the default SharedPreferences before launching, because
 * the launch already depends on what they hold.
 */
package br.com.velmeno.pdvs.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import br.com.talrezo.interfaceautomacao.Cartoes
import br.com.talrezo.interfaceautomacao.Financiamentos
import br.com.velmeno.pdvs.ConfigDadosImpl
import br.com.velmeno.pdvs.MainActivity
import br.com.velmeno.pdvs.NavigationDirections
import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.extensions.MascaraDeData
import br.com.velmeno.pdvs.model.ChipType
import br.com.velmeno.pdvs.fragment.BaseFragment
import br.com.velmeno.pdvs.fragment.ConfigFragment
import br.com.velmeno.pdvs.model.DadosVenda
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The screens through MainActivity, as a user drives them. */
@RunWith(RobolectricTestRunner::class)
class TelasTest {
    /**
     * A getter rather than a stored value, so each access fetches the Application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The default preferences of that application; the configuration test seeds switchInterface
     * here before the activity exists.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Runs before every test, so any code that checks for WRITE_EXTERNAL_STORAGE finds it granted
     * through the shadow application.
     */
    @Before
    fun permite() = shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Runs every task queued on the main looper, so whatever a click or a navigation posted has
     * taken effect before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * setup() takes the activity through creation to a resumed, visible state. The default Intent
     * targets MainActivity, and the restart in the configuration test passes its own.
     */
    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    private fun click(v: View) { v.performClick(); idle() }
    private fun MainActivity.v(id: Int): View = findViewById(id)
    private fun MainActivity.txt(id: Int) = findViewById<TextView>(id).text.toString().trim()
    /**
     * Calls the activity's listener directly with the menu item, as if it were chosen in the
     * drawer, without opening the drawer first.
     */
    private fun MainActivity.drawer(id: Int) {
        onNavigationItemSelected(findViewById<NavigationView>(R.id.navView).menu.findItem(id)); idle()
    }
    /**
     * The nav host's child fragment manager holds the destinations, and its primary navigation
     * fragment is the one on screen; the !! fails the test when there is none.
     */
    private fun MainActivity.tela(): Fragment = supportFragmentManager
        .findFragmentById(R.id.myNavHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
    /**
     * Text of the most recent toast; it is null when none was shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun tecladoMontaOValorDoVisor() {
        val a = launch()
        val digitos = listOf(R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9)
        // Each check reads the trimmed text of the view.
        assertEquals(a.getString(R.string.enter), a.txt(R.id.btn_enter))
        click(a.v(R.id.btn_0))
        // A leading zero is refused with an error and leaves the display at 0,00.
        assertEquals(a.getString(R.string.diferente_de_zero), a.txt(R.id.tv_error_value))
        assertEquals("0,00", a.txt(R.id.tv_visor_value))
        "1234567890".forEach { click(a.v(digitos[it - '0'])) }
        // Digits fill in from the cents: after nine keys, 123456789 shows as 1.234.567,89. The
        // tenth key (0) is refused and the error is shown.
        assertEquals("1.234.567,89", a.txt(R.id.tv_visor_value))
        assertEquals(a.getString(R.string.max_digitos_excedido), a.txt(R.id.tv_error_value))
        // Clear drops the last digit: 12345678 shows as 123.456,78, and the error is hidden as
        // INVISIBLE, not GONE.
        click(a.v(R.id.btn_clear))
        assertEquals("123.456,78", a.txt(R.id.tv_visor_value))
        assertEquals(View.INVISIBLE, a.v(R.id.tv_error_value).visibility)
        click(a.v(R.id.btn_cancel))
        assertEquals("0,00", a.txt(R.id.tv_visor_value))
        // Enter on a zero amount shows a snackbar, looked up from the window's decor view by its
        // Material id.
        click(a.v(R.id.btn_enter))
        val snack = a.window.decorView.findViewById<TextView>(R.id.snackbar_text)
        assertEquals(a.getString(R.string.calculator_error), snack.text.toString())
    }

    @Test
    fun chipsAbremSeusSeletoresEGuardamAEscolha() {
        val a = launch()
        val home = a.tela()
        val chips = a.findViewById<ChipGroup>(R.id.chipGroup)
        // Clicks chip i and finds its sheet by tag in the home fragment's child manager. The sheet
        // must be showing, and its view is returned for the caller to work on.
        fun abre(i: Int, tag: String): View {
            click(chips.getChildAt(i))
            val sheet = home.childFragmentManager.findFragmentByTag(tag) as BottomSheetDialogFragment
            assertTrue(sheet.dialog!!.isShowing)
            return sheet.requireView()
        }
        // Chip indices as the tags show: 0 card, 1 modalidade, 2 financiamento, 3 provedor.
        fun chip(i: Int) = chips.getChildAt(i) as Chip
        // Fills the field of the newest AlertDialog, opened by a sheet button, and presses its
        // positive button.
        fun dialogo(campo: Int, valor: String) = (ShadowAlertDialog.getLatestDialog() as AlertDialog).run {
            findViewById<EditText>(campo).setText(valor)
            click(getButton(AlertDialog.BUTTON_POSITIVE))
        }
        // The modalidade sheet is only confirmed as it opens; nothing about it is checked.
        abre(1, "ModalidadeBottomSheetFragment").findViewById<View>(R.id.btnOK).let(::click)
        abre(3, "ProvedorBottomSheetFragment").findViewById<View>(R.id.btnOK).let(::click)
        // OK on the prompt chooses no provider.
        assertEquals(a.getString(ChipType.PROVEDORTYPE.text), chip(3).text.toString())

        abre(0, "CartaoBottomSheetFragment").run {
            findViewById<RadioButton>(R.id.btnCredito).isChecked = true
            click(findViewById(R.id.btnOK))
        }
        // Choosing credit sets the chip's label and leaves it checked.
        assertEquals(a.getString(R.string.credito), chip(0).text.toString())
        assertTrue(chip(0).isChecked)

        abre(2, "FinanciamentoBottomSheetFragment").run {
            click(findViewById(R.id.btnParcEmissor))
            dialogo(R.id.parcEditText, "3")
            click(findViewById(R.id.btnOK))
        }
        // The label joins the option's string with ":   " (three spaces) and the count followed by
        // x.
        assertEquals(a.getString(R.string.parcelado_emissor) + ":   3x", chip(2).text.toString())
        // getDados is reached by reflection with access checks turned off. The same DadosVenda is
        // checked again after later changes, so the test relies on the fragment updating this one
        // object.
        val dados = BaseFragment::class.java.getDeclaredMethod("getDados")
            .apply { isAccessible = true }.invoke(home) as DadosVenda
        assertEquals(Cartoes.CARTAO_CREDITO, dados.cartao)
        assertEquals(3, dados.parcelas)
        // Reopened and confirmed as it stands, the sheet keeps the count and its label.
        abre(2, "FinanciamentoBottomSheetFragment").findViewById<View>(R.id.btnOK).let(::click)
        assertEquals(a.getString(R.string.parcelado_emissor) + ":   3x", chip(2).text.toString())
        assertEquals(3, dados.parcelas)

        abre(2, "FinanciamentoBottomSheetFragment").run {
            click(findViewById(R.id.btnPreDatado))
            // The date typed into the dialog ends up on the activity, in the sale data and in the
            // chip label.
            dialogo(R.id.preDataEditText, "10/12/2030")
            click(findViewById(R.id.btnOK))
        }
        assertEquals("10/12/2030", a.preDat)
        assertEquals(Financiamentos.PRE_DATADO, dados.financiamento)
        assertEquals(a.getString(R.string.pre_datado) + ":   10/12/2030", chip(2).text.toString())
    }

    @Test
    fun estornoMascaraOsCamposEAvisaDadosInvalidos() {
        val a = launch()
        a.drawer(R.id.estornoFragment)
        val data = a.findViewById<EditText>(R.id.dataEstorno)
        val valor = a.findViewById<EditText>(R.id.valorEstorno)
        data.setText("01022024")
        valor.setText("1234")
        // The date field inserts the slashes as digits are typed.
        assertEquals("01/02/2024", data.text.toString())
        // The formatted amount can contain a no-break space after R$, so it is normalised before
        // the comparison.
        assertEquals("R$ 12,34", valor.text.toString().replace('\u00A0', ' '))
        // Typed on the 31st of a month, a February date is still bounded by February's last day.
        val campo = EditText(a)
        val mascara = MascaraDeData(campo)
        (MascaraDeData::class.java.getDeclaredField("cal").apply { isAccessible = true }.get(mascara) as Calendar)
            .set(2024, Calendar.JANUARY, 31)
        campo.setText("30022024")
        assertEquals("29/02/2024", campo.text.toString())
        // With the amount emptied, OK must show the invalid-data toast.
        valor.setText("")
        click(a.v(R.id.okBttn))
        assertEquals(a.getString(R.string.dados_invalidos), toast())
        // No transaction happened in this test, so the last-transaction button reports it as
        // unavailable.
        click(a.v(R.id.ultimaTransBttn))
        assertEquals(a.getString(R.string.ultima_trans_indisponivel), toast())
    }

    @Test
    fun configuracoesGuardamCadaChaveEReiniciamNoTemaEscuro() {
        // Seeded before launch so the activity starts on the light interface. The check on the
        // relaunch then shows that the switch turned the theme dark.
        prefs.edit().putBoolean("switchInterface", false).commit()
        val a = launch()
        a.drawer(R.id.configuracoesFragment)
        val cfg = a.tela() as ConfigFragment
        val conf = ConfigDadosImpl(app)
        // Each lambda reads its value from conf again on every call, so a check sees the value as
        // it is after the click. The key is used as the failure message.
        val lidos = mapOf<String, () -> Boolean>(
            "switchTroco" to { conf.switchTroco }, "switchDesconto" to { conf.switchDesconto },
            "switchViaDiferenciada" to { conf.switchViaDiferenciada },
            "switchViaReduzida" to { conf.switchViaReduzida },
            "switchValorDevido" to { conf.switchValorDevido },
            "switchConfManual" to { conf.switchConfManual }, "switchPos7" to { conf.switchPos7 })
        // Every switch must start off and be on after one click on its preference.
        lidos.forEach { (chave, lido) ->
            assertFalse(lido())
            cfg.findPreference<SwitchPreferenceCompat>(chave)!!.performClick(); idle()
            assertTrue(chave, lido())
        }
        val menu = a.findViewById<NavigationView>(R.id.navView).menu
        // At this point the drawer must hide the admin, refund and last-transaction entries but
        // keep settings.
        listOf(R.id.admFragment, R.id.estornoFragment, R.id.ultimaTransacaoFragment)
            .forEach { assertFalse(menu.findItem(it).isVisible) }
        assertTrue(menu.findItem(R.id.configuracoesFragment).isVisible)

        // Turning the interface switch on must store it and finish the activity, which the test
        // treats as a restart.
        cfg.findPreference<SwitchPreferenceCompat>("switchInterface")!!.performClick(); idle()
        assertTrue(a.isFinishing && conf.switchInterface)
        // Each switch read here keeps its stored value through a save.
        conf.saveAllValues()
        lidos.forEach { (chave, lido) -> assertTrue(chave, lido()) }
        // The Intent the finishing activity started is launched as the new activity. It must open
        // on settings with the theme's background resolved to the carbon colour.
        val b = launch(shadowOf(a).nextStartedActivity)
        assertEquals(R.id.configuracoesFragment,
            b.findNavController(R.id.myNavHostFragment).currentDestination!!.id)
        val fundo = TypedValue().also { b.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }
        assertEquals(ContextCompat.getColor(b, R.color.carbon), fundo.data)
    }

    @Test
    fun sobreUltimaTransacaoEComprovante() {
        val a = launch()
        a.drawer(R.id.aboutFragment)
        // The about screen shows this exact version string.
        assertEquals("2.2_alvonia", a.txt(R.id.versaoView))
        // The year is read at run time so the check holds in any year.
        val ano = Calendar.getInstance().get(Calendar.YEAR)
        assertTrue(a.txt(R.id.copyrightView).startsWith("© $ano " + a.getString(R.string.velmeno)))

        a.drawer(R.id.ultimaTransacaoFragment)
        // With no transaction, the screen toasts and hides its data container.
        assertEquals(a.getString(R.string.nenhuma_trans_realizada), toast())
        assertEquals(View.GONE, a.v(R.id.containerDadosTransacao).visibility)

        val recibo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // The receipt travels as a navigation argument. assertSame requires the ImageView to show
        // this very Bitmap, not a copy, and the back button must return to home.
        a.findNavController(R.id.myNavHostFragment)
            .navigate(NavigationDirections.actionGlobalComprovanteFragment(recibo)); idle()
        assertSame(recibo, (a.findViewById<ImageView>(R.id.iv_receipt).drawable as BitmapDrawable).bitmap)
        click(a.v(R.id.voltarBtn))
        assertEquals(R.id.homeFragment, a.findNavController(R.id.myNavHostFragment).currentDestination!!.id)
    }
}
