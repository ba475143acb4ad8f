/*
 * Gives typed access to the views of the activity_inventory layout: a CoordinatorLayout holding a
 * fragment host, a loading overlay, a list and a toolbar. inflate builds the view tree and passes
 * the root to bind, which must find all four children in order before it creates the instance. The
 * included loading layout is wrapped in its own binding. The first missing id ends the search and
 * is reported by name in a NullPointerException.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;
import com.alnorex.sense24.views.SafeToolbar;

public final class ActivityInventoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentHost;

  /**
   * Wraps the included layout found under R.id.loading; its inner views are reached through this
   * nested binding.
   */
  @NonNull
  public final ParentLottieLoadingBinding loading;

  @NonNull
  public final SuperRecyclerView recycler;

  @NonNull
  public final SafeToolbar toolbar;

  private ActivityInventoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentHost, @NonNull ParentLottieLoadingBinding loading,
      @NonNull SuperRecyclerView recycler, @NonNull SafeToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentHost = fragmentHost;
    this.loading = loading;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inventory, parent, false);
    // Attaching is done here rather than by the inflater, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the failure path can name it; lookups stop at the first
    // null.
    missingId: {
      id = R.id.fragmentHost;
      FrameLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      ParentLottieLoadingBinding binding_loading;
      if (loading == null) {
        break missingId;
      }
      binding_loading = ParentLottieLoadingBinding.bind(loading);

      id = R.id.recycler;
      SuperRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SafeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new ActivityInventoryBinding((CoordinatorLayout) rootView, fragmentHost,
          binding_loading, recycler, toolbar);
    }
    // Resolves the missing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
