/*
 * Binds the exit_confi layout, a LinearLayout root holding the Aceptar and Cancelar buttons.
 * inflate creates the tree, and bind resolves the two buttons once and stores them; the root is
 * exposed both by getRoot and as bottomSheetContainer.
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

public final class ExitConfiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Aceptar;

  @NonNull
  public final Button Cancelar;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  private ExitConfiBinding(@NonNull LinearLayout rootView, @NonNull Button Aceptar,
      @NonNull Button Cancelar, @NonNull LinearLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.Aceptar = Aceptar;
    this.Cancelar = Cancelar;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitConfiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitConfiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; a given parent only supplies layout
    // params until addView attaches the root, which needs parent non-null.
    View root = inflater.inflate(R.layout.exit_confi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitConfiBinding bind(@NonNull View rootView) {
    int id;
    // Aceptar is checked before Cancelar, so if both are absent the error names Aceptar.
    missingId: {
      id = R.id.Aceptar;
      Button Aceptar = ViewBindings.findChildViewById(rootView, id);
      if (Aceptar == null) {
        break missingId;
      }

      id = R.id.Cancelar;
      Button Cancelar = ViewBindings.findChildViewById(rootView, id);
      if (Cancelar == null) {
        break missingId;
      }

      // The root is reused as the container; a root of another type makes this cast throw
      // ClassCastException.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      return new ExitConfiBinding((LinearLayout) rootView, Aceptar, Cancelar, bottomSheetContainer);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
