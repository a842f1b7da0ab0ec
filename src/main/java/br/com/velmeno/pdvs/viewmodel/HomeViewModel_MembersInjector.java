/*
 * Injects the printer into an existing HomeViewModel by delegating to
 * BaseViewModel_MembersInjector.injectIPrinter, which writes the field through the BaseViewModel
 * type. A new IPrinter is requested from the provider on every injectMembers call.
 */
package br.com.velmeno.pdvs.viewmodel;

import br.com.talrezo.printer.IPrinter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<IPrinter> iPrinterProvider;

  public HomeViewModel_MembersInjector(Provider<IPrinter> iPrinterProvider) {
    this.iPrinterProvider = iPrinterProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<IPrinter> iPrinterProvider) {
    return new HomeViewModel_MembersInjector(iPrinterProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    BaseViewModel_MembersInjector.injectIPrinter(instance, iPrinterProvider.get());
  }
}
