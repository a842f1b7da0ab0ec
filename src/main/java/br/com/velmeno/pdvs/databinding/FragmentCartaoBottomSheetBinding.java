/*
 * Binds R.layout.fragment_cartao_bottom_sheet: bind resolves six RadioButtons, the OK Button, the
 * RadioGroup and an ImageView by ID beneath the ConstraintLayout root, and the constructor stores
 * them with the root twice, once as rootView and once as cartaoBottomSheet. inflate creates the
 * tree and then calls bind, so either path ends with every field present or an exception.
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

/**
 * Typed access to the views of R.layout.fragment_cartao_bottom_sheet. The root ConstraintLayout
 * also serves as cartaoBottomSheet.
 */
public final class FragmentCartaoBottomSheetBinding implements ViewBinding {
  /**
   * Holds the same object as cartaoBottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six RadioButtons are found independently by ID; bind does not check that they sit inside
   * cartRadioGroup.
   */
  @NonNull
  public final RadioButton btnCredito;

  @NonNull
  public final RadioButton btnDebito;

  @NonNull
  public final RadioButton btnDefault;

  @NonNull
  public final RadioButton btnFrota;

  /**
   * A plain Button, unlike the radio options around it.
   */
  @NonNull
  public final Button btnOK;

  @NonNull
  public final RadioButton btnPrivateLabel;

  @NonNull
  public final RadioButton btnVoucher;

  @NonNull
  public final ConstraintLayout cartaoBottomSheet;

  @NonNull
  public final RadioGroup cartRadioGroup;

  @NonNull
  public final ImageView img;

  private FragmentCartaoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnCredito, @NonNull RadioButton btnDebito,
      @NonNull RadioButton btnDefault, @NonNull RadioButton btnFrota, @NonNull Button btnOK,
      @NonNull RadioButton btnPrivateLabel, @NonNull RadioButton btnVoucher,
      @NonNull ConstraintLayout cartaoBottomSheet, @NonNull RadioGroup cartRadioGroup,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.btnCredito = btnCredito;
    this.btnDebito = btnDebito;
    this.btnDefault = btnDefault;
    this.btnFrota = btnFrota;
    this.btnOK = btnOK;
    this.btnPrivateLabel = btnPrivateLabel;
    this.btnVoucher = btnVoucher;
    this.cartaoBottomSheet = cartaoBottomSheet;
    this.cartRadioGroup = cartRadioGroup;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartaoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view by hand when asked. Passing attachToParent true
   * with a null parent throws.
   */
  @NonNull
  public static FragmentCartaoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent only for layout params; it is added by hand below if
    // requested.
    View root = inflater.inflate(R.layout.fragment_cartao_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID in lookup order.
   */
  @NonNull
  public static FragmentCartaoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each generic lookup is cast to the variable's type, so a view of the wrong class throws
      // ClassCastException instead of reaching the missing-ID path.
      id = R.id.btnCredito;
      RadioButton btnCredito = ViewBindings.findChildViewById(rootView, id);
      if (btnCredito == null) {
        break missingId;
      }

      id = R.id.btnDebito;
      RadioButton btnDebito = ViewBindings.findChildViewById(rootView, id);
      if (btnDebito == null) {
        break missingId;
      }

      id = R.id.btnDefault;
      RadioButton btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btnFrota;
      RadioButton btnFrota = ViewBindings.findChildViewById(rootView, id);
      if (btnFrota == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnPrivateLabel;
      RadioButton btnPrivateLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateLabel == null) {
        break missingId;
      }

      id = R.id.btnVoucher;
      RadioButton btnVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnVoucher == null) {
        break missingId;
      }

      // Not a lookup: the root serves as cartaoBottomSheet, so no ID can be missing here; only a
      // root of another type fails, with ClassCastException.
      ConstraintLayout cartaoBottomSheet = (ConstraintLayout) rootView;

      // Lookup order follows the field order, not the layout's nesting.
      id = R.id.cartRadioGroup;
      RadioGroup cartRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (cartRadioGroup == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is passed twice: as rootView for getRoot and as the cartaoBottomSheet field.
      return new FragmentCartaoBottomSheetBinding((ConstraintLayout) rootView, btnCredito,
          btnDebito, btnDefault, btnFrota, btnOK, btnPrivateLabel, btnVoucher, cartaoBottomSheet,
          cartRadioGroup, img);
    }
    // For example, a layout lacking both btnFrota and img is reported for btnFrota only, the first
    // failure in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
