/*
 * Builds POS7ViewModel from a Context alone, then sets its printer through
 * BaseViewModel_MembersInjector.injectIPrinter. This is the same two-step order as the Home
 * factory, but without the configuration dependency.
 */
package br.com.velmeno.pdvs.viewmodel;

import android.content.Context;

import br.com.talrezo.printer.IPrinter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class POS7ViewModel_Factory implements Factory<POS7ViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<IPrinter> iPrinterProvider;

  public POS7ViewModel_Factory(Provider<Context> contextProvider,
      Provider<IPrinter> iPrinterProvider) {
    this.contextProvider = contextProvider;
    this.iPrinterProvider = iPrinterProvider;
  }

  @Override
  public POS7ViewModel get() {
    POS7ViewModel instance = newInstance(contextProvider.get());
    // Runs after construction, so the printer is not available inside the POS7ViewModel
    // constructor; newInstance alone leaves this step to the caller.
    BaseViewModel_MembersInjector.injectIPrinter(instance, iPrinterProvider.get());
    return instance;
  }

  public static POS7ViewModel_Factory create(Provider<Context> contextProvider,
      Provider<IPrinter> iPrinterProvider) {
    return new POS7ViewModel_Factory(contextProvider, iPrinterProvider);
  }

  public static POS7ViewModel newInstance(Context context) {
    return new POS7ViewModel(context);
  }
}
