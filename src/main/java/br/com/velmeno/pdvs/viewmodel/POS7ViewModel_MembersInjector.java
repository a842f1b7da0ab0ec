/*
 * Injects the printer into an existing POS7ViewModel by delegating to
 * BaseViewModel_MembersInjector.injectIPrinter, which sets the field declared for BaseViewModel.
 * Each injectMembers call requests a new IPrinter from the provider.
 */
package br.com.velmeno.pdvs.viewmodel;

import br.com.talrezo.printer.IPrinter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class POS7ViewModel_MembersInjector implements MembersInjector<POS7ViewModel> {
  private final Provider<IPrinter> iPrinterProvider;

  public POS7ViewModel_MembersInjector(Provider<IPrinter> iPrinterProvider) {
    this.iPrinterProvider = iPrinterProvider;
  }

  public static MembersInjector<POS7ViewModel> create(Provider<IPrinter> iPrinterProvider) {
    return new POS7ViewModel_MembersInjector(iPrinterProvider);
  }

  @Override
  public void injectMembers(POS7ViewModel instance) {
    BaseViewModel_MembersInjector.injectIPrinter(instance, iPrinterProvider.get());
  }
}
