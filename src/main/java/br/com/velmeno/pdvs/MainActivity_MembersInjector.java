/*
 * Fills MainActivity's confDados field: injectMembers takes one ConfigDadosImpl from the provider
 * and passes it to the static injectConfDados, which assigns it.
 */
package br.com.velmeno.pdvs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ConfigDadosImpl> confDadosProvider;

  public MainActivity_MembersInjector(Provider<ConfigDadosImpl> confDadosProvider) {
    this.confDadosProvider = confDadosProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<ConfigDadosImpl> confDadosProvider) {
    return new MainActivity_MembersInjector(confDadosProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectConfDados(instance, confDadosProvider.get());
  }

  /**
   * Direct field write, so confDados must stay reachable from this package; whatever the provider
   * returns, null included, is stored.
   */
  public static void injectConfDados(MainActivity instance, ConfigDadosImpl confDados) {
    instance.confDados = confDados;
  }
}
