// Stand-in for androidx.viewbinding's ViewBinding, which no registry here serves: only the member
// that the classes in com.meldanor.alphaia.databinding implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class bound to one inflated layout. */
public interface ViewBinding {
  /** The outermost view of the bound layout. */
  @NonNull
  View getRoot();
}
