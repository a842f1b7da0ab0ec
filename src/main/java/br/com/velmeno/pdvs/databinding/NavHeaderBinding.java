/*
 * Gives typed access to the nav_header layout: inflate builds the view tree and passes it to bind,
 * which casts the root to ConstraintLayout and finds the image child by ID. The root serves as
 * both rootView and navHeader, so those two fields hold the same view.
 */
package br.com.velmeno.pdvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.velmeno.pdvs.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout navHeader;

  @NonNull
  public final AppCompatImageView navHeaderImage;

  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout navHeader,
      @NonNull AppCompatImageView navHeaderImage) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.navHeaderImage = navHeaderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching is done below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    ConstraintLayout navHeader = (ConstraintLayout) rootView;

    AppCompatImageView navHeaderImage = ViewBindings.findChildViewById(rootView, R.id.navHeaderImage);
    // If the layout has no navHeaderImage below the root, the lookup gives null, and the exception
    // names the missing resource instead of returning a partial binding.
    if (navHeaderImage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.navHeaderImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NavHeaderBinding((ConstraintLayout) rootView, navHeader, navHeaderImage);
  }
}
