package br.com.velmeno.pdvs.di

import android.content.Context
import br.com.velmeno.pdvs.ConfigDadosImpl
import br.com.velmeno.pdvs.interfaces.ConfigDados
import br.com.talrezo.printer.IPrinter
import br.com.talrezo.printer.PrinterManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
abstract class TransactionModule {

    /**
     * Singleton, so every screen shares one ConfigDadosImpl and its staged values are what
     * saveAllValues writes.
     */
    @Singleton
    @Binds
    abstract fun bindConfigDados(configDados: ConfigDadosImpl): ConfigDados

    companion object {
        /** Gera o recurso [IPrinter].
         * @param context Instancia da classe estancia do contexto.
         * @apiNote [context] está sendo utilizado para passar como argumento para ao driver da impressora.
         * @see IPrinter [IPrinter.kt].
         * @see PrinterManager [PrinterManager.java]
         * @return instancia da impressora.
         */
        @Provides
        @Singleton
        fun providesIPrinter(@ApplicationContext context: Context): IPrinter =
            PrinterManager.getPrinter(context, "")
    }
}
