/*
 * Carries the required comprovante Bitmap into a navigation destination, kept in a raw HashMap
 * under the key comprovante. fromBundle and fromSavedStateHandle read it and throw when the key is
 * absent, toBundle and toSavedStateHandle write it back, and Builder copies the map to make a
 * changed instance. Equality and hashing depend only on the stored Bitmap.
 */
package br.com.velmeno.pdvs.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ComprovanteFragmentArgs implements NavArgs {
  /**
   * Only the factory methods and the copy constructor fill this map, each before the instance is
   * returned, and all of them store the comprovante key.
   */
  private final HashMap arguments = new HashMap();

  private ComprovanteFragmentArgs() {
  }

  private ComprovanteFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later Builder changes do not reach an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ComprovanteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ComprovanteFragmentArgs __result = new ComprovanteFragmentArgs();
    // The class loader is set before the lookup so the bundle can rebuild its stored value with
    // classes this class can see.
    bundle.setClassLoader(ComprovanteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("comprovante")) {
      if (!Parcelable.class.isAssignableFrom(Bitmap.class) && !Serializable.class.isAssignableFrom(Bitmap.class)) {
        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key mapped to null is accepted, and null is stored.
      Bitmap comprovante = (Bitmap) bundle.get("comprovante");
      __result.arguments.put("comprovante", comprovante);
    } else {
      throw new IllegalArgumentException("Required argument \"comprovante\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ComprovanteFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ComprovanteFragmentArgs __result = new ComprovanteFragmentArgs();
    if (savedStateHandle.contains("comprovante")) {
      // Unlike fromBundle, no type test or class loader step is done here; the handle's value is
      // taken as a Bitmap directly.
      Bitmap comprovante = savedStateHandle.get("comprovante");
      __result.arguments.put("comprovante", comprovante);
    } else {
      throw new IllegalArgumentException("Required argument \"comprovante\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Bitmap getComprovante() {
    return (Bitmap) arguments.get("comprovante");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("comprovante")) {
      Bitmap comprovante = (Bitmap) arguments.get("comprovante");
      // Because Bitmap is Parcelable, every value, null included, is stored with putParcelable.
      if (Parcelable.class.isAssignableFrom(Bitmap.class) || comprovante == null) {
        __result.putParcelable("comprovante", (Parcelable) Parcelable.class.cast(comprovante));
      } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
        __result.putSerializable("comprovante", (Serializable) Serializable.class.cast(comprovante));
      } else {
        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle savedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("comprovante")) {
      Bitmap comprovante = (Bitmap) arguments.get("comprovante");
      if (Parcelable.class.isAssignableFrom(Bitmap.class) || comprovante == null) {
        // Writes the bitmap into a new SavedStateHandle under the same key that
        // fromSavedStateHandle reads.
        savedStateHandle.set("comprovante", (Parcelable) Parcelable.class.cast(comprovante));
      } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
        savedStateHandle.set("comprovante", (Serializable) Serializable.class.cast(comprovante));
      } else {
        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return savedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ComprovanteFragmentArgs that = (ComprovanteFragmentArgs) object;
    if (arguments.containsKey("comprovante") != that.arguments.containsKey("comprovante")) {
      return false;
    }
    // Null-safe comparison: two nulls match, a single null does not, and otherwise Bitmap.equals
    // decides.
    if (getComprovante() != null ? !getComprovante().equals(that.getComprovante()) : that.getComprovante() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seed 1 and multiplier 31 give 31*1+0 = 31 for a null bitmap, or 31 plus the bitmap's hash
    // otherwise, so equal arguments give equal hashes.
    result = 31 * result + (getComprovante() != null ? getComprovante().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ComprovanteFragmentArgs{"
        + "comprovante=" + getComprovante()
        + "}";
  }

  /**
   * Starts either from a bitmap or from a copy of an existing instance's map; setComprovante
   * changes only this builder.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ComprovanteFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Bitmap comprovante) {
      this.arguments.put("comprovante", comprovante);
    }

    @NonNull
    public ComprovanteFragmentArgs build() {
      // Each call copies the current map, so one builder can yield several independent instances.
      ComprovanteFragmentArgs result = new ComprovanteFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setComprovante(@NonNull Bitmap comprovante) {
      this.arguments.put("comprovante", comprovante);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bitmap getComprovante() {
      return (Bitmap) arguments.get("comprovante");
    }
  }
}
