/*
 * Binds the colors_user layout to typed fields. inflate builds the view tree and hands its root to
 * bind, which finds the eleven Button children by id once and keeps them with the root in final
 * fields. The root LinearLayout is exposed twice, through getRoot and as bottomSheetContainer, so
 * callers can use either an inflated tree or one they already hold.
 */
package com.meldanor.alphaia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldanor.alphaia.R;

public final class ColorsUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button amarillo;

  @NonNull
  public final Button azul;

  @NonNull
  public final Button azulclaro;

  @NonNull
  public final Button black;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final Button cafe;

  @NonNull
  public final Button morado;

  @NonNull
  public final Button naranja;

  @NonNull
  public final Button rojo;

  @NonNull
  public final Button rosa;

  @NonNull
  public final Button verde;

  @NonNull
  public final Button white;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ColorsUserBinding(@NonNull LinearLayout rootView, @NonNull Button amarillo,
      @NonNull Button azul, @NonNull Button azulclaro, @NonNull Button black,
      @NonNull LinearLayout bottomSheetContainer, @NonNull Button cafe, @NonNull Button morado,
      @NonNull Button naranja, @NonNull Button rojo, @NonNull Button rosa,
      @NonNull Button verde, @NonNull Button white) {
    this.rootView = rootView;
    this.amarillo = amarillo;
    this.azul = azul;
    this.azulclaro = azulclaro;
    this.black = black;
    this.bottomSheetContainer = bottomSheetContainer;
    this.cafe = cafe;
    this.morado = morado;
    this.naranja = naranja;
    this.rojo = rojo;
    this.rosa = rosa;
    this.verde = verde;
    this.white = white;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorsUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root (with true the inflater would
    // return parent), while parent still supplies layout params; attaching is then done by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.colors_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorsUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching; the first null result breaks out with id naming that
    // view and skips the remaining lookups.
    missingId: {
      id = R.id.amarillo;
      Button amarillo = ViewBindings.findChildViewById(rootView, id);
      if (amarillo == null) {
        break missingId;
      }

      id = R.id.azul;
      Button azul = ViewBindings.findChildViewById(rootView, id);
      if (azul == null) {
        break missingId;
      }

      id = R.id.azulclaro;
      Button azulclaro = ViewBindings.findChildViewById(rootView, id);
      if (azulclaro == null) {
        break missingId;
      }

      id = R.id.black;
      Button black = ViewBindings.findChildViewById(rootView, id);
      if (black == null) {
        break missingId;
      }

      // The root doubles as the container; this cast, like the one below, throws
      // ClassCastException unless the root is a LinearLayout.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      id = R.id.cafe;
      Button cafe = ViewBindings.findChildViewById(rootView, id);
      if (cafe == null) {
        break missingId;
      }

      id = R.id.morado;
      Button morado = ViewBindings.findChildViewById(rootView, id);
      if (morado == null) {
        break missingId;
      }

      id = R.id.naranja;
      Button naranja = ViewBindings.findChildViewById(rootView, id);
      if (naranja == null) {
        break missingId;
      }

      id = R.id.rojo;
      Button rojo = ViewBindings.findChildViewById(rootView, id);
      if (rojo == null) {
        break missingId;
      }

      id = R.id.rosa;
      Button rosa = ViewBindings.findChildViewById(rootView, id);
      if (rosa == null) {
        break missingId;
      }

      id = R.id.verde;
      Button verde = ViewBindings.findChildViewById(rootView, id);
      if (verde == null) {
        break missingId;
      }

      id = R.id.white;
      Button white = ViewBindings.findChildViewById(rootView, id);
      if (white == null) {
        break missingId;
      }

      return new ColorsUserBinding((LinearLayout) rootView, amarillo, azul, azulclaro, black,
          bottomSheetContainer, cafe, morado, naranja, rojo, rosa, verde, white);
    }
    // Example: if amarillo is found but azul is not, id still holds R.id.azul and the message
    // names that resource, so no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
