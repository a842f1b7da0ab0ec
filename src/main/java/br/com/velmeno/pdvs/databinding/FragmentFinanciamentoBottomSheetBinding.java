/*
 * Inflates the fragment_financiamento_bottom_sheet layout, or wraps a view that is already
 * inflated, and exposes its ConstraintLayout root, one Button, six RadioButtons, a RadioGroup and
 * an ImageView as typed final fields. Both inflate overloads lead into bind. bind resolves every
 * child by ID before the private constructor runs, so a returned instance never holds a null
 * field. The root is stored twice, as rootView and as modalidadeBottomSheet, and both refer to the
 * same object.
 */
package br.com.velmeno.pdvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.velmeno.pdvs.R;

public final class FragmentFinanciamentoBottomSheetBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the same object as modalidadeBottomSheet, because bind passes
   * the cast root for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnAVista;

  @NonNull
  public final RadioButton btnCreditoEmissor;

  @NonNull
  public final RadioButton btnDefaultFin;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final RadioButton btnParcEmissor;

  @NonNull
  public final RadioButton btnParcEstabelecimento;

  @NonNull
  public final RadioButton btnPreDatado;

  @NonNull
  public final RadioGroup finRadioGroup;

  @NonNull
  public final ImageView img;

  /**
   * bind never looks this up by ID; it fills it with the cast root view, so it aliases rootView.
   */
  @NonNull
  public final ConstraintLayout modalidadeBottomSheet;

  private FragmentFinanciamentoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnAVista, @NonNull RadioButton btnCreditoEmissor,
      @NonNull RadioButton btnDefaultFin, @NonNull Button btnOK,
      @NonNull RadioButton btnParcEmissor, @NonNull RadioButton btnParcEstabelecimento,
      @NonNull RadioButton btnPreDatado, @NonNull RadioGroup finRadioGroup,
      @NonNull ImageView img, @NonNull ConstraintLayout modalidadeBottomSheet) {
    this.rootView = rootView;
    this.btnAVista = btnAVista;
    this.btnCreditoEmissor = btnCreditoEmissor;
    this.btnDefaultFin = btnDefaultFin;
    this.btnOK = btnOK;
    this.btnParcEmissor = btnParcEmissor;
    this.btnParcEstabelecimento = btnParcEstabelecimento;
    this.btnPreDatado = btnPreDatado;
    this.finRadioGroup = finRadioGroup;
    this.img = img;
    this.modalidadeBottomSheet = modalidadeBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanciamentoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have no container to build LayoutParams
    // from, so they are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanciamentoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams; attach is
    // always false here. Attaching during inflation would return the parent instead of the
    // inflated root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_financiamento_bottom_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanciamentoBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    // After a break, id holds the last ID tried, which is the child that was not found. For
    // example, if btnAVista and btnCreditoEmissor resolve but btnDefaultFin does not, id is
    // R.id.btnDefaultFin when control leaves the block, and the later IDs are never checked.
    missingId: {
      id = R.id.btnAVista;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the ID.
      RadioButton btnAVista = ViewBindings.findChildViewById(rootView, id);
      if (btnAVista == null) {
        break missingId;
      }

      id = R.id.btnCreditoEmissor;
      RadioButton btnCreditoEmissor = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditoEmissor == null) {
        break missingId;
      }

      id = R.id.btnDefaultFin;
      RadioButton btnDefaultFin = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultFin == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnParcEmissor;
      RadioButton btnParcEmissor = ViewBindings.findChildViewById(rootView, id);
      if (btnParcEmissor == null) {
        break missingId;
      }

      id = R.id.btnParcEstabelecimento;
      RadioButton btnParcEstabelecimento = ViewBindings.findChildViewById(rootView, id);
      if (btnParcEstabelecimento == null) {
        break missingId;
      }

      id = R.id.btnPreDatado;
      RadioButton btnPreDatado = ViewBindings.findChildViewById(rootView, id);
      if (btnPreDatado == null) {
        break missingId;
      }

      id = R.id.finRadioGroup;
      RadioGroup finRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (finRadioGroup == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the layout's root is not a ConstraintLayout,
      // this throws ClassCastException, and only after all nine children were found.
      ConstraintLayout modalidadeBottomSheet = (ConstraintLayout) rootView;

      return new FragmentFinanciamentoBottomSheetBinding((ConstraintLayout) rootView, btnAVista,
          btnCreditoEmissor, btnDefaultFin, btnOK, btnParcEmissor, btnParcEstabelecimento,
          btnPreDatado, finRadioGroup, img, modalidadeBottomSheet);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers get no compile-time prompt to handle a
    // layout that lacks a bound ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
