/*
 * Builds HomeViewModel in two steps. get() first calls the constructor with a Context and a
 * ConfigDadosImpl from their providers, then sets the printer through
 * BaseViewModel_MembersInjector.injectIPrinter. All three providers are queried again on each
 * get(). newInstance alone skips the printer step, so code that calls it directly must inject the
 * printer itself.
 */
package br.com.velmeno.pdvs.viewmodel;

import android.content.Context;

import br.com.velmeno.pdvs.ConfigDadosImpl;
import br.com.talrezo.printer.IPrinter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigDadosImpl> confDadosProvider;

  private final Provider<IPrinter> iPrinterProvider;

  public HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<ConfigDadosImpl> confDadosProvider, Provider<IPrinter> iPrinterProvider) {
    this.contextProvider = contextProvider;
    this.confDadosProvider = confDadosProvider;
    this.iPrinterProvider = iPrinterProvider;
  }

  @Override
  public HomeViewModel get() {
    HomeViewModel instance = newInstance(contextProvider.get(), confDadosProvider.get());
    // The printer is set only after the constructor returns, so the constructor cannot see it
    // through this path.
    BaseViewModel_MembersInjector.injectIPrinter(instance, iPrinterProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ConfigDadosImpl> confDadosProvider, Provider<IPrinter> iPrinterProvider) {
    return new HomeViewModel_Factory(contextProvider, confDadosProvider, iPrinterProvider);
  }

  public static HomeViewModel newInstance(Context context, ConfigDadosImpl confDados) {
    return new HomeViewModel(context, confDados);
  }
}
