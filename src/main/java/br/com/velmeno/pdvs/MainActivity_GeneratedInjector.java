/*
 * Member-injection hook for MainActivity, implemented by ActivityC.
 */
package br.com.velmeno.pdvs;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
