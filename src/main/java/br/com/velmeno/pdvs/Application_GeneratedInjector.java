/*
 * Member-injection hook for Application, implemented by the root component SingletonC.
 */
package br.com.velmeno.pdvs;

public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}
