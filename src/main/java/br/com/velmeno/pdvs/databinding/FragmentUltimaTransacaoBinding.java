/*
 * Binds R.layout.fragment_ultima_transacao, a ScrollView root with a LinearLayout and many
 * TextViews inside, to one typed field per view. inflate loads the layout and hands its root to
 * bind. bind looks up all 59 children by id in sorted name order and stops at the first one that
 * is absent, naming it in a NullPointerException. Only when every lookup succeeds does the private
 * constructor run, so a built binding never holds a null field and callers can use every field
 * without checks.
 */
package br.com.velmeno.pdvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.velmeno.pdvs.R;

/**
 * Typed access to the views of R.layout.fragment_ultima_transacao: one value TextView per
 * output field, most with a title TextView that is hidden with it.
 */
public final class FragmentUltimaTransacaoBinding implements ViewBinding {
  /**
   * Typed as ScrollView so callers of getRoot need no cast; bind casts the inflated root to this
   * type before storing it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The only field that is not a TextView; bind looks it up first, so when it is absent the error
   * names it ahead of any TextView.
   */
  @NonNull
  public final LinearLayout containerDadosTransacao;

  /**
   * Value and title fields sit side by side here and in the constructor because they follow sorted
   * names, and bind looks each pair up one after the other.
   */
  @NonNull
  public final TextView tvAutorizacao;

  /**
   * Title fields are plain non-null TextViews with the same contract as the value fields, and
   * nothing in this class changes their visibility.
   */
  @NonNull
  public final TextView tvAutorizacaoTitle;

  @NonNull
  public final TextView tvCartao;

  @NonNull
  public final TextView tvCartaoTitle;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvDesconto;

  @NonNull
  public final TextView tvDescontoTitle;

  @NonNull
  public final TextView tvDocFiscal;

  @NonNull
  public final TextView tvDocFiscalTitle;

  @NonNull
  public final TextView tvEntradaCartao;

  @NonNull
  public final TextView tvEntradaCartaoTitle;

  @NonNull
  public final TextView tvFinanciamento;

  @NonNull
  public final TextView tvFinanciamentoTitle;

  @NonNull
  public final TextView tvIdEstabelecimento;

  @NonNull
  public final TextView tvIdEstabelecimentoTitle;

  @NonNull
  public final TextView tvIdTransacao;

  @NonNull
  public final TextView tvIdTransacaoTitle;

  @NonNull
  public final TextView tvModalidadePgto;

  @NonNull
  public final TextView tvModalidadePgtoTitle;

  @NonNull
  public final TextView tvMoeda;

  @NonNull
  public final TextView tvMoedaTitle;

  /**
   * One of four value views with no matching Title field in this class, along with tvOperacao,
   * tvTransacaoDesfeita and tvValor.
   */
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNomeCartao;

  @NonNull
  public final TextView tvNomeCartaoTitle;

  /**
   * tvNsu and its title are not adjacent: sorted names put the tvNsuLocal pair between them, so
   * tvNsuTitle comes after tvNsuLocalTitle.
   */
  @NonNull
  public final TextView tvNsu;

  @NonNull
  public final TextView tvNsuLocal;

  @NonNull
  public final TextView tvNsuLocalTitle;

  @NonNull
  public final TextView tvNsuTitle;

  @NonNull
  public final TextView tvOperacao;

  @NonNull
  public final TextView tvPadrao;

  @NonNull
  public final TextView tvPadraoTitle;

  /**
   * Names such as tvPan, tvPdc and tvPre follow the layout ids exactly; bind reports a missing one
   * under that same id name.
   */
  @NonNull
  public final TextView tvPan;

  @NonNull
  public final TextView tvPanTitle;

  @NonNull
  public final TextView tvParc;

  @NonNull
  public final TextView tvParcTitle;

  @NonNull
  public final TextView tvPdc;

  @NonNull
  public final TextView tvPdcTitle;

  @NonNull
  public final TextView tvPortNome;

  @NonNull
  public final TextView tvPortNomeTitle;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvPreTitle;

  @NonNull
  public final TextView tvProvedor;

  @NonNull
  public final TextView tvProvedorTitle;

  @NonNull
  public final TextView tvRespProv;

  @NonNull
  public final TextView tvRespProvTitle;

  @NonNull
  public final TextView tvResultTransacao;

  @NonNull
  public final TextView tvResultTransacaoTitle;

  @NonNull
  public final TextView tvSaldoVoucher;

  @NonNull
  public final TextView tvSaldoVoucherTitle;

  @NonNull
  public final TextView tvTransacaoDesfeita;

  @NonNull
  public final TextView tvTroco;

  @NonNull
  public final TextView tvTrocoTitle;

  @NonNull
  public final TextView tvValor;

  @NonNull
  public final TextView tvVerifSenha;

  @NonNull
  public final TextView tvVerifSenhaTitle;

  @NonNull
  public final TextView tvVoucher;

  @NonNull
  public final TextView tvVoucherTitle;

  /**
   * Takes one parameter per field, in the same sorted order as the fields. bind is the only
   * caller, so its argument list must match this order exactly. Swapping two TextView arguments
   * still compiles but binds the wrong views.
   */
  private FragmentUltimaTransacaoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerDadosTransacao, @NonNull TextView tvAutorizacao,
      @NonNull TextView tvAutorizacaoTitle, @NonNull TextView tvCartao,
      @NonNull TextView tvCartaoTitle, @NonNull TextView tvData, @NonNull TextView tvDataTitle,
      @NonNull TextView tvDesconto, @NonNull TextView tvDescontoTitle,
      @NonNull TextView tvDocFiscal, @NonNull TextView tvDocFiscalTitle,
      @NonNull TextView tvEntradaCartao, @NonNull TextView tvEntradaCartaoTitle,
      @NonNull TextView tvFinanciamento, @NonNull TextView tvFinanciamentoTitle,
      @NonNull TextView tvIdEstabelecimento, @NonNull TextView tvIdEstabelecimentoTitle,
      @NonNull TextView tvIdTransacao, @NonNull TextView tvIdTransacaoTitle,
      @NonNull TextView tvModalidadePgto, @NonNull TextView tvModalidadePgtoTitle,
      @NonNull TextView tvMoeda, @NonNull TextView tvMoedaTitle, @NonNull TextView tvMsg,
      @NonNull TextView tvNomeCartao, @NonNull TextView tvNomeCartaoTitle, @NonNull TextView tvNsu,
      @NonNull TextView tvNsuLocal, @NonNull TextView tvNsuLocalTitle, @NonNull TextView tvNsuTitle,
      @NonNull TextView tvOperacao, @NonNull TextView tvPadrao, @NonNull TextView tvPadraoTitle,
      @NonNull TextView tvPan, @NonNull TextView tvPanTitle, @NonNull TextView tvParc,
      @NonNull TextView tvParcTitle, @NonNull TextView tvPdc, @NonNull TextView tvPdcTitle,
      @NonNull TextView tvPortNome, @NonNull TextView tvPortNomeTitle, @NonNull TextView tvPre,
      @NonNull TextView tvPreTitle, @NonNull TextView tvProvedor, @NonNull TextView tvProvedorTitle,
      @NonNull TextView tvRespProv, @NonNull TextView tvRespProvTitle,
      @NonNull TextView tvResultTransacao, @NonNull TextView tvResultTransacaoTitle,
      @NonNull TextView tvSaldoVoucher, @NonNull TextView tvSaldoVoucherTitle,
      @NonNull TextView tvTransacaoDesfeita, @NonNull TextView tvTroco,
      @NonNull TextView tvTrocoTitle, @NonNull TextView tvValor, @NonNull TextView tvVerifSenha,
      @NonNull TextView tvVerifSenhaTitle, @NonNull TextView tvVoucher,
      @NonNull TextView tvVoucherTitle) {
    // Plain assignments only: no view is read or changed, so building the binding has no effect on
    // the inflated hierarchy.
    this.rootView = rootView;
    this.containerDadosTransacao = containerDadosTransacao;
    this.tvAutorizacao = tvAutorizacao;
    this.tvAutorizacaoTitle = tvAutorizacaoTitle;
    this.tvCartao = tvCartao;
    this.tvCartaoTitle = tvCartaoTitle;
    this.tvData = tvData;
    this.tvDataTitle = tvDataTitle;
    this.tvDesconto = tvDesconto;
    this.tvDescontoTitle = tvDescontoTitle;
    this.tvDocFiscal = tvDocFiscal;
    this.tvDocFiscalTitle = tvDocFiscalTitle;
    this.tvEntradaCartao = tvEntradaCartao;
    this.tvEntradaCartaoTitle = tvEntradaCartaoTitle;
    this.tvFinanciamento = tvFinanciamento;
    this.tvFinanciamentoTitle = tvFinanciamentoTitle;
    this.tvIdEstabelecimento = tvIdEstabelecimento;
    this.tvIdEstabelecimentoTitle = tvIdEstabelecimentoTitle;
    this.tvIdTransacao = tvIdTransacao;
    this.tvIdTransacaoTitle = tvIdTransacaoTitle;
    this.tvModalidadePgto = tvModalidadePgto;
    this.tvModalidadePgtoTitle = tvModalidadePgtoTitle;
    this.tvMoeda = tvMoeda;
    this.tvMoedaTitle = tvMoedaTitle;
    this.tvMsg = tvMsg;
    this.tvNomeCartao = tvNomeCartao;
    this.tvNomeCartaoTitle = tvNomeCartaoTitle;
    this.tvNsu = tvNsu;
    this.tvNsuLocal = tvNsuLocal;
    this.tvNsuLocalTitle = tvNsuLocalTitle;
    this.tvNsuTitle = tvNsuTitle;
    this.tvOperacao = tvOperacao;
    this.tvPadrao = tvPadrao;
    this.tvPadraoTitle = tvPadraoTitle;
    this.tvPan = tvPan;
    this.tvPanTitle = tvPanTitle;
    this.tvParc = tvParc;
    this.tvParcTitle = tvParcTitle;
    this.tvPdc = tvPdc;
    this.tvPdcTitle = tvPdcTitle;
    this.tvPortNome = tvPortNome;
    this.tvPortNomeTitle = tvPortNomeTitle;
    this.tvPre = tvPre;
    this.tvPreTitle = tvPreTitle;
    this.tvProvedor = tvProvedor;
    this.tvProvedorTitle = tvProvedorTitle;
    this.tvRespProv = tvRespProv;
    this.tvRespProvTitle = tvRespProvTitle;
    this.tvResultTransacao = tvResultTransacao;
    this.tvResultTransacaoTitle = tvResultTransacaoTitle;
    this.tvSaldoVoucher = tvSaldoVoucher;
    this.tvSaldoVoucherTitle = tvSaldoVoucherTitle;
    this.tvTransacaoDesfeita = tvTransacaoDesfeita;
    this.tvTroco = tvTroco;
    this.tvTrocoTitle = tvTrocoTitle;
    this.tvValor = tvValor;
    this.tvVerifSenha = tvVerifSenha;
    this.tvVerifSenhaTitle = tvVerifSenhaTitle;
    this.tvVoucher = tvVoucher;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  /**
   * Returns the same ScrollView given to bind, so adding or removing it moves the whole bound tree
   * with it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUltimaTransacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view by hand when asked. Passing attachToParent true
   * with a null parent throws.
   */
  @NonNull
  public static FragmentUltimaTransacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so layout params suit the parent's type, while the add
    // happens below through addView.
    View root = inflater.inflate(R.layout.fragment_ultima_transacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUltimaTransacaoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when the block is left by break, it still names the
    // view that was absent, and the code after the block reports it.
    int id;
    // This labeled block serves as a structured jump. Each null lookup breaks straight to the
    // error path, and only a pass through all 59 lookups reaches the return inside.
    missingId: {
      // Lookups run in sorted id order, so when several views are missing only the first in that
      // order is reported. For example, with both tvPan and tvVoucher absent, id stops at
      // R.id.tvPan and the message names tvPan.
      id = R.id.containerDadosTransacao;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. Its generic result is cast to the local variable's type, so a
      // view with this id but another class throws ClassCastException.
      LinearLayout containerDadosTransacao = ViewBindings.findChildViewById(rootView, id);
      // A null means the id is absent from the inflated tree. Control jumps past the return with
      // id still set to R.id.containerDadosTransacao.
      if (containerDadosTransacao == null) {
        break missingId;
      }

      id = R.id.tvAutorizacao;
      TextView tvAutorizacao = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorizacao == null) {
        break missingId;
      }

      id = R.id.tvAutorizacaoTitle;
      TextView tvAutorizacaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorizacaoTitle == null) {
        break missingId;
      }

      id = R.id.tvCartao;
      TextView tvCartao = ViewBindings.findChildViewById(rootView, id);
      if (tvCartao == null) {
        break missingId;
      }

      id = R.id.tvCartaoTitle;
      TextView tvCartaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartaoTitle == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvDataTitle;
      TextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tvDesconto;
      TextView tvDesconto = ViewBindings.findChildViewById(rootView, id);
      if (tvDesconto == null) {
        break missingId;
      }

      id = R.id.tvDescontoTitle;
      TextView tvDescontoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescontoTitle == null) {
        break missingId;
      }

      id = R.id.tvDocFiscal;
      TextView tvDocFiscal = ViewBindings.findChildViewById(rootView, id);
      if (tvDocFiscal == null) {
        break missingId;
      }

      id = R.id.tvDocFiscalTitle;
      TextView tvDocFiscalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocFiscalTitle == null) {
        break missingId;
      }

      id = R.id.tvEntradaCartao;
      TextView tvEntradaCartao = ViewBindings.findChildViewById(rootView, id);
      if (tvEntradaCartao == null) {
        break missingId;
      }

      id = R.id.tvEntradaCartaoTitle;
      TextView tvEntradaCartaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntradaCartaoTitle == null) {
        break missingId;
      }

      id = R.id.tvFinanciamento;
      TextView tvFinanciamento = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanciamento == null) {
        break missingId;
      }

      id = R.id.tvFinanciamentoTitle;
      TextView tvFinanciamentoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanciamentoTitle == null) {
        break missingId;
      }

      id = R.id.tvIdEstabelecimento;
      TextView tvIdEstabelecimento = ViewBindings.findChildViewById(rootView, id);
      if (tvIdEstabelecimento == null) {
        break missingId;
      }

      id = R.id.tvIdEstabelecimentoTitle;
      TextView tvIdEstabelecimentoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdEstabelecimentoTitle == null) {
        break missingId;
      }

      id = R.id.tvIdTransacao;
      TextView tvIdTransacao = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTransacao == null) {
        break missingId;
      }

      id = R.id.tvIdTransacaoTitle;
      TextView tvIdTransacaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTransacaoTitle == null) {
        break missingId;
      }

      id = R.id.tvModalidadePgto;
      TextView tvModalidadePgto = ViewBindings.findChildViewById(rootView, id);
      if (tvModalidadePgto == null) {
        break missingId;
      }

      id = R.id.tvModalidadePgtoTitle;
      TextView tvModalidadePgtoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModalidadePgtoTitle == null) {
        break missingId;
      }

      id = R.id.tvMoeda;
      TextView tvMoeda = ViewBindings.findChildViewById(rootView, id);
      if (tvMoeda == null) {
        break missingId;
      }

      id = R.id.tvMoedaTitle;
      TextView tvMoedaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoedaTitle == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNomeCartao;
      TextView tvNomeCartao = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeCartao == null) {
        break missingId;
      }

      id = R.id.tvNomeCartaoTitle;
      TextView tvNomeCartaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeCartaoTitle == null) {
        break missingId;
      }

      id = R.id.tvNsu;
      TextView tvNsu = ViewBindings.findChildViewById(rootView, id);
      if (tvNsu == null) {
        break missingId;
      }

      // Sorted order puts tvNsuLocal between tvNsu and tvNsuTitle, so a layout missing both
      // tvNsuLocal and tvNsuTitle reports tvNsuLocal.
      id = R.id.tvNsuLocal;
      TextView tvNsuLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvNsuLocal == null) {
        break missingId;
      }

      id = R.id.tvNsuLocalTitle;
      TextView tvNsuLocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNsuLocalTitle == null) {
        break missingId;
      }

      id = R.id.tvNsuTitle;
      TextView tvNsuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNsuTitle == null) {
        break missingId;
      }

      id = R.id.tvOperacao;
      TextView tvOperacao = ViewBindings.findChildViewById(rootView, id);
      if (tvOperacao == null) {
        break missingId;
      }

      id = R.id.tvPadrao;
      TextView tvPadrao = ViewBindings.findChildViewById(rootView, id);
      if (tvPadrao == null) {
        break missingId;
      }

      id = R.id.tvPadraoTitle;
      TextView tvPadraoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPadraoTitle == null) {
        break missingId;
      }

      id = R.id.tvPan;
      TextView tvPan = ViewBindings.findChildViewById(rootView, id);
      if (tvPan == null) {
        break missingId;
      }

      id = R.id.tvPanTitle;
      TextView tvPanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPanTitle == null) {
        break missingId;
      }

      id = R.id.tvParc;
      TextView tvParc = ViewBindings.findChildViewById(rootView, id);
      if (tvParc == null) {
        break missingId;
      }

      id = R.id.tvParcTitle;
      TextView tvParcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParcTitle == null) {
        break missingId;
      }

      id = R.id.tvPdc;
      TextView tvPdc = ViewBindings.findChildViewById(rootView, id);
      if (tvPdc == null) {
        break missingId;
      }

      id = R.id.tvPdcTitle;
      TextView tvPdcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPdcTitle == null) {
        break missingId;
      }

      id = R.id.tvPortNome;
      TextView tvPortNome = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNome == null) {
        break missingId;
      }

      id = R.id.tvPortNomeTitle;
      TextView tvPortNomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNomeTitle == null) {
        break missingId;
      }

      id = R.id.tvPre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tvPreTitle;
      TextView tvPreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreTitle == null) {
        break missingId;
      }

      id = R.id.tvProvedor;
      TextView tvProvedor = ViewBindings.findChildViewById(rootView, id);
      if (tvProvedor == null) {
        break missingId;
      }

      id = R.id.tvProvedorTitle;
      TextView tvProvedorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProvedorTitle == null) {
        break missingId;
      }

      id = R.id.tvRespProv;
      TextView tvRespProv = ViewBindings.findChildViewById(rootView, id);
      if (tvRespProv == null) {
        break missingId;
      }

      id = R.id.tvRespProvTitle;
      TextView tvRespProvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRespProvTitle == null) {
        break missingId;
      }

      id = R.id.tvResultTransacao;
      TextView tvResultTransacao = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTransacao == null) {
        break missingId;
      }

      id = R.id.tvResultTransacaoTitle;
      TextView tvResultTransacaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTransacaoTitle == null) {
        break missingId;
      }

      id = R.id.tvSaldoVoucher;
      TextView tvSaldoVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoVoucher == null) {
        break missingId;
      }

      id = R.id.tvSaldoVoucherTitle;
      TextView tvSaldoVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoVoucherTitle == null) {
        break missingId;
      }

      // Like tvMsg, tvOperacao and tvValor, this has no title lookup after it, so the next lookup
      // moves straight on to the tvTroco pair.
      id = R.id.tvTransacaoDesfeita;
      TextView tvTransacaoDesfeita = ViewBindings.findChildViewById(rootView, id);
      if (tvTransacaoDesfeita == null) {
        break missingId;
      }

      id = R.id.tvTroco;
      TextView tvTroco = ViewBindings.findChildViewById(rootView, id);
      if (tvTroco == null) {
        break missingId;
      }

      id = R.id.tvTrocoTitle;
      TextView tvTrocoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrocoTitle == null) {
        break missingId;
      }

      id = R.id.tvValor;
      TextView tvValor = ViewBindings.findChildViewById(rootView, id);
      if (tvValor == null) {
        break missingId;
      }

      id = R.id.tvVerifSenha;
      TextView tvVerifSenha = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifSenha == null) {
        break missingId;
      }

      id = R.id.tvVerifSenhaTitle;
      TextView tvVerifSenhaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifSenhaTitle == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      TextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      // Last lookup in the order; passing this check is the only way to reach the constructor call
      // below.
      id = R.id.tvVoucherTitle;
      TextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView and throws ClassCastException for any
      // other root type. The arguments follow the constructor's parameter order one for one.
      return new FragmentUltimaTransacaoBinding((ScrollView) rootView, containerDadosTransacao,
          tvAutorizacao, tvAutorizacaoTitle, tvCartao, tvCartaoTitle, tvData, tvDataTitle,
          tvDesconto, tvDescontoTitle, tvDocFiscal, tvDocFiscalTitle, tvEntradaCartao,
          tvEntradaCartaoTitle, tvFinanciamento, tvFinanciamentoTitle, tvIdEstabelecimento,
          tvIdEstabelecimentoTitle, tvIdTransacao, tvIdTransacaoTitle, tvModalidadePgto,
          tvModalidadePgtoTitle, tvMoeda, tvMoedaTitle, tvMsg, tvNomeCartao, tvNomeCartaoTitle,
          tvNsu, tvNsuLocal, tvNsuLocalTitle, tvNsuTitle, tvOperacao, tvPadrao, tvPadraoTitle,
          tvPan, tvPanTitle, tvParc, tvParcTitle, tvPdc, tvPdcTitle, tvPortNome, tvPortNomeTitle,
          tvPre, tvPreTitle, tvProvedor, tvProvedorTitle, tvRespProv, tvRespProvTitle,
          tvResultTransacao, tvResultTransacaoTitle, tvSaldoVoucher, tvSaldoVoucherTitle,
          tvTransacaoDesfeita, tvTroco, tvTrocoTitle, tvValor, tvVerifSenha, tvVerifSenhaTitle,
          tvVoucher, tvVoucherTitle);
    }
    // Reached only by a break, so id is the failed lookup. getResourceName renders it as
    // package:type/name text, such as one ending in id/tvPan, which the NullPointerException
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
