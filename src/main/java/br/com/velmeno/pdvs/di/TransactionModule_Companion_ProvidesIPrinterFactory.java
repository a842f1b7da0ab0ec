/*
 * Dagger factory for IPrinter: each get call fetches a Context from the provider and forwards it
 * to TransactionModule.Companion.providesIPrinter, so whatever that method returns is what callers
 * receive.
 */
package br.com.velmeno.pdvs.di;

import android.content.Context;

import br.com.talrezo.printer.IPrinter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionModule_Companion_ProvidesIPrinterFactory implements Factory<IPrinter> {
  private final Provider<Context> contextProvider;

  public TransactionModule_Companion_ProvidesIPrinterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IPrinter get() {
    return providesIPrinter(contextProvider.get());
  }

  public static TransactionModule_Companion_ProvidesIPrinterFactory create(
      Provider<Context> contextProvider) {
    return new TransactionModule_Companion_ProvidesIPrinterFactory(contextProvider);
  }

  public static IPrinter providesIPrinter(Context context) {
    // checkNotNullFromProvides throws if the module method yields null, so this path never returns
    // a null IPrinter.
    return Preconditions.checkNotNullFromProvides(TransactionModule.Companion.providesIPrinter(context));
  }
}
