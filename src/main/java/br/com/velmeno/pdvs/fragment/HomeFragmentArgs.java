/*
 * Carries one string argument, chipText, for a navigation destination and converts it to and from
 * a Bundle or a SavedStateHandle. The value lives in a raw HashMap keyed by argument name. The
 * fromBundle and fromSavedStateHandle factories fill that map, the Builder copies or edits it, and
 * toBundle and toSavedStateHandle read it back out. A missing key falls back to the text "chip",
 * while a key that is present but holds null is rejected with IllegalArgumentException.
 */
package br.com.velmeno.pdvs.fragment;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HomeFragmentArgs implements NavArgs {
  /**
   * Holds at most the chipText entry. The map is private to this instance because the map
   * constructor copies entries in rather than keeping the caller's map.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private HomeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private HomeFragmentArgs(HashMap argumentsMap) {
    // putAll copies the Builder's entries, so later setter calls on that Builder do not change
    // args that were already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static HomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HomeFragmentArgs __result = new HomeFragmentArgs();
    // The class loader is set before any read so the Bundle can unparcel its contents using this
    // app's classes.
    bundle.setClassLoader(HomeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("chipText")) {
      String chipText;
      chipText = bundle.getString("chipText");
      // A key that is present with a null value fails here instead of taking the default.
      // Bundle.getString also returns null when the key holds a non-String value, so that case
      // fails here too.
      if (chipText == null) {
        throw new IllegalArgumentException("Argument \"chipText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("chipText", chipText);
    } else {
      // When the key is absent, the default "chip" is stored, so args made by this factory never
      // return null from getChipText.
      __result.arguments.put("chipText", "chip");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @NonNull
  public static HomeFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    HomeFragmentArgs __result = new HomeFragmentArgs();
    if (savedStateHandle.contains("chipText")) {
      String chipText;
      // The generic get is unchecked, so a stored value of another type fails with
      // ClassCastException on this assignment.
      chipText = savedStateHandle.get("chipText");
      if (chipText == null) {
        throw new IllegalArgumentException("Argument \"chipText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("chipText", chipText);
    } else {
      __result.arguments.put("chipText", "chip");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getChipText() {
    // Returns null only for args built from an empty Builder on which setChipText was never
    // called. Both factories always store a value.
    return (String) arguments.get("chipText");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("chipText")) {
      String chipText = (String) arguments.get("chipText");
      __result.putString("chipText", chipText);
    } else {
      // This covers the empty-Builder case by writing the default "chip", so the Bundle always
      // carries the key.
      __result.putString("chipText", "chip");
    }
    return __result;
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("chipText")) {
      String chipText = (String) arguments.get("chipText");
      __result.set("chipText", chipText);
    } else {
      __result.set("chipText", "chip");
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HomeFragmentArgs that = (HomeFragmentArgs) object;
    // Key presence is compared before the values, so two args are equal only when both hold
    // chipText or neither does.
    if (arguments.containsKey("chipText") != that.arguments.containsKey("chipText")) {
      return false;
    }
    if (getChipText() != null ? !getChipText().equals(that.getChipText()) : that.getChipText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the chip text feeds the hash, which matches equals. For example, text "a" (hash 97)
    // gives 31 * 1 + 97 = 128, and unset text gives 31.
    result = 31 * result + (getChipText() != null ? getChipText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeFragmentArgs{"
        + "chipText=" + getChipText()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(HomeFragmentArgs original) {
      // Copies the original's entries, so edits made through this Builder leave the original args
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HomeFragmentArgs build() {
      HomeFragmentArgs result = new HomeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setChipText(@NonNull String chipText) {
      // The null check also runs at run time, because the @NonNull annotation alone does not stop
      // a null from being passed.
      if (chipText == null) {
        throw new IllegalArgumentException("Argument \"chipText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chipText", chipText);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChipText() {
      // Returns null if this Builder was started empty and setChipText has not been called.
      return (String) arguments.get("chipText");
    }
  }
}
