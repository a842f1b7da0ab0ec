/*
 * Builds ConfigDadosImpl objects for Dagger: get reads a Context from the stored provider at call
 * time and passes it to newInstance, which constructs a new ConfigDadosImpl on each call; create
 * only wraps the provider.
 */
package br.com.velmeno.pdvs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigDadosImpl_Factory implements Factory<ConfigDadosImpl> {
  private final Provider<Context> contextProvider;

  public ConfigDadosImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigDadosImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ConfigDadosImpl_Factory create(Provider<Context> contextProvider) {
    return new ConfigDadosImpl_Factory(contextProvider);
  }

  public static ConfigDadosImpl newInstance(Context context) {
    return new ConfigDadosImpl(context);
  }
}
