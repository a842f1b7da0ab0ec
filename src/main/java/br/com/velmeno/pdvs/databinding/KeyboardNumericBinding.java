/*
 * Binds the keyboard_numeric layout to typed final fields: a GridLayout root holding ten digit
 * buttons, a cancel ImageButton, a clear ImageButton and an enter button. Both inflate overloads
 * end in bind. bind resolves the thirteen children in the order btn_0 to btn_9, btn_cancel,
 * btn_clear, btn_enter, and only then builds the instance, so each field is non-null once
 * construction succeeds. The GridLayout root is held twice, as rootView and as keyboardNumeric.
 */
package br.com.velmeno.pdvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.velmeno.pdvs.R;

public final class KeyboardNumericBinding implements ViewBinding {
  /**
   * Typed as the androidx GridLayout, not android.widget.GridLayout, so the layout's root element
   * must be the androidx class or bind's cast fails.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * Digit fields map to underscored IDs; for example, btn0 is found through R.id.btn_0 and btn9
   * through R.id.btn_9.
   */
  @NonNull
  public final AppCompatButton btn0;

  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  @NonNull
  public final AppCompatButton btn3;

  @NonNull
  public final AppCompatButton btn4;

  @NonNull
  public final AppCompatButton btn5;

  @NonNull
  public final AppCompatButton btn6;

  @NonNull
  public final AppCompatButton btn7;

  @NonNull
  public final AppCompatButton btn8;

  @NonNull
  public final AppCompatButton btn9;

  /**
   * btnCancel and btnClear are ImageButtons, which are ImageView subclasses without setText,
   * unlike the AppCompatButton digits and enter key.
   */
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final AppCompatButton btnEnter;

  /**
   * bind fills this with the cast root, so it is the same object getRoot returns.
   */
  @NonNull
  public final GridLayout keyboardNumeric;

  private KeyboardNumericBinding(@NonNull GridLayout rootView, @NonNull AppCompatButton btn0,
      @NonNull AppCompatButton btn1, @NonNull AppCompatButton btn2, @NonNull AppCompatButton btn3,
      @NonNull AppCompatButton btn4, @NonNull AppCompatButton btn5, @NonNull AppCompatButton btn6,
      @NonNull AppCompatButton btn7, @NonNull AppCompatButton btn8, @NonNull AppCompatButton btn9,
      @NonNull ImageButton btnCancel, @NonNull ImageButton btnClear, @NonNull AppCompatButton btnEnter,
      @NonNull GridLayout keyboardNumeric) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnEnter = btnEnter;
    this.keyboardNumeric = keyboardNumeric;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardNumericBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the grid's layout_* attributes produce no LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardNumericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the GridLayout root, not the parent; bind
    // searches that root for the thirteen buttons.
    View root = inflater.inflate(R.layout.keyboard_numeric, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardNumericBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing ID there. For example,
    // if btn_5 is absent, id holds R.id.btn_5, btn_6 through btn_enter are never looked up, and
    // the message names btn_5.
    missingId: {
      id = R.id.btn_0;
      AppCompatButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      AppCompatButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      AppCompatButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      AppCompatButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      AppCompatButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      AppCompatButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      AppCompatButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      AppCompatButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      AppCompatButton btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      AppCompatButton btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      // btnEnter is an AppCompatButton like the digits, so the view found for btn_enter must be
      // that class or a subclass, or this assignment throws ClassCastException.
      AppCompatButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed; a root of another type then
      // throws ClassCastException rather than the NullPointerException below.
      GridLayout keyboardNumeric = (GridLayout) rootView;

      return new KeyboardNumericBinding((GridLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5,
          btn6, btn7, btn8, btn9, btnCancel, btnClear, btnEnter, keyboardNumeric);
    }
    // Reached only via a break. getResourceName converts the failed ID to package:type/entry so
    // the exception names the absent button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
