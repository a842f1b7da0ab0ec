/*
 * Exposes the POS7 KeyModule.provide() as a Factory<String>. create() hands back one shared
 * instance, and provide() checks that the module's string is not null before returning it.
 */
package br.com.velmeno.pdvs.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class POS7ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static POS7ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(POS7ViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE when this nested class is first initialised, so the shared factory
   * exists only once create() is called.
   */
  private static final class InstanceHolder {
    private static final POS7ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new POS7ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
