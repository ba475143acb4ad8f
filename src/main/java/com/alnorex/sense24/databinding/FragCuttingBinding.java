/*
 * Binds the frag_cutting layout, a ConstraintLayout root holding a single SuperRecyclerView, to a
 * typed field. inflate builds the view tree and passes the root to bind, which requires the
 * recycler to be present under that root.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;

public final class FragCuttingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperRecyclerView recycler;

  /**
   * Private, so inside this class an instance exists only after bind has found the recycler.
   */
  private FragCuttingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's own root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_cutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCuttingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, id can only be R.id.recycler when the block is left early.
    missingId: {
      id = R.id.recycler;
      SuperRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout; another root type throws
      // ClassCastException.
      return new FragCuttingBinding((ConstraintLayout) rootView, recycler);
    }
    // The resource name, not the integer id, goes into the message, so a missing recycler is
    // reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
