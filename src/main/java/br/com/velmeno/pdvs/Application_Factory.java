/*
 * Hands out Application objects to Dagger: get and newInstance each construct a fresh Application,
 * while create always returns one shared factory.
 */
package br.com.velmeno.pdvs;

import dagger.internal.Factory;

public final class Application_Factory implements Factory<Application> {
  @Override
  public Application get() {
    return newInstance();
  }

  public static Application_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Application newInstance() {
    return new Application();
  }

  /**
   * Holder idiom: INSTANCE is built once, lazily, when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final Application_Factory INSTANCE = new Application_Factory();
  }
}
