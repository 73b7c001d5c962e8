/*
 * Binds the layout_bottom_sheet layout: a LinearLayout root with the EditarDato and MostarDatos
 * buttons, which bind finds by id and keeps in final fields. inflate builds the tree first, while
 * bind alone can wrap a tree created elsewhere. The root is also exposed as bottomSheetContainer.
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

public final class LayoutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button EditarDato;

  @NonNull
  public final Button MostarDatos;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  private LayoutBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button EditarDato,
      @NonNull Button MostarDatos, @NonNull LinearLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.EditarDato = EditarDato;
    this.MostarDatos = MostarDatos;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root instead of parent, which bind needs;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view being looked up, so a break leaves it naming the first
    // missing one, EditarDato before MostarDatos.
    missingId: {
      id = R.id.EditarDato;
      Button EditarDato = ViewBindings.findChildViewById(rootView, id);
      if (EditarDato == null) {
        break missingId;
      }

      id = R.id.MostarDatos;
      Button MostarDatos = ViewBindings.findChildViewById(rootView, id);
      if (MostarDatos == null) {
        break missingId;
      }

      // No lookup here: the container is the root, which must be a LinearLayout.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      return new LayoutBottomSheetBinding((LinearLayout) rootView, EditarDato, MostarDatos,
          bottomSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
