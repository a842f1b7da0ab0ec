/*
 * Exposes three navigation actions to this screen. Each static method hands its arguments
 * unchanged to the matching NavigationDirections factory and returns the action it builds, so this
 * screen and any other that delegates the same way get identical action types. The private
 * constructor prevents instances.
 */
package br.com.velmeno.pdvs.fragment;

import android.graphics.Bitmap;

import br.com.velmeno.pdvs.NavigationDirections;
import br.com.talrezo.interfaceautomacao.SaidaTransacao;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  public static NavigationDirections.ActionUltimaTransacao actionUltimaTransacao(SaidaTransacao saidaTransacao,
      boolean mostrarTextoDesfazimento, boolean valorDevido) {
    return NavigationDirections.actionUltimaTransacao(saidaTransacao, mostrarTextoDesfazimento, valorDevido);
  }

  public static NavigationDirections.ActionEstorno actionEstorno(SaidaTransacao saidaTransacao) {
    return NavigationDirections.actionEstorno(saidaTransacao);
  }

  public static NavigationDirections.ActionGlobalComprovanteFragment actionGlobalComprovanteFragment(Bitmap bitmap) {
    return NavigationDirections.actionGlobalComprovanteFragment(bitmap);
  }
}
