/*
 * Binds R.layout.fragment_estorno to typed fields. inflate loads the layout and passes its root to
 * bind, which looks up each required child by id and stops at the first one that is absent. Only a
 * full set of four views reaches the constructor, so a built binding never holds a null field.
 */
package br.com.velmeno.pdvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.velmeno.pdvs.R;

/**
 * Typed access to the views of R.layout.fragment_estorno: the masked date and amount fields and
 * the two buttons.
 */
public final class FragmentEstornoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dataEstorno;

  @NonNull
  public final Button okBttn;

  @NonNull
  public final Button ultimaTransBttn;

  @NonNull
  public final EditText valorEstorno;

  /**
   * Private, so bind is the only way to build one, and it calls this only after all four lookups
   * succeeded.
   */
  private FragmentEstornoBinding(@NonNull LinearLayout rootView, @NonNull EditText dataEstorno,
      @NonNull Button okBttn, @NonNull Button ultimaTransBttn, @NonNull EditText valorEstorno) {
    this.rootView = rootView;
    this.dataEstorno = dataEstorno;
    this.okBttn = okBttn;
    this.ultimaTransBttn = ultimaTransBttn;
    this.valorEstorno = valorEstorno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstornoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container type to build the root's layout params from,
    // so the layout's own root attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view by hand when asked. Passing attachToParent true
   * with a null parent throws.
   */
  @NonNull
  public static FragmentEstornoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so layout params suit the parent's type, while the
    // add itself happens below through addView.
    View root = inflater.inflate(R.layout.fragment_estorno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstornoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // absent.
    int id;
    // Every null result breaks out of this labeled block to the error path, and only a full pass
    // reaches the return inside it.
    missingId: {
      id = R.id.dataEstorno;
      EditText dataEstorno = ViewBindings.findChildViewById(rootView, id);
      if (dataEstorno == null) {
        break missingId;
      }

      id = R.id.okBttn;
      Button okBttn = ViewBindings.findChildViewById(rootView, id);
      if (okBttn == null) {
        break missingId;
      }

      id = R.id.ultimaTransBttn;
      Button ultimaTransBttn = ViewBindings.findChildViewById(rootView, id);
      if (ultimaTransBttn == null) {
        break missingId;
      }

      id = R.id.valorEstorno;
      EditText valorEstorno = ViewBindings.findChildViewById(rootView, id);
      if (valorEstorno == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEstornoBinding((LinearLayout) rootView, dataEstorno, okBttn,
          ultimaTransBttn, valorEstorno);
    }
    // getResourceName turns the numeric id into package:type/name text, such as one ending in
    // id/okBttn, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
