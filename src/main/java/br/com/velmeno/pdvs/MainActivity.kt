/*
 * Hosts the navigation drawer and nav host, choosing the light or dark theme from stored settings
 * before the layout is inflated. Drawer taps either navigate or start an administrative
 * transaction through HomeViewModel or POS7ViewModel, depending on the switchPos7 setting. The
 * activity observes the view models' LiveData to show result dialogs, printer-error toasts and the
 * customer-copy prompt, and to open the receipt screen. Data from the latest transaction output is
 * cached in fields and passed as arguments when the drawer opens the refund or last-transaction
 * screens. On every create it also asks for storage write permission and, once granted, copies an
 * icon asset into the app's external downloads directory.
 */
package br.com.velmeno.pdvs

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import br.com.velmeno.pdvs.databinding.ActivityMainBinding
import br.com.velmeno.pdvs.viewmodel.ConfiguracoesViewModel
import br.com.velmeno.pdvs.viewmodel.Done
import br.com.velmeno.pdvs.viewmodel.DoneManualConfirm
import br.com.velmeno.pdvs.viewmodel.Error
import br.com.velmeno.pdvs.viewmodel.HomeViewModel
import br.com.velmeno.pdvs.viewmodel.ManualConfirm
import br.com.velmeno.pdvs.viewmodel.POS7ViewModel
import br.com.talrezo.interfaceautomacao.DadosAutomacao
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.Transacoes
import br.com.talrezo.printer.PrinterError
import com.google.android.material.navigation.NavigationView
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), NavigationView.OnNavigationItemSelectedListener {
    private val viewModel by viewModels<HomeViewModel>()
    private val pos7ViewModel by viewModels<POS7ViewModel>()
    private lateinit var navController: NavController
    private lateinit var appBarConfig: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    /**
     * Read only after super.onCreate, which is where Hilt fills injected activity fields; it
     * supplies the theme flag and the POS7 flag.
     */
    @Inject lateinit var confDados: ConfigDadosImpl

    private val configuracaoViewModel by viewModels<ConfiguracoesViewModel>()

    /**
     * Null until HomeViewModel emits a non-null transaction output; it is then passed to the
     * refund and last-transaction screens.
     */
    var saidaTransacao: SaidaTransacao? = null
    var valorDevido: Boolean = false
    var mostrarTextoDesfazimento: Boolean = false
    /**
     * The default is overwritten in onCreate from confDados before it is used.
     */
    private var interfaceAlternativa = true
    var vendaIniciada = false

    /**
     * On these destinations the toolbar shows the drawer icon instead of an up arrow.
     */
    private val topLevels = setOf(
        R.id.homeFragment,
        R.id.configuracoesFragment,
        R.id.estornoFragment,
        R.id.aboutFragment,
        R.id.ultimaTransacaoFragment
    )

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                copiaIconeAlternativoParaDispositivo()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.erro_permissao),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        interfaceAlternativa = confDados.switchInterface
        // Applied with force = true before inflation, so the chosen style overrides the manifest
        // theme for every view inflated below.
        theme.applyStyle(
            when {
                interfaceAlternativa -> R.style.Theme_PDVS_Dark
                else -> R.style.Theme_PDVS
            },
            true
        )

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        val host = supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment
        navController = host.navController

        appBarConfig = AppBarConfiguration.Builder(topLevels)
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfig)

        binding.navView.apply {
            setupWithNavController(navController)
            // This replaces the listener installed by setupWithNavController, so
            // onNavigationItemSelected must handle every item and close the drawer itself.
            setNavigationItemSelectedListener(this@MainActivity)
        }

        // Sets the initial visibility from stored settings; the observer at the isPos7 LiveData
        // keeps it current afterwards.
        atualizaNavMenu(confDados.switchPos7)

        // Comparing with true treats a null value as false.
        viewModel.exibirDialogVia.observe(this@MainActivity) { alertViaCliente(it == true) }
        viewModel.dialog.observe(this@MainActivity) {
            // first is the dialog type and second the message, with a null message replaced by a
            // fixed placeholder string.
            alertResultadoTransacao(it.first, it.second ?: getString(R.string.msg_em_branco))
            // resetDialog is called only for types above zero, after the dialog is built.
            if (it.first > 0) viewModel.resetDialog()
        }
        // Unlike the HomeViewModel dialog, this one is never reset here.
        pos7ViewModel.dialog.observe(this@MainActivity) {
            alertResultadoTransacao(it.first, it.second ?: getString(R.string.msg_em_branco))
        }
        viewModel.printerError.observe(this@MainActivity) {
            if (it == null) return@observe
            // No else branch is needed because every PrinterError value is listed; adding a value
            // to that enum stops this from compiling.
            val msg = when (it) {
                PrinterError.NO_PAPER -> getString(R.string.impressora_sem_papel)
                PrinterError.UNREADY -> getString(R.string.impressora_nao_disp)
                PrinterError.OVERHEAT -> getString(R.string.impressora_sobreaquecida)
                PrinterError.PARAM_ERROR -> getString(R.string.impressora_erro_param)
                PrinterError.ERROR -> getString(R.string.impressora_erro_desc)
            }
            Toast.makeText(this@MainActivity, msg, Toast.LENGTH_SHORT).show()
        }
        configuracaoViewModel.isPos7.observe(this@MainActivity) {
            atualizaNavMenu(it)
        }

        viewModel.interfaceInvertida = interfaceAlternativa
        setupObservers()
        setVersion()
        // Every destination change refreshes the view model data, including the first destination
        // set by the nav host.
        navController.addOnDestinationChangedListener { _, _, _ ->  viewModel.setData() }

        if (intent.extras?.getBoolean("darkThemeReboot", false) == true) {
            // After a restart started with the darkThemeReboot extra, the settings screen is
            // reopened by matching the drawer item's title; the !! throws if no item has that
            // title.
            binding.navView.menu.children.find { it.title == getString(R.string.configuracoes) }!!.let {
                NavigationUI.onNavDestinationSelected(
                    it, navController
                )
            }
        }

        requestPermission()
    }

    /**
     * Only these three items depend on POS7 mode; hidden when it is on, shown when it is off.
     */
    private fun atualizaNavMenu(isPos7: Boolean) {
        binding.navView.menu.apply {
            findItem(R.id.admFragment).isVisible = !isPos7
            findItem(R.id.estornoFragment).isVisible = !isPos7
            findItem(R.id.ultimaTransacaoFragment).isVisible = !isPos7
        }
    }

    private fun callAdm() {
        // In POS7 mode the request goes to pos7ViewModel without a result check; otherwise a false
        // return from efetuarTransacao shows the app-not-installed toast.
        if (confDados.switchPos7)
            pos7ViewModel.realizaTransacao(Operacoes.ADMINISTRATIVA)
        else if (!viewModel.efetuarTransacao(Operacoes.ADMINISTRATIVA))
            Toast.makeText(
                applicationContext,
                getString(R.string.app_nao_instalado),
                Toast.LENGTH_LONG
            ).show()
    }

    /**
     * Every button reports through setConfirmacaoManual: true only for the confirm buttons, false
     * for OK and undo. Negative types show no dialog.
     */
    private fun alertResultadoTransacao(tipoDialogo: Int, msg: String) {
        Log.d("Dialog", "Received type: $tipoDialogo with messsage: $msg")
        when (tipoDialogo) {
            DoneManualConfirm -> AlertDialog.Builder(this).apply {
                setTitle(R.string.transacao_efetuada)
                setMessage(msg)
                setPositiveButton(R.string.confirmar) { _, _ -> viewModel.setConfirmacaoManual(true) }
                setNegativeButton(R.string.Desfazer) { _, _ ->
                    viewModel.setConfirmacaoDesfazimento(true)
                    viewModel.setConfirmacaoManual(false)
                }
            }.show()
            Done -> AlertDialog.Builder(this).apply {
                setTitle(R.string.transacao_efetuada)
                setMessage(msg)
                setPositiveButton(R.string.ok) { _, _ -> viewModel.setConfirmacaoManual(false) }
            }.show()
            // This pending-transaction dialog has no message, so msg is ignored.
            ManualConfirm -> AlertDialog.Builder(this).apply {
                setTitle(R.string.transacao_pendente)
                setPositiveButton(R.string.confirmar) { _, _ -> viewModel.setConfirmacaoManual(true) }
                setNegativeButton(R.string.Desfazer) { _, _ -> viewModel.setConfirmacaoManual(false) }
            }.show()
            Error -> AlertDialog.Builder(this).apply {
                setTitle(R.string.erro)
                setMessage(msg)
                setPositiveButton(R.string.ok) { _, _ -> viewModel.setConfirmacaoManual(false) }
            }.show()
            else -> if (tipoDialogo >= 0) AlertDialog.Builder(this).show()
        }
    }

    /**
     * Holds no value of its own; reads and writes go straight to viewModel.preDatado.
     */
    var preDat: String?
        get() = viewModel.preDatado
        set(date) { viewModel.preDatado = date }

    private fun alertViaCliente(exibir: Boolean) {
        AlertDialog.Builder(this).apply {
            // When exibir is false, no dialog is shown.
            if (!exibir) this.create().dismiss() else {
                setTitle(getString(R.string.impressao_comprovante))
                setMessage(getString(R.string.imprimir_via_cliente))
                // Yes prints the customer copy; No only clears imprimirViaCli.
                setPositiveButton(getString(R.string.sim)) { _, _ -> viewModel.imprimeViaCliente() }
                setNegativeButton(getString(R.string.nao)) { _, _ -> viewModel.imprimirViaCli = false }
                show()
            }
        }
    }

    /**
     * With appBarConfig, up on a top-level destination opens the drawer instead of popping.
     */
    override fun onSupportNavigateUp(): Boolean = findNavController(R.id.myNavHostFragment)
        .navigateUp(appBarConfig) || super.onSupportNavigateUp()

    override fun onStart() {
        super.onStart()
        // onStart runs again after every stop, so the observers of the last start are dropped first.
        viewModel.fimDaTransacao.removeObservers(this)
        // A non-null end-of-transaction value is only reset; nothing else reacts to it here.
        viewModel.fimDaTransacao.observe(this) { if (it != null) viewModel.resetFimTransac() }
        viewModel.observableReceipt.removeObservers(this)
        viewModel.observableReceipt.observe(this) {
            if (it != null) {
                // The receipt is reset before navigating.
                viewModel.resetReceipt()
                navController.navigate(NavigationDirections.actionGlobalComprovanteFragment(it))
            }
        }
        pos7ViewModel.observableReceipt.removeObservers(this)
        // POS7 receipts open the same global receipt action as HomeViewModel receipts.
        pos7ViewModel.observableReceipt.observe(this) {
            if (it != null) {
                pos7ViewModel.resetReceipt()
                navController.navigate(NavigationDirections.actionGlobalComprovanteFragment(it))
            }
        }
    }

    private fun setupObservers() {
        viewModel.saidaTransacao.observe(this@MainActivity) {
            // Null outputs are ignored, so the fields keep the latest non-null output.
            if (it != null) {
                vendaIniciada = true
                saidaTransacao = it
                // A snapshot of the undo flag at the moment the output arrives; null counts as
                // false.
                mostrarTextoDesfazimento = viewModel.confirmacaoDesfazimento.value ?: false
            }
        }
        viewModel.valorDevido.observe(this@MainActivity) { valorDevido = it }
    }

    /**
     * Refreshes the view model data, then rebuilds the transaction objects with this activity as
     * context.
     */
    fun saveConfigs() {
        viewModel.setData()
        viewModel.recriaObjetosTransacao(this)
    }

    private fun setVersion() {
        // The installed version name is passed as the application version in DadosAutomacao.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        Transacoes.obtemInstancia(
            DadosAutomacao("PDVS", version, "VelmeNo", true, true, true, true),
            this
        ).obtemVersoes()
    }

    private fun requestPermission() {
        when {
            // Already granted copies at once; otherwise the launcher's callback copies on grant or
            // shows a toast on refusal.
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED -> copiaIconeAlternativoParaDispositivo()
            else -> requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun copiaIconeAlternativoParaDispositivo() {
        try {
            val input = assets.open(viewModel.ICONE_ALTERNATIVO)
            val destino = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + viewModel.ICONE_ALTERNATIVO)
            val buffer = ByteArray(1024)
            // getExternalFilesDir creates a directory at this path; it is removed so the file can be written there
            if (destino!!.exists()) destino.delete()
            val fos = FileOutputStream(destino)

            // Copies in chunks of up to 1024 bytes; read returns -1 at the end of the asset, which
            // ends the loop.
            var read = input.read(buffer, 0, buffer.size)
            while (read >= 0) {
                fos.write(buffer, 0, read)
                read = input.read(buffer, 0, buffer.size)
            }
            fos.flush()
            fos.close()
            input.close()
        } catch (e: IOException) { e.printStackTrace() }
    }

    /**
     * Skips navigation when the action leads to the current destination, so repeated taps do not
     * stack copies. isNavigate = true forces it. If the current destination lacks the action,
     * destinationId is null and navigation proceeds.
     */
    private fun navigateTo(navAction: NavDirections, isNavigate: Boolean = false) {
        val destinationId = navController.currentDestination?.getAction(navAction.actionId)?.destinationId
        if (!isNavigate && navController.currentDestination?.id == destinationId) return
        navController.navigate(navAction)
    }

    /**
     * The administrative item starts a transaction instead of navigating, refund and last
     * transaction receive the cached transaction state as arguments, and every other item uses
     * default navigation. Returning true for every item marks it as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.admFragment -> callAdm()
            R.id.estornoFragment -> { navigateTo(NavigationDirections.actionEstorno(saidaTransacao)) }
            R.id.ultimaTransacaoFragment -> { navigateTo(NavigationDirections.actionUltimaTransacao(saidaTransacao, mostrarTextoDesfazimento, valorDevido)) }
            else -> item.onNavDestinationSelected(navController)
        }
        // Closed here for every item because this listener replaced the one from
        // setupWithNavController.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }
}
