/*
 * Dagger factory that supplies an AssetManager: each get call pulls a Context from the provider
 * and passes it to the providesAssetManager method of AppModule.INSTANCE.
 */
package br.com.velmeno.pdvs.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAssetManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return providesAssetManager(contextProvider.get());
  }

  public static AppModule_ProvidesAssetManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesAssetManagerFactory(contextProvider);
  }

  public static AssetManager providesAssetManager(Context context) {
    // A null return from the module method is rejected here with an exception rather than handed
    // on, so get never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAssetManager(context));
  }
}
