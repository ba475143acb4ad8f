/*
 * Gives typed access to the views of the activity_inventory_dispatch_detail layout, whose
 * ConstraintLayout root holds a fragment host, a list and a toolbar. Both inflate overloads end in
 * bind. bind looks up the three children in that order and returns an instance only when all of
 * them are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;
import com.alnorex.sense24.views.SafeToolbar;

public final class ActivityInventoryDispatchDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentHost;

  @NonNull
  public final SuperRecyclerView recycler;

  @NonNull
  public final SafeToolbar toolbar;

  private ActivityInventoryDispatchDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentHost, @NonNull SuperRecyclerView recycler,
      @NonNull SafeToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentHost = fragmentHost;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryDispatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryDispatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done after inflating and needs a
    // non-null parent when it is requested.
    View root = inflater.inflate(R.layout.activity_inventory_dispatch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryDispatchDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null at any step breaks to the throw below with id holding that step's id. For example, a
    // missing toolbar after the other two were found reports the toolbar id.
    missingId: {
      id = R.id.fragmentHost;
      FrameLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityInventoryDispatchDetailBinding((ConstraintLayout) rootView, fragmentHost,
          recycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
