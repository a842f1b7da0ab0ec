/*
 * Lets the app's payment flow run inside a single Robolectric process by answering its payment
 * requests in place. Tests call instala once before building MainActivity, then call ate after
 * each user action until the expected outcome shows. status reads back what the payment side
 * stored for a given NSU, which tests use to tell a confirmed sale from an undone one.
 */
package br.com.velmeno.pdvs.pay

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import br.com.talrezo.pagamento.AplicacaoPagamento
import br.com.talrezo.pagamento.ConfirmacaoReceiver
import br.com.talrezo.pagamento.PagamentoActivity
import org.robolectric.Shadows.shadowOf

/**
 * Puts the payment-app stand-in in the PDV app's place under Robolectric: [instala] makes the
 * package manager know it (package, version, the activity that takes app://payment requests) and
 * registers its confirmation receiver; [ate] runs the main looper and hands each request the app
 * starts to the stand-in, which answers by broadcast, until a condition holds.
 */
object AppPagamentoTeste {
    /**
     * This is a getter, so every use reaches the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The default version name is what the package manager reports for the payment package unless
     * a test passes another.
     */
    fun instala(versao: String = "3.1.0") {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = AplicacaoPagamento.PACOTE
            versionName = versao
            applicationInfo = ApplicationInfo().apply { packageName = AplicacaoPagamento.PACOTE }
        })
        val atividade = ComponentName(AplicacaoPagamento.PACOTE, PagamentoActivity::class.java.name)
        pm.addActivityIfNotPresent(atividade)
        pm.addIntentFilterForActivity(atividade, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("app")
            addDataAuthority("payment", null)
        })
        // Registered on the application, so confirmation broadcasts sent by the app reach this
        // receiver for the rest of the test.
        app.registerReceiver(ConfirmacaoReceiver(), IntentFilter(AplicacaoPagamento.ACAO_CONFIRMACAO))
    }

    fun ate(feito: () -> Boolean) {
        // The ten-second limit is measured on the wall clock, not on Robolectric's clock.
        val limite = System.currentTimeMillis() + 10000
        // The body runs before feito is checked, so ate { true } still does one full pass of
        // request handling and looper idling, which is how the tests settle after each action.
        do {
            check(System.currentTimeMillis() < limite) { "tempo esgotado" }
            // Takes the next started activity off the queue, so only one request is handled per
            // pass and intents without the app scheme are dropped.
            val pedido = shadowOf(app).nextStartedActivity
            if (pedido?.data?.scheme == "app") AplicacaoPagamento.atende(app, pedido)
            // Runs posted main-thread work, such as broadcast deliveries and dialog updates,
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            // The short pause gives background threads time to post their work back to the main
            // thread.
            Thread.sleep(10)
        } while (!feito())
    }

    /**
     * Returns null until the payment side has stored a status under the key status.<nsu>.
     */
    fun status(nsu: String): String? =
        app.getSharedPreferences(AplicacaoPagamento.PREFERENCIAS, 0).getString("status.$nsu", null)
}
