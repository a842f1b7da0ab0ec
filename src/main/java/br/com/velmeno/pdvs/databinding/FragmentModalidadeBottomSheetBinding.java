/*
 * Binds the fragment_modalidade_bottom_sheet layout: the ConstraintLayout root plus two
 * RadioButtons, a Button, an ImageView and a RadioGroup. inflate creates the view tree and hands
 * it to bind. bind looks up the five children by ID and builds the instance only when all of them
 * exist; otherwise it throws NullPointerException naming the first absent ID. The root also fills
 * modalidadeBottomSheet, so that field and getRoot return the same view.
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

public final class FragmentModalidadeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnCartao;

  @NonNull
  public final RadioButton btnCarteiraVirtual;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RadioGroup modRadioGroup;

  /**
   * Not found by lookup: bind fills it with the cast root view, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout modalidadeBottomSheet;

  private FragmentModalidadeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnCartao, @NonNull RadioButton btnCarteiraVirtual,
      @NonNull Button btnOK, @NonNull ImageView img, @NonNull RadioGroup modRadioGroup,
      @NonNull ConstraintLayout modalidadeBottomSheet) {
    this.rootView = rootView;
    this.btnCartao = btnCartao;
    this.btnCarteiraVirtual = btnCarteiraVirtual;
    this.btnOK = btnOK;
    this.img = img;
    this.modRadioGroup = modRadioGroup;
    this.modalidadeBottomSheet = modalidadeBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalidadeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes produce no LayoutParams until the view is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalidadeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the inflated root, not the parent; bind needs
    // that root to find the children.
    View root = inflater.inflate(R.layout.fragment_modalidade_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalidadeBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    // Lookups run in the order btnCartao, btnCarteiraVirtual, btnOK, img, modRadioGroup. If btnOK
    // is absent, id is R.id.btnOK at the break and img and modRadioGroup are never searched.
    missingId: {
      id = R.id.btnCartao;
      RadioButton btnCartao = ViewBindings.findChildViewById(rootView, id);
      if (btnCartao == null) {
        break missingId;
      }

      id = R.id.btnCarteiraVirtual;
      RadioButton btnCarteiraVirtual = ViewBindings.findChildViewById(rootView, id);
      if (btnCarteiraVirtual == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.modRadioGroup;
      RadioGroup modRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (modRadioGroup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // children were found.
      ConstraintLayout modalidadeBottomSheet = (ConstraintLayout) rootView;

      return new FragmentModalidadeBottomSheetBinding((ConstraintLayout) rootView, btnCartao,
          btnCarteiraVirtual, btnOK, img, modRadioGroup, modalidadeBottomSheet);
    }
    // Converts the int ID of the failed lookup to its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
