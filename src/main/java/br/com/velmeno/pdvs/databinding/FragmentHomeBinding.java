/*
 * Binds the fragment_home layout. It inflates the layout or accepts a view that is already
 * inflated, then resolves eleven children (four Chips, a ChipGroup, a HorizontalScrollView, a
 * NumericKeyboardView and four text views) into final fields alongside the ConstraintLayout root.
 * Every inflate path ends in bind, which constructs the object only after each lookup succeeds, so
 * no field of a returned instance is null. Unlike the bottom-sheet bindings, the root is kept only
 * in rootView and has no second field pointing at it.
 */
package br.com.velmeno.pdvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.velmeno.pdvs.NumericKeyboardView;
import br.com.velmeno.pdvs.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipCartao;

  @NonNull
  public final Chip chipFinanciamento;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipModalidade;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  /**
   * Typed as the app's NumericKeyboardView. The view found for keyboard_sale must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NumericKeyboardView keyboardSale;

  @NonNull
  public final Chip provedorChip;

  @NonNull
  public final TextView tvErrorValue;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSignSale;

  /**
   * Declared as AppCompatTextView while the other three text fields are plain TextView, so the
   * view found for tv_visor_value must be an AppCompatTextView at runtime.
   */
  @NonNull
  public final AppCompatTextView tvVisorValue;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipCartao,
      @NonNull Chip chipFinanciamento, @NonNull ChipGroup chipGroup, @NonNull Chip chipModalidade,
      @NonNull HorizontalScrollView chipScrollView, @NonNull NumericKeyboardView keyboardSale,
      @NonNull Chip provedorChip, @NonNull TextView tvErrorValue, @NonNull TextView tvSale,
      @NonNull TextView tvSignSale, @NonNull AppCompatTextView tvVisorValue) {
    this.rootView = rootView;
    this.chipCartao = chipCartao;
    this.chipFinanciamento = chipFinanciamento;
    this.chipGroup = chipGroup;
    this.chipModalidade = chipModalidade;
    this.chipScrollView = chipScrollView;
    this.keyboardSale = keyboardSale;
    this.provedorChip = provedorChip;
    this.tvErrorValue = tvErrorValue;
    this.tvSale = tvSale;
    this.tvSignSale = tvSignSale;
    this.tvVisorValue = tvVisorValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes yield no LayoutParams until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. Attach stays false so inflate returns the
    // fragment_home root itself, which is what bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    // Because id is reassigned before each lookup, the exception below names exactly one ID. For
    // example, if keyboard_sale is absent, id is R.id.keyboard_sale at the break, and provedorChip
    // and the four text views are never searched.
    missingId: {
      id = R.id.chipCartao;
      Chip chipCartao = ViewBindings.findChildViewById(rootView, id);
      if (chipCartao == null) {
        break missingId;
      }

      id = R.id.chipFinanciamento;
      Chip chipFinanciamento = ViewBindings.findChildViewById(rootView, id);
      if (chipFinanciamento == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipModalidade;
      Chip chipModalidade = ViewBindings.findChildViewById(rootView, id);
      if (chipModalidade == null) {
        break missingId;
      }

      id = R.id.chipScrollView;
      HorizontalScrollView chipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipScrollView == null) {
        break missingId;
      }

      // Layout IDs use underscored names such as keyboard_sale and tv_sale, while the fields use
      // camelCase. Renaming an ID in the layout changes the R.id constant these lines reference.
      id = R.id.keyboard_sale;
      NumericKeyboardView keyboardSale = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSale == null) {
        break missingId;
      }

      id = R.id.provedorChip;
      Chip provedorChip = ViewBindings.findChildViewById(rootView, id);
      if (provedorChip == null) {
        break missingId;
      }

      id = R.id.tv_error_value;
      TextView tvErrorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorValue == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sign_sale;
      TextView tvSignSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSignSale == null) {
        break missingId;
      }

      id = R.id.tv_visor_value;
      AppCompatTextView tvVisorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVisorValue == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups; a root of another type raises
      // ClassCastException instead of the NullPointerException below.
      return new FragmentHomeBinding((ConstraintLayout) rootView, chipCartao, chipFinanciamento,
          chipGroup, chipModalidade, chipScrollView, keyboardSale, provedorChip, tvErrorValue,
          tvSale, tvSignSale, tvVisorValue);
    }
    // getResourceName gives the full package:type/entry name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
