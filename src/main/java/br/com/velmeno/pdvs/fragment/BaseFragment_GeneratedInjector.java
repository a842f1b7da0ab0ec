/*
 * Declares the method a component implements to inject the dependencies of a given BaseFragment.
 */
package br.com.velmeno.pdvs.fragment;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
