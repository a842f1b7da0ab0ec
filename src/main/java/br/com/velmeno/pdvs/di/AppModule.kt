/*
 * Hilt module in the singleton component that supplies the application's AssetManager, so injected
 * classes can read bundled assets without holding a Context.
 */
package br.com.velmeno.pdvs.di

import android.content.Context
import android.content.res.AssetManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    fun providesAssetManager(@ApplicationContext context: Context): AssetManager = context.assets
}
