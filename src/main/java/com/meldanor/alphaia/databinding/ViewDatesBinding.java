/*
 * Binds the view_dates layout: bind finds the EditarDato and VerDato buttons and the
 * SalidaDatos1MR TextView under a LinearLayout root and keeps them in final fields, while inflate
 * creates that tree and passes its root in. The root is also exposed as bottomSheetContainer.
 * Lookups happen only once, so callers read the views as fields afterwards.
 */
package com.meldanor.alphaia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldanor.alphaia.R;

public final class ViewDatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button EditarDato;

  /**
   * Looked up with the same id check as the buttons, so bind requires it to be present.
   */
  @NonNull
  public final TextView SalidaDatos1MR;

  @NonNull
  public final Button VerDato;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  private ViewDatesBinding(@NonNull LinearLayout rootView, @NonNull Button EditarDato,
      @NonNull TextView SalidaDatos1MR, @NonNull Button VerDato,
      @NonNull LinearLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.EditarDato = EditarDato;
    this.SalidaDatos1MR = SalidaDatos1MR;
    this.VerDato = VerDato;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the inflated root, not parent; parent still shapes the layout
    // params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.view_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order EditarDato, SalidaDatos1MR, VerDato; for example, if only VerDato
    // is absent the first two succeed and id ends as R.id.VerDato before the break.
    missingId: {
      id = R.id.EditarDato;
      Button EditarDato = ViewBindings.findChildViewById(rootView, id);
      if (EditarDato == null) {
        break missingId;
      }

      id = R.id.SalidaDatos1MR;
      TextView SalidaDatos1MR = ViewBindings.findChildViewById(rootView, id);
      if (SalidaDatos1MR == null) {
        break missingId;
      }

      id = R.id.VerDato;
      Button VerDato = ViewBindings.findChildViewById(rootView, id);
      if (VerDato == null) {
        break missingId;
      }

      // Container and root are one view; the cast throws ClassCastException unless the root is a
      // LinearLayout.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      return new ViewDatesBinding((LinearLayout) rootView, EditarDato, SalidaDatos1MR, VerDato,
          bottomSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
