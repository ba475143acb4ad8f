/*
 * Binds the views of the frag_inv_status_withdrawn layout to typed fields. The inflate overloads
 * turn the layout into a view tree and pass its root to bind. bind finds the loading overlay and
 * the recycler under that root and builds the binding through the private constructor. Callers
 * read loading and recycler directly and use getRoot to place the tree, and no field changes after
 * construction.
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

public final class FragInvStatusWithdrawnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewLoadingFullScreenBinding loading;

  @NonNull
  public final SuperRecyclerView recycler;

  private FragInvStatusWithdrawnBinding(@NonNull LinearLayout rootView,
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

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragInvStatusWithdrawnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInvStatusWithdrawnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent,
    // while attachment is left to the caller's flag below.
    View root = inflater.inflate(R.layout.frag_inv_status_withdrawn, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInvStatusWithdrawnBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The found view is wrapped in its own nested binding before the recycler lookup runs.
      ViewLoadingFullScreenBinding binding_loading = ViewLoadingFullScreenBinding.bind(loading);

      id = R.id.recycler;
      SuperRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new FragInvStatusWithdrawnBinding((LinearLayout) rootView, binding_loading, recycler);
    }
    // id still holds the lookup that failed, so if only recycler is absent the message names
    // R.id.recycler's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
