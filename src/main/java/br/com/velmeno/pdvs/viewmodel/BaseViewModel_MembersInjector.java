/*
 * Supplies the printer dependency to a BaseViewModel after it is built. injectMembers takes one
 * IPrinter from the provider on each call and passes it to the static injectIPrinter, which the
 * Home and POS7 factories and injectors also call directly.
 */
package br.com.velmeno.pdvs.viewmodel;

import br.com.talrezo.printer.IPrinter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<IPrinter> iPrinterProvider;

  public BaseViewModel_MembersInjector(Provider<IPrinter> iPrinterProvider) {
    this.iPrinterProvider = iPrinterProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<IPrinter> iPrinterProvider) {
    return new BaseViewModel_MembersInjector(iPrinterProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // provider.get() runs on every injection, so whether instances share a printer depends on how
    // that provider is scoped.
    injectIPrinter(instance, iPrinterProvider.get());
  }

  public static void injectIPrinter(BaseViewModel instance, IPrinter iPrinter) {
    instance.iPrinter = iPrinter;
  }
}
