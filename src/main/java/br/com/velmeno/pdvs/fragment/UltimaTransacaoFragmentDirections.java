/*
 * Exposes three navigation actions to this screen. Each static method returns the action that
 * NavigationDirections builds from the same arguments, so callers here get the same action types
 * as on the home screen. The class is never instantiated, because its only constructor is private.
 */
package br.com.velmeno.pdvs.fragment;

import android.graphics.Bitmap;

import br.com.velmeno.pdvs.NavigationDirections;
import br.com.talrezo.interfaceautomacao.SaidaTransacao;

public class UltimaTransacaoFragmentDirections {
  private UltimaTransacaoFragmentDirections() {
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
