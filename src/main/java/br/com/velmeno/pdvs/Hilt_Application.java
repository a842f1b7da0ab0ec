/*
 * Generated base owning the application's root dependency graph: the component manager builds it
 * through a supplier and serves it to generatedComponent, which onCreate uses to inject the
 * subclass.
 */
package br.com.velmeno.pdvs;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated class.
 * It builds the root component and injects the application in onCreate.
 */
public abstract class Hilt_Application extends android.app.Application implements GeneratedComponentManagerHolder {
  /**
   * Building is wrapped in a supplier rather than done here, so the manager decides when the
   * component is created.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // ApplicationContextModule receives this application, so Context bindings in the graph
      // resolve to it.
      return DaggerApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_Application.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((Application_GeneratedInjector) generatedComponent()).injectApplication(UnsafeCasts.<Application>unsafeCast(this));
    super.onCreate();
  }
}
