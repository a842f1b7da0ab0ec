/*
 * Carries the required saidaTransacao value into a navigation destination, stored in a raw HashMap
 * under the key saidaTransacao. fromBundle and fromSavedStateHandle read it and throw when the key
 * is absent; toBundle and toSavedStateHandle write it back, choosing Parcelable or Serializable
 * storage by the type of SaidaTransacao. Builder copies the map so a changed instance can be made,
 * and equality and hashing depend only on that one value.
 */
package br.com.velmeno.pdvs.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import br.com.talrezo.interfaceautomacao.SaidaTransacao;

import java.io.Serializable;
import java.util.HashMap;

public class EstornoFragmentArgs implements NavArgs {
  /**
   * Every path that creates an instance stores this key: both factory methods put it or throw, and
   * both Builder constructors put it.
   */
  private final HashMap arguments = new HashMap();

  private EstornoFragmentArgs() {
  }

  private EstornoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EstornoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EstornoFragmentArgs __result = new EstornoFragmentArgs();
    // Sets the class loader so the bundle can rebuild the stored object using the classes this
    // class can see.
    bundle.setClassLoader(EstornoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("saidaTransacao")) {
      // If SaidaTransacao is neither Parcelable nor Serializable, a bundle cannot hold it, so
      // reading fails with UnsupportedOperationException before any lookup.
      if (!Parcelable.class.isAssignableFrom(SaidaTransacao.class) && !Serializable.class.isAssignableFrom(SaidaTransacao.class)) {
        throw new UnsupportedOperationException(SaidaTransacao.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value passes, and null is stored.
      SaidaTransacao saidaTransacao = (SaidaTransacao) bundle.get("saidaTransacao");
      __result.arguments.put("saidaTransacao", saidaTransacao);
    } else {
      throw new IllegalArgumentException("Required argument \"saidaTransacao\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EstornoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EstornoFragmentArgs __result = new EstornoFragmentArgs();
    if (savedStateHandle.contains("saidaTransacao")) {
      // No type test or class loader step happens here; the handle's value is taken as a
      // SaidaTransacao directly.
      SaidaTransacao saidaTransacao = savedStateHandle.get("saidaTransacao");
      __result.arguments.put("saidaTransacao", saidaTransacao);
    } else {
      throw new IllegalArgumentException("Required argument \"saidaTransacao\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public SaidaTransacao getSaidaTransacao() {
    return (SaidaTransacao) arguments.get("saidaTransacao");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("saidaTransacao")) {
      SaidaTransacao saidaTransacao = (SaidaTransacao) arguments.get("saidaTransacao");
      // Parcelable storage is tried first, and null also takes this branch because casting null to
      // any type succeeds. For example, a non-null SaidaTransacao that is only Serializable goes
      // to putSerializable instead.
      if (Parcelable.class.isAssignableFrom(SaidaTransacao.class) || saidaTransacao == null) {
        __result.putParcelable("saidaTransacao", (Parcelable) Parcelable.class.cast(saidaTransacao));
      } else if (Serializable.class.isAssignableFrom(SaidaTransacao.class)) {
        __result.putSerializable("saidaTransacao", (Serializable) Serializable.class.cast(saidaTransacao));
      } else {
        throw new UnsupportedOperationException(SaidaTransacao.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle savedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("saidaTransacao")) {
      SaidaTransacao saidaTransacao = (SaidaTransacao) arguments.get("saidaTransacao");
      // Uses the same choice as toBundle, so a value written here can be read back by
      // fromSavedStateHandle under the same key.
      if (Parcelable.class.isAssignableFrom(SaidaTransacao.class) || saidaTransacao == null) {
        savedStateHandle.set("saidaTransacao", (Parcelable) Parcelable.class.cast(saidaTransacao));
      } else if (Serializable.class.isAssignableFrom(SaidaTransacao.class)) {
        savedStateHandle.set("saidaTransacao", (Serializable) Serializable.class.cast(saidaTransacao));
      } else {
        throw new UnsupportedOperationException(SaidaTransacao.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    EstornoFragmentArgs that = (EstornoFragmentArgs) object;
    if (arguments.containsKey("saidaTransacao") != that.arguments.containsKey("saidaTransacao")) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, a single null is not, and otherwise
    // SaidaTransacao.equals decides.
    if (getSaidaTransacao() != null ? !getSaidaTransacao().equals(that.getSaidaTransacao()) : that.getSaidaTransacao() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With seed 1 and multiplier 31, a null value hashes to 31*1+0 = 31; otherwise the result is
    // 31 plus the value's own hash.
    result = 31 * result + (getSaidaTransacao() != null ? getSaidaTransacao().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EstornoFragmentArgs{"
        + "saidaTransacao=" + getSaidaTransacao()
        + "}";
  }

  /**
   * Builder holds its own map, and build copies it into a new instance, so later setSaidaTransacao
   * calls do not change instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EstornoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SaidaTransacao saidaTransacao) {
      this.arguments.put("saidaTransacao", saidaTransacao);
    }

    @NonNull
    public EstornoFragmentArgs build() {
      EstornoFragmentArgs result = new EstornoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSaidaTransacao(@NonNull SaidaTransacao saidaTransacao) {
      this.arguments.put("saidaTransacao", saidaTransacao);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SaidaTransacao getSaidaTransacao() {
      return (SaidaTransacao) arguments.get("saidaTransacao");
    }
  }
}
