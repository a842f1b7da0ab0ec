/*
 * Lets Dagger build ConfiguracoesViewModel. Each get() asks the stored provider for a
 * ConfigDadosImpl and passes it to newInstance, which calls the constructor. No printer is
 * injected afterwards, unlike the Home and POS7 factories.
 */
package br.com.velmeno.pdvs.viewmodel;

import br.com.velmeno.pdvs.ConfigDadosImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfiguracoesViewModel_Factory implements Factory<ConfiguracoesViewModel> {
  private final Provider<ConfigDadosImpl> confDadosProvider;

  public ConfiguracoesViewModel_Factory(Provider<ConfigDadosImpl> confDadosProvider) {
    this.confDadosProvider = confDadosProvider;
  }

  @Override
  public ConfiguracoesViewModel get() {
    return newInstance(confDadosProvider.get());
  }

  public static ConfiguracoesViewModel_Factory create(
      Provider<ConfigDadosImpl> confDadosProvider) {
    return new ConfiguracoesViewModel_Factory(confDadosProvider);
  }

  public static ConfiguracoesViewModel newInstance(ConfigDadosImpl confDados) {
    return new ConfiguracoesViewModel(confDados);
  }
}
