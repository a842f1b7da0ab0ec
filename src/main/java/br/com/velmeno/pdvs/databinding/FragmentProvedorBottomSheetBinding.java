/*
 * Binds the fragment_provedor_bottom_sheet layout to typed fields: a Button, an ImageView, a
 * Spinner and a TextView, plus the ConstraintLayout root held both as rootView and as
 * provBottomSheet. Each inflate path ends in bind. bind checks the four children in order and
 * throws NullPointerException naming the first one it cannot find.
 */
package br.com.velmeno.pdvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.velmeno.pdvs.R;

public final class FragmentProvedorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ImageView img;

  /**
   * Holds the root view itself, not a looked-up child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout provBottomSheet;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvSelecione;

  private FragmentProvedorBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOK, @NonNull ImageView img, @NonNull ConstraintLayout provBottomSheet,
      @NonNull Spinner spinner, @NonNull TextView tvSelecione) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.img = img;
    this.provBottomSheet = provBottomSheet;
    this.spinner = spinner;
    this.tvSelecione = tvSelecione;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvedorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes give no LayoutParams until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvedorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the sheet's root for bind, not the parent.
    View root = inflater.inflate(R.layout.fragment_provedor_bottom_sheet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvedorBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    // id tracks the lookup in progress, so after a break it names the absent child; for example, a
    // layout without spinner leaves id as R.id.spinner.
    missingId: {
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

      // The root is cast between the img and spinner lookups. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException as soon as btnOK and img are
      // found, before spinner and tvSelecione are checked.
      ConstraintLayout provBottomSheet = (ConstraintLayout) rootView;

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvSelecione;
      TextView tvSelecione = ViewBindings.findChildViewById(rootView, id);
      if (tvSelecione == null) {
        break missingId;
      }

      return new FragmentProvedorBottomSheetBinding((ConstraintLayout) rootView, btnOK, img,
          provBottomSheet, spinner, tvSelecione);
    }
    // getResourceName renders the failed ID as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
