/*
 * Wraps the item_pref_light layout, whose single view is a SwitchCompat that serves as both the
 * root and switchWidget, so no ID lookups happen.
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

public final class ItemPrefLightBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat switchWidget;

  private ItemPrefLightBinding(@NonNull SwitchCompat rootView,
      @NonNull SwitchCompat switchWidget) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrefLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrefLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. Attach is false so the returned view is the
    // switch that bind expects.
    View root = inflater.inflate(R.layout.item_pref_light, parent, false);
    if (attachToParent) {
      // Calls addView directly, so a true attachToParent with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrefLightBinding bind(@NonNull View rootView) {
    // Guards against null, because the cast and constructor below would otherwise accept it and
    // leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not a SwitchCompat.
    SwitchCompat switchWidget = (SwitchCompat) rootView;

    return new ItemPrefLightBinding((SwitchCompat) rootView, switchWidget);
  }
}
