/*
 * Exposes KeyModule.provide() as a Factory<String>. create() returns one shared instance, and
 * provide() checks that the module's result is not null before returning it, so get() yields the
 * class-name key.
 */
package br.com.velmeno.pdvs.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfiguracoesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfiguracoesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfiguracoesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE when this nested class is first initialised, on the
   * first create() call, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ConfiguracoesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfiguracoesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
