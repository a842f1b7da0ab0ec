/*
 * Makes the shared navigation actions callable from the Estorno screen; all three methods delegate
 * to NavigationDirections without adding or checking anything, so the three action objects come
 * from there.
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

public class EstornoFragmentDirections {
  private EstornoFragmentDirections() {
  }

  @NonNull
  public static ActionUltimaTransacao actionUltimaTransacao(@Nullable SaidaTransacao saidaTransacao,
      boolean mostrarTextoDesfazimento, boolean valorDevido) {
    return NavigationDirections.actionUltimaTransacao(saidaTransacao, mostrarTextoDesfazimento, valorDevido);
  }

  /**
   * The transaction may be null here and is forwarded unchanged, so this screen can start an
   * Estorno action as the other screens do.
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
