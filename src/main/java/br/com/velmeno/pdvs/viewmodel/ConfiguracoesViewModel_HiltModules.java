/*
 * Registers ConfiguracoesViewModel with Hilt's view-model lookup in two parts. BindsModule puts
 * the instance into the ViewModel map under a class-name key, and KeyModule adds the same name to
 * the key set.
 */
package br.com.velmeno.pdvs.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 *
 *  Module that returns the fully qualified class names of the @ViewModel annotated classes.
 *
 */
public final class ConfiguracoesViewModel_HiltModules {
  private ConfiguracoesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide must both equal the class's fully
     * qualified name, so moving or renaming the class means changing both.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("br.com.velmeno.pdvs.viewmodel.ConfiguracoesViewModel")
    public abstract ViewModel binds(ConfiguracoesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "br.com.velmeno.pdvs.viewmodel.ConfiguracoesViewModel";
    }
  }
}
