/*
 * Binds the installment dialog layout: inflate creates the view tree without attaching it, and
 * bind checks that parcEditText exists under the FrameLayout root before wrapping both, throwing
 * NullPointerException with the ID's name when it does not.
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
 * Typed access to the installment-count field of R.layout.alert_dialog_parcelas.
 */
public final class AlertDialogParcelasBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText parcEditText;

  private AlertDialogParcelasBinding(@NonNull FrameLayout rootView,
      @NonNull EditText parcEditText) {
    this.rootView = rootView;
    this.parcEditText = parcEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogParcelasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view by hand when asked. Passing attachToParent true
   * with a null parent throws.
   */
  @NonNull
  public static AlertDialogParcelasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view happens below.
    View root = inflater.inflate(R.layout.alert_dialog_parcelas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogParcelasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only descendants of the root are searched, so a root that is itself that EditText would
      // not match.
      id = R.id.parcEditText;
      EditText parcEditText = ViewBindings.findChildViewById(rootView, id);
      if (parcEditText == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout throws ClassCastException,
      // and only after the field was found.
      return new AlertDialogParcelasBinding((FrameLayout) rootView, parcEditText);
    }
    // Reached only after a failed lookup; id still holds R.id.parcEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
