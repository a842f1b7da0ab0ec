/*
 * Wraps the item_pref_dark layout, whose root is itself a SwitchCompat, so binding needs no child
 * lookups: rootView and switchWidget are the same view.
 */
package br.com.velmeno.pdvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import br.com.velmeno.pdvs.R;

public final class ItemPrefDarkBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat switchWidget;

  private ItemPrefDarkBinding(@NonNull SwitchCompat rootView, @NonNull SwitchCompat switchWidget) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrefDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrefDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attach is false so inflate returns the switch itself,
    // which bind casts.
    View root = inflater.inflate(R.layout.item_pref_dark, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrefDarkBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else rejects a null view: casting null succeeds and the constructor
    // would store it. This check makes a null root fail at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than SwitchCompat throws ClassCastException here.
    SwitchCompat switchWidget = (SwitchCompat) rootView;

    return new ItemPrefDarkBinding((SwitchCompat) rootView, switchWidget);
  }
}
