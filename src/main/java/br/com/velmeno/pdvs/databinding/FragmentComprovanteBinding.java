/*
 * Binds the comprovante screen layout: bind finds the included receipt view and voltarBtn under
 * the LinearLayout root, wrapping the include in its own ViewReceiptBinding so the nested views
 * are reached through the include field.
 */
package br.com.velmeno.pdvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.velmeno.pdvs.R;

/**
 * Typed access to the views of R.layout.fragment_comprovante. The included view_receipt is
 * exposed as its own binding, found under the include tag's ID.
 */
public final class FragmentComprovanteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so the receipt's views are reached through it.
   */
  @NonNull
  public final ViewReceiptBinding include;

  @NonNull
  public final Button voltarBtn;

  private FragmentComprovanteBinding(@NonNull LinearLayout rootView,
      @NonNull ViewReceiptBinding include, @NonNull Button voltarBtn) {
    this.rootView = rootView;
    this.include = include;
    this.voltarBtn = voltarBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComprovanteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view by hand when asked. Passing attachToParent true
   * with a null parent throws.
   */
  @NonNull
  public static FragmentComprovanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with the parent for layout params; attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_comprovante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComprovanteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // Found as a plain View because the include tag's ID is applied to the included layout's
      // root.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception from ViewReceiptBinding.bind propagates unchanged, skipping this method's
      // own missing-ID message; voltarBtn is not looked up in that case.
      ViewReceiptBinding binding_include = ViewReceiptBinding.bind(include);

      id = R.id.voltarBtn;
      Button voltarBtn = ViewBindings.findChildViewById(rootView, id);
      if (voltarBtn == null) {
        break missingId;
      }

      // Both lookups passed; the root cast to LinearLayout is unchecked and comes last.
      return new FragmentComprovanteBinding((LinearLayout) rootView, binding_include, voltarBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
