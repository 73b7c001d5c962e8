/*
 * Binds the descativ_pass layout: inflate builds the tree and bind finds the AceptarPASS and
 * CancelarPASS buttons under the LinearLayout root, keeping them in final fields. The root itself
 * is also exposed as bottomSheetContainer.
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

public final class DescativPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button AceptarPASS;

  @NonNull
  public final Button CancelarPASS;

  /**
   * Same object as the root, not a separate child view.
   */
  @NonNull
  public final LinearLayout bottomSheetContainer;

  private DescativPassBinding(@NonNull LinearLayout rootView, @NonNull Button AceptarPASS,
      @NonNull Button CancelarPASS, @NonNull LinearLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.AceptarPASS = AceptarPASS;
    this.CancelarPASS = CancelarPASS;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescativPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescativPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, so bind gets the right
    // view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.descativ_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescativPassBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id; for
    // example, a missing CancelarPASS leaves id equal to R.id.CancelarPASS.
    missingId: {
      id = R.id.AceptarPASS;
      Button AceptarPASS = ViewBindings.findChildViewById(rootView, id);
      if (AceptarPASS == null) {
        break missingId;
      }

      id = R.id.CancelarPASS;
      Button CancelarPASS = ViewBindings.findChildViewById(rootView, id);
      if (CancelarPASS == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      return new DescativPassBinding((LinearLayout) rootView, AceptarPASS, CancelarPASS,
          bottomSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
