/*
 * Binds the frag_inv_status_dispatched layout, a LinearLayout root holding an included loading
 * layout and a SuperRecyclerView, to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up both children in order, wraps the loading view in its own binding,
 * and throws naming the first id that is absent.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;

public final class FragInvStatusDispatchedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included loading layout as its own binding, built from the view found under
   * R.id.loading.
   */
  @NonNull
  public final ViewLoadingFullScreenBinding loading;

  @NonNull
  public final SuperRecyclerView recycler;

  /**
   * Private, so inside this class an instance exists only after bind has found both children.
   */
  private FragInvStatusDispatchedBinding(@NonNull LinearLayout rootView,
      @NonNull ViewLoadingFullScreenBinding loading, @NonNull SuperRecyclerView recycler) {
    this.rootView = rootView;
    this.loading = loading;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInvStatusDispatchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInvStatusDispatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. Attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_inv_status_dispatched, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInvStatusDispatchedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so an early exit reports the right view. With loading
    // present and recycler absent, for example, the message names recycler.
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Only the included layout's root has this id, so it is fetched as a View and wrapped by its
      // binding before the next lookup.
      ViewLoadingFullScreenBinding binding_loading = ViewLoadingFullScreenBinding.bind(loading);

      id = R.id.recycler;
      SuperRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Expects a LinearLayout root; the cast throws ClassCastException for any other type.
      return new FragInvStatusDispatchedBinding((LinearLayout) rootView, binding_loading, recycler);
    }
    // getResourceName produces the full package:type/entry name of the missing id, or throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
