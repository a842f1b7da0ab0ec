/*
 * Builds the navigation requests for three destinations of this app. Each static factory returns
 * an object holding its arguments in a private map keyed by the Bundle key names, and its setters
 * overwrite entries and return the same object for chaining. For a NavController, getArguments
 * copies the map into a new Bundle and getActionId names the action resource, while equals and
 * hashCode compare both arguments and action id. Constructors are private, so every instance comes
 * from a factory and starts with all its keys present.
 */
package br.com.velmeno.pdvs;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import br.com.talrezo.interfaceautomacao.SaidaTransacao;

import java.io.Serializable;
import java.util.HashMap;

public class NavigationDirections {
  /**
   * Not instantiable; callers use only the static factory methods.
   */
  private NavigationDirections() {
  }

  /**
   * All three arguments are required here, so the resulting object always carries every key that
   * getArguments writes.
   */
  public static ActionUltimaTransacao actionUltimaTransacao(SaidaTransacao saidaTransacao,
      boolean mostrarTextoDesfazimento, boolean valorDevido) {
    return new ActionUltimaTransacao(saidaTransacao, mostrarTextoDesfazimento, valorDevido);
  }

  public static ActionEstorno actionEstorno(SaidaTransacao saidaTransacao) {
    return new ActionEstorno(saidaTransacao);
  }

  public static ActionGlobalComprovanteFragment actionGlobalComprovanteFragment(
      Bitmap comprovante) {
    return new ActionGlobalComprovanteFragment(comprovante);
  }

  public static class ActionUltimaTransacao implements NavDirections {
    /**
     * Raw HashMap: values go in as Object, with the booleans boxed, and are cast back in each
     * getter. No code removes a key, so once the constructor has put all three they stay present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUltimaTransacao(SaidaTransacao saidaTransacao,
        boolean mostrarTextoDesfazimento, boolean valorDevido) {
      this.arguments.put("saidaTransacao", saidaTransacao);
      this.arguments.put("mostrarTextoDesfazimento", mostrarTextoDesfazimento);
      this.arguments.put("valorDevido", valorDevido);
    }

    /**
     * Replaces the stored transaction, null allowed, and returns this so setters can be chained
     * before navigating.
     */
    @SuppressWarnings("unchecked")
    public ActionUltimaTransacao setSaidaTransacao(SaidaTransacao saidaTransacao) {
      this.arguments.put("saidaTransacao", saidaTransacao);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionUltimaTransacao setMostrarTextoDesfazimento(boolean mostrarTextoDesfazimento) {
      this.arguments.put("mostrarTextoDesfazimento", mostrarTextoDesfazimento);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionUltimaTransacao setValorDevido(boolean valorDevido) {
      this.arguments.put("valorDevido", valorDevido);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle per call, so changes a caller makes to the Bundle do not reach this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("saidaTransacao")) {
        SaidaTransacao saidaTransacao = (SaidaTransacao) arguments.get("saidaTransacao");
        // The type test is made on the class, not the value: if SaidaTransacao implements
        // Parcelable it is stored with putParcelable, otherwise with putSerializable if it is
        // Serializable, else this call throws. A null value always takes the first branch, so the
        // key is written with a null value rather than skipped.
        if (Parcelable.class.isAssignableFrom(SaidaTransacao.class) || saidaTransacao == null) {
          __result.putParcelable("saidaTransacao", (Parcelable) Parcelable.class.cast(saidaTransacao));
        } else if (Serializable.class.isAssignableFrom(SaidaTransacao.class)) {
          __result.putSerializable("saidaTransacao", (Serializable) Serializable.class.cast(saidaTransacao));
        } else {
          throw new UnsupportedOperationException(SaidaTransacao.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("mostrarTextoDesfazimento")) {
        // The unboxing cast cannot see null, since the constructor and setter only ever store a
        // Boolean under this key.
        boolean mostrarTextoDesfazimento = (boolean) arguments.get("mostrarTextoDesfazimento");
        __result.putBoolean("mostrarTextoDesfazimento", mostrarTextoDesfazimento);
      }
      if (arguments.containsKey("valorDevido")) {
        boolean valorDevido = (boolean) arguments.get("valorDevido");
        __result.putBoolean("valorDevido", valorDevido);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionUltimaTransacao that = (ActionUltimaTransacao) object;
      if (arguments.containsKey("saidaTransacao") != that.arguments.containsKey("saidaTransacao")) {
        return false;
      }
      // Null-safe: two null transactions match; otherwise SaidaTransacao's own equals decides.
      if (getSaidaTransacao() != null ? !getSaidaTransacao().equals(that.getSaidaTransacao()) : that.getSaidaTransacao() != null) {
        return false;
      }
      if (arguments.containsKey("mostrarTextoDesfazimento") != that.arguments.containsKey("mostrarTextoDesfazimento")) {
        return false;
      }
      if (getMostrarTextoDesfazimento() != that.getMostrarTextoDesfazimento()) {
        return false;
      }
      if (arguments.containsKey("valorDevido") != that.arguments.containsKey("valorDevido")) {
        return false;
      }
      if (getValorDevido() != that.getValorDevido()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSaidaTransacao() != null ? getSaidaTransacao().hashCode() : 0);
      result = 31 * result + (getMostrarTextoDesfazimento() ? 1 : 0);
      result = 31 * result + (getValorDevido() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUltimaTransacao(actionId=" + getActionId() + "){"
          + "saidaTransacao=" + getSaidaTransacao()
          + ", mostrarTextoDesfazimento=" + getMostrarTextoDesfazimento()
          + ", valorDevido=" + getValorDevido()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ultima_transacao;
    }
  }

  /**
   * Request for the action_estorno action carrying only a SaidaTransacao; its map, Bundle
   * conversion and equality work as in ActionUltimaTransacao.
   */
  public static class ActionEstorno implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEstorno(SaidaTransacao saidaTransacao) {
      this.arguments.put("saidaTransacao", saidaTransacao);
    }

    @SuppressWarnings("unchecked")
    public ActionEstorno setSaidaTransacao(SaidaTransacao saidaTransacao) {
      this.arguments.put("saidaTransacao", saidaTransacao);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("saidaTransacao")) {
        SaidaTransacao saidaTransacao = (SaidaTransacao) arguments.get("saidaTransacao");
        // Same class-based choice as above, so a null transaction still lands in putParcelable
        // under its key.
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
    public SaidaTransacao getSaidaTransacao() {
      return (SaidaTransacao) arguments.get("saidaTransacao");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionEstorno that = (ActionEstorno) object;
      if (arguments.containsKey("saidaTransacao") != that.arguments.containsKey("saidaTransacao")) {
        return false;
      }
      if (getSaidaTransacao() != null ? !getSaidaTransacao().equals(that.getSaidaTransacao()) : that.getSaidaTransacao() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSaidaTransacao() != null ? getSaidaTransacao().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEstorno(actionId=" + getActionId() + "){"
          + "saidaTransacao=" + getSaidaTransacao()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_estorno;
    }
  }

  /**
   * Request for the global action_global_comprovanteFragment action carrying one Bitmap under the
   * key comprovante.
   */
  public static class ActionGlobalComprovanteFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalComprovanteFragment(Bitmap comprovante) {
      this.arguments.put("comprovante", comprovante);
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalComprovanteFragment setComprovante(Bitmap comprovante) {
      this.arguments.put("comprovante", comprovante);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("comprovante")) {
        Bitmap comprovante = (Bitmap) arguments.get("comprovante");
        // android.graphics.Bitmap implements Parcelable, so a bitmap, or null, goes into the
        // Bundle through putParcelable.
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
    public Bitmap getComprovante() {
      return (Bitmap) arguments.get("comprovante");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalComprovanteFragment that = (ActionGlobalComprovanteFragment) object;
      if (arguments.containsKey("comprovante") != that.arguments.containsKey("comprovante")) {
        return false;
      }
      // Null-safe comparison that defers to Bitmap's equals for two non-null bitmaps.
      if (getComprovante() != null ? !getComprovante().equals(that.getComprovante()) : that.getComprovante() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a null bitmap gives 31 × (31 × 1 + 0) + actionId = 961 + actionId.
      result = 31 * result + (getComprovante() != null ? getComprovante().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalComprovanteFragment(actionId=" + getActionId() + "){"
          + "comprovante=" + getComprovante()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_comprovanteFragment;
    }
  }
}
