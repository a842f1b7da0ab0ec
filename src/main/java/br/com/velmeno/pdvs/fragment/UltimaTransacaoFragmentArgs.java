/*
 * Carries three required arguments for a navigation destination: a SaidaTransacao and two flags,
 * mostrarTextoDesfazimento and valorDevido. They move between a Bundle or SavedStateHandle and a
 * raw HashMap keyed by argument name. Neither factory has defaults, so each throws
 * IllegalArgumentException when a key is missing. The Builder's constructors store all three keys
 * up front. The to* methods write back only the keys present in the map, and choose Parcelable or
 * Serializable storage for the SaidaTransacao according to its class. equals, hashCode and
 * toString all read values through the getters.
 */
package br.com.velmeno.pdvs.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import br.com.talrezo.interfaceautomacao.SaidaTransacao;

import java.io.Serializable;
import java.util.HashMap;

public class UltimaTransacaoFragmentArgs implements NavArgs {
  /**
   * Holds a SaidaTransacao under "saidaTransacao" and boxed Booleans under the two flag keys. The
   * boolean getters unbox those Booleans.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private UltimaTransacaoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private UltimaTransacaoFragmentArgs(HashMap argumentsMap) {
    // putAll copies the Builder's entries, so the Builder can keep changing after build without
    // affecting these args.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static UltimaTransacaoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UltimaTransacaoFragmentArgs __result = new UltimaTransacaoFragmentArgs();
    bundle.setClassLoader(UltimaTransacaoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("saidaTransacao")) {
      // This checks the class, not the value. If SaidaTransacao were neither Parcelable nor
      // Serializable, a Bundle could not carry it, so the code throws
      // UnsupportedOperationException even though the key exists.
      if (Parcelable.class.isAssignableFrom(SaidaTransacao.class) || Serializable.class.isAssignableFrom(SaidaTransacao.class)) {
        // The untyped get plus a cast reads either storage form. A stored null passes through as
        // null, because this path has no null check.
        SaidaTransacao saidaTransacao = (SaidaTransacao) bundle.get("saidaTransacao");
        __result.arguments.put("saidaTransacao", saidaTransacao);
      } else {
        throw new UnsupportedOperationException(SaidaTransacao.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // This argument has no default, so a missing key stops creation here and the remaining keys
      // are not read.
      throw new IllegalArgumentException("Required argument \"saidaTransacao\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mostrarTextoDesfazimento")) {
      // getBoolean returns false for a key holding another type, so only the key's presence is
      // guarded, not the stored type.
      boolean mostrarTextoDesfazimento = bundle.getBoolean("mostrarTextoDesfazimento");
      __result.arguments.put("mostrarTextoDesfazimento", mostrarTextoDesfazimento);
    } else {
      throw new IllegalArgumentException("Required argument \"mostrarTextoDesfazimento\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("valorDevido")) {
      boolean valorDevido = bundle.getBoolean("valorDevido");
      __result.arguments.put("valorDevido", valorDevido);
    } else {
      throw new IllegalArgumentException("Required argument \"valorDevido\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @NonNull
  public static UltimaTransacaoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UltimaTransacaoFragmentArgs __result = new UltimaTransacaoFragmentArgs();
    if (savedStateHandle.contains("saidaTransacao")) {
      SaidaTransacao saidaTransacao;
      // The stored object's type is not checked. A value of another class fails with
      // ClassCastException on this assignment.
      saidaTransacao = savedStateHandle.get("saidaTransacao");
      __result.arguments.put("saidaTransacao", saidaTransacao);
    } else {
      throw new IllegalArgumentException("Required argument \"saidaTransacao\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mostrarTextoDesfazimento")) {
      boolean mostrarTextoDesfazimento;
      // Assigning the generic result to a primitive unboxes it. A key that is present but holds
      // null therefore throws NullPointerException here, not IllegalArgumentException.
      mostrarTextoDesfazimento = savedStateHandle.get("mostrarTextoDesfazimento");
      __result.arguments.put("mostrarTextoDesfazimento", mostrarTextoDesfazimento);
    } else {
      throw new IllegalArgumentException("Required argument \"mostrarTextoDesfazimento\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("valorDevido")) {
      boolean valorDevido;
      // The same unboxing rule applies here: a present null value fails with NullPointerException.
      valorDevido = savedStateHandle.get("valorDevido");
      __result.arguments.put("valorDevido", valorDevido);
    } else {
      throw new IllegalArgumentException("Required argument \"valorDevido\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SaidaTransacao getSaidaTransacao() {
    // Marked Nullable because neither the Bundle path nor the Builder rejects a null
    // SaidaTransacao.
    return (SaidaTransacao) arguments.get("saidaTransacao");
  }

  @SuppressWarnings("unchecked")
  public boolean getMostrarTextoDesfazimento() {
    // Unboxes the stored Boolean, which throws NullPointerException if the key is absent. Both
    // factories and both Builder constructors always store this key.
    return (boolean) arguments.get("mostrarTextoDesfazimento");
  }

  @SuppressWarnings("unchecked")
  public boolean getValorDevido() {
    // Same unboxing as the other flag; this key is stored on the same construction paths.
    return (boolean) arguments.get("valorDevido");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key is skipped rather than defaulted. Since every construction path stores all
    // three keys, each key is normally written.
    if (arguments.containsKey("saidaTransacao")) {
      SaidaTransacao saidaTransacao = (SaidaTransacao) arguments.get("saidaTransacao");
      // A null value takes the Parcelable branch because putParcelable accepts null. So even when
      // SaidaTransacao is only Serializable, a null value still writes the key.
      if (Parcelable.class.isAssignableFrom(SaidaTransacao.class) || saidaTransacao == null) {
        __result.putParcelable("saidaTransacao", (Parcelable) Parcelable.class.cast(saidaTransacao));
      } else if (Serializable.class.isAssignableFrom(SaidaTransacao.class)) {
        // Reached only for a non-null value whose class is Serializable but not Parcelable.
        __result.putSerializable("saidaTransacao", (Serializable) Serializable.class.cast(saidaTransacao));
      } else {
        // Thrown only if the class implements neither interface, which is the same rule fromBundle
        // enforces.
        throw new UnsupportedOperationException(SaidaTransacao.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("mostrarTextoDesfazimento")) {
      boolean mostrarTextoDesfazimento = (boolean) arguments.get("mostrarTextoDesfazimento");
      __result.putBoolean("mostrarTextoDesfazimento", mostrarTextoDesfazimento);
    }
    if (arguments.containsKey("valorDevido")) {
      boolean valorDevido = (boolean) arguments.get("valorDevido");
      __result.putBoolean("valorDevido", valorDevido);
    }
    return __result;
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("saidaTransacao")) {
      SaidaTransacao saidaTransacao = (SaidaTransacao) arguments.get("saidaTransacao");
      if (Parcelable.class.isAssignableFrom(SaidaTransacao.class) || saidaTransacao == null) {
        // Uses the same branching as toBundle, including sending null down the Parcelable branch.
        __result.set("saidaTransacao", (Parcelable) Parcelable.class.cast(saidaTransacao));
      } else if (Serializable.class.isAssignableFrom(SaidaTransacao.class)) {
        __result.set("saidaTransacao", (Serializable) Serializable.class.cast(saidaTransacao));
      } else {
        throw new UnsupportedOperationException(SaidaTransacao.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // The flags are stored as boxed Booleans, and fromSavedStateHandle reads them back by
    // unboxing.
    if (arguments.containsKey("mostrarTextoDesfazimento")) {
      boolean mostrarTextoDesfazimento = (boolean) arguments.get("mostrarTextoDesfazimento");
      __result.set("mostrarTextoDesfazimento", mostrarTextoDesfazimento);
    }
    if (arguments.containsKey("valorDevido")) {
      boolean valorDevido = (boolean) arguments.get("valorDevido");
      __result.set("valorDevido", valorDevido);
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
    UltimaTransacaoFragmentArgs that = (UltimaTransacaoFragmentArgs) object;
    // Each key's presence is compared before its value, so equality requires the same keys and
    // equal values.
    if (arguments.containsKey("saidaTransacao") != that.arguments.containsKey("saidaTransacao")) {
      return false;
    }
    // A null SaidaTransacao equals only another null one. Otherwise SaidaTransacao.equals decides.
    if (getSaidaTransacao() != null ? !getSaidaTransacao().equals(that.getSaidaTransacao()) : that.getSaidaTransacao() != null) {
      return false;
    }
    if (arguments.containsKey("mostrarTextoDesfazimento") != that.arguments.containsKey("mostrarTextoDesfazimento")) {
      return false;
    }
    // The flag getters unbox, and the presence check just above ensures both sides hold each key
    // before this comparison.
    if (getMostrarTextoDesfazimento() != that.getMostrarTextoDesfazimento()) {
      return false;
    }
    if (arguments.containsKey("valorDevido") != that.arguments.containsKey("valorDevido")) {
      return false;
    }
    if (getValorDevido() != that.getValorDevido()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Mixes the three values in a fixed order with multiplier 31. Example with a null
    // SaidaTransacao, mostrarTextoDesfazimento true and valorDevido false: 31*1+0 = 31, then
    // 31*31+1 = 962, then 31*962+0 = 29822.
    result = 31 * result + (getSaidaTransacao() != null ? getSaidaTransacao().hashCode() : 0);
    result = 31 * result + (getMostrarTextoDesfazimento() ? 1 : 0);
    result = 31 * result + (getValorDevido() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so toString throws NullPointerException if a flag key is absent.
    return "UltimaTransacaoFragmentArgs{"
        + "saidaTransacao=" + getSaidaTransacao()
        + ", mostrarTextoDesfazimento=" + getMostrarTextoDesfazimento()
        + ", valorDevido=" + getValorDevido()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(UltimaTransacaoFragmentArgs original) {
      // Copies the original's entries, so edits made through this Builder leave the original args
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(SaidaTransacao saidaTransacao,
        boolean mostrarTextoDesfazimento, boolean valorDevido) {
      // Storing all three keys at once lets the boolean getters and build's result unbox without
      // failing.
      this.arguments.put("saidaTransacao", saidaTransacao);
      this.arguments.put("mostrarTextoDesfazimento", mostrarTextoDesfazimento);
      this.arguments.put("valorDevido", valorDevido);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UltimaTransacaoFragmentArgs build() {
      // The constructor copies this map, so later setter calls do not affect the result.
      UltimaTransacaoFragmentArgs result = new UltimaTransacaoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSaidaTransacao(SaidaTransacao saidaTransacao) {
      // Replaces the stored value, including on a Builder copied from existing args. Unlike the
      // home args Builder, there is no null check here.
      this.arguments.put("saidaTransacao", saidaTransacao);
      return this;
    }

    @NonNull
    public Builder setMostrarTextoDesfazimento(boolean mostrarTextoDesfazimento) {
      this.arguments.put("mostrarTextoDesfazimento", mostrarTextoDesfazimento);
      return this;
    }

    @NonNull
    public Builder setValorDevido(boolean valorDevido) {
      this.arguments.put("valorDevido", valorDevido);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SaidaTransacao getSaidaTransacao() {
      return (SaidaTransacao) arguments.get("saidaTransacao");
    }

    @SuppressWarnings("unchecked")
    public boolean getMostrarTextoDesfazimento() {
      return (boolean) arguments.get("mostrarTextoDesfazimento");
    }

    @SuppressWarnings("unchecked")
    public boolean getValorDevido() {
      return (boolean) arguments.get("valorDevido");
    }
  }
}
