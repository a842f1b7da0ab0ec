/*
 * Registers HomeViewModel with Hilt's view-model lookup. BindsModule maps the class-name string to
 * the instance in the ViewModel map, and KeyModule contributes the same string to the key set.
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
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must match the literal in KeyModule.provide and the class's fully qualified name, or the map
     * entry and the key set fall out of step.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("br.com.velmeno.pdvs.viewmodel.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "br.com.velmeno.pdvs.viewmodel.HomeViewModel";
    }
  }
}
