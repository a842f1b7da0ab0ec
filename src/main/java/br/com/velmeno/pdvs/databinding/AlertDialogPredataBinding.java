/*
 * Binds the date dialog layout with the same pattern as the other dialog bindings: one required
 * EditText, preDataEditText, checked under a FrameLayout root; a missing field surfaces as
 * NullPointerException naming its ID.
 */
package br.com.velmeno.pdvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.velmeno.pdvs.R;

/**
 * Typed access to the date field of R.layout.alert_dialog_predata.
 */
public final class AlertDialogPredataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText preDataEditText;

  private AlertDialogPredataBinding(@NonNull FrameLayout rootView,
      @NonNull EditText preDataEditText) {
    this.rootView = rootView;
    this.preDataEditText = preDataEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogPredataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view by hand when asked. Passing attachToParent true
   * with a null parent throws.
   */
  @NonNull
  public static AlertDialogPredataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout gets params from parent; attachment, if asked, is done by
    // hand.
    View root = inflater.inflate(R.layout.alert_dialog_predata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogPredataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preDataEditText;
      // The lookup skips the root itself and searches each child and its descendants.
      EditText preDataEditText = ViewBindings.findChildViewById(rootView, id);
      if (preDataEditText == null) {
        break missingId;
      }

      // Casting the root happens after the lookup, so a wrong root type fails here rather than
      // with the missing-ID message.
      return new AlertDialogPredataBinding((FrameLayout) rootView, preDataEditText);
    }
    // id is unchanged since the failed lookup, so the message names preDataEditText's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
