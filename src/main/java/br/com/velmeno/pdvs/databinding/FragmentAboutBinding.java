package br.com.velmeno.pdvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.velmeno.pdvs.R;

/**
 * Typed access to the views of R.layout.fragment_about.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyrightView;

  @NonNull
  public final ImageView pgImg;

  @NonNull
  public final TextView versaoView;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView copyrightView,
      @NonNull ImageView pgImg, @NonNull TextView versaoView) {
    this.rootView = rootView;
    this.copyrightView = copyrightView;
    this.pgImg = pgImg;
    this.versaoView = versaoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view by hand when asked. Passing attachToParent true
   * with a null parent throws.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with the parent for layout params; attaching follows only on request.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on failure, it names the view that was absent.
    missingId: {
      id = R.id.copyrightView;
      // Each lookup is typed by its variable; a view with the right ID but another type throws
      // ClassCastException instead of reaching the missing-ID path.
      TextView copyrightView = ViewBindings.findChildViewById(rootView, id);
      if (copyrightView == null) {
        break missingId;
      }

      id = R.id.pgImg;
      ImageView pgImg = ViewBindings.findChildViewById(rootView, id);
      if (pgImg == null) {
        break missingId;
      }

      id = R.id.versaoView;
      TextView versaoView = ViewBindings.findChildViewById(rootView, id);
      if (versaoView == null) {
        break missingId;
      }

      // Built only once all three lookups succeeded; the LinearLayout cast comes last.
      return new FragmentAboutBinding((LinearLayout) rootView, copyrightView, pgImg, versaoView);
    }
    // For example, without versaoView the first two lookups pass and the message ends in that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
