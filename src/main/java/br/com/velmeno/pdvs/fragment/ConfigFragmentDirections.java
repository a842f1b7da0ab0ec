/*
 * Exposes the actions the Config screen can navigate with; each method builds nothing itself and
 * returns whatever NavigationDirections produces for the same arguments, so changes to those
 * actions belong in that class.
 */
package br.com.velmeno.pdvs.fragment;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.velmeno.pdvs.NavigationDirections;
import br.com.velmeno.pdvs.NavigationDirections.ActionEstorno;
import br.com.velmeno.pdvs.NavigationDirections.ActionGlobalComprovanteFragment;
import br.com.velmeno.pdvs.NavigationDirections.ActionUltimaTransacao;
import br.com.talrezo.interfaceautomacao.SaidaTransacao;

public class ConfigFragmentDirections {
  private ConfigFragmentDirections() {
  }

  @NonNull
  public static ActionUltimaTransacao actionUltimaTransacao(@Nullable SaidaTransacao saidaTransacao,
      boolean mostrarTextoDesfazimento, boolean valorDevido) {
    return NavigationDirections.actionUltimaTransacao(saidaTransacao, mostrarTextoDesfazimento, valorDevido);
  }

  /**
   * A null transaction is allowed here and is forwarded unchanged to NavigationDirections, which
   * builds the resulting action.
   */
  @NonNull
  public static ActionEstorno actionEstorno(@Nullable SaidaTransacao saidaTransacao) {
    return NavigationDirections.actionEstorno(saidaTransacao);
  }

  @NonNull
  public static ActionGlobalComprovanteFragment actionGlobalComprovanteFragment(
      @NonNull Bitmap comprovante) {
    return NavigationDirections.actionGlobalComprovanteFragment(comprovante);
  }
}
