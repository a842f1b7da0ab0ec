/*
 * Fills the confDados field of a BaseFragment: injectMembers asks the provider for a
 * ConfigDadosImpl and hands it to the static injectConfDados, which writes the field directly.
 */
package br.com.velmeno.pdvs.fragment;

import br.com.velmeno.pdvs.ConfigDadosImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ConfigDadosImpl> confDadosProvider;

  public BaseFragment_MembersInjector(Provider<ConfigDadosImpl> confDadosProvider) {
    this.confDadosProvider = confDadosProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<ConfigDadosImpl> confDadosProvider) {
    return new BaseFragment_MembersInjector(confDadosProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectConfDados(instance, confDadosProvider.get());
  }

  public static void injectConfDados(BaseFragment instance, ConfigDadosImpl confDados) {
    // Direct assignment from this class requires confDados to be visible within the package, so
    // the field cannot be private.
    instance.confDados = confDados;
  }
}
