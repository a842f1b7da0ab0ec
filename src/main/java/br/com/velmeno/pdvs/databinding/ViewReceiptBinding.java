/*
 * Binds the view_receipt layout, a RelativeLayout root that holds one ImageView with ID
 * iv_receipt. inflate produces the view tree and passes it to bind, which either returns a binding
 * holding both views or throws when the image is absent.
 */
package br.com.velmeno.pdvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.velmeno.pdvs.R;

public final class ViewReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReceipt;

  private ViewReceiptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReceipt) {
    this.rootView = rootView;
    this.ivReceipt = ivReceipt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below with id still
    // set, so the exception message can name whichever resource was not found.
    missingId: {
      id = R.id.iv_receipt;
      ImageView ivReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivReceipt == null) {
        break missingId;
      }

      // Reached only when the image was found; the root cast requires a RelativeLayout.
      return new ViewReceiptBinding((RelativeLayout) rootView, ivReceipt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
