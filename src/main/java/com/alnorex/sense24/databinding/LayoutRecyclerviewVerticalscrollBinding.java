/*
 * Gives typed access to the views of layout_recyclerview_verticalscroll: a RecyclerView, a
 * SwipeRefreshLayout and three ViewStubs under a RelativeLayout root, with the same ids as
 * LayoutProgressRecyclerviewBinding. Inflation builds the tree, then bind resolves every child in
 * a fixed order. It returns a binding only when all five are present and otherwise throws, naming
 * the missing id.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class LayoutRecyclerviewVerticalscrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ViewStub moreProgress;

  @NonNull
  public final ViewStub progress;

  @NonNull
  public final SwipeRefreshLayout ptrLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private LayoutRecyclerviewVerticalscrollBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub empty, @NonNull RecyclerView list, @NonNull ViewStub moreProgress,
      @NonNull ViewStub progress, @NonNull SwipeRefreshLayout ptrLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.moreProgress = moreProgress;
    this.progress = progress;
    this.ptrLayout = ptrLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewVerticalscrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewVerticalscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the caller asked. A requested attach happens through
    // the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recyclerview_verticalscroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewVerticalscrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more_progress;
      ViewStub moreProgress = ViewBindings.findChildViewById(rootView, id);
      if (moreProgress == null) {
        break missingId;
      }

      // Platform id android.R.id.progress, like android.R.id.list above, so the layout must use
      // @android:id/progress rather than an app-defined id.
      id = android.R.id.progress;
      ViewStub progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SwipeRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top-level view is not a RelativeLayout fails
      // here with ClassCastException.
      return new LayoutRecyclerviewVerticalscrollBinding((RelativeLayout) rootView, empty, list,
          moreProgress, progress, ptrLayout);
    }
    // Reached only by a break. getResourceName turns the stored int back into a name, so the
    // exception names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
