/*
 * Wraps the content_mostar_datos layout, whose root is a ConstraintLayout, holding only that root;
 * inflate creates the tree and bind wraps it without any child lookups.
 */
package com.meldanor.alphaia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldanor.alphaia.R;

public final class ContentMostarDatosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentMostarDatosBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMostarDatosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMostarDatosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, not parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_mostar_datos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMostarDatosBinding bind(@NonNull View rootView) {
    // Rejects a null root despite the annotation; the cast below throws ClassCastException if the
    // root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentMostarDatosBinding((ConstraintLayout) rootView);
  }
}
