/*
 * Binds the layout_container_super_recycler layout, rooted at a ConstraintLayout, to typed fields:
 * a RecyclerView, a SwipeRefreshLayout, a LottieAnimationView, a MaterialButton and three ViewStub
 * placeholders. Both inflate overloads end in bind, which looks up the seven children in a fixed
 * order. It constructs the object only when all of them are found, and otherwise throws a
 * NullPointerException naming the first id not found. Two of the ids, list and progress, come from
 * the platform's android.R rather than the app's R.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;

public final class LayoutContainerSuperRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself. Once a ViewStub is inflated it removes itself from the hierarchy, so
   * this reference does not point at the inflated content.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loadingShimmer;

  @NonNull
  public final ViewStub moreProgress;

  @NonNull
  public final ViewStub progress;

  @NonNull
  public final SwipeRefreshLayout ptrLayout;

  @NonNull
  public final MaterialButton retryBtn;

  private LayoutContainerSuperRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub empty, @NonNull RecyclerView list,
      @NonNull LottieAnimationView loadingShimmer, @NonNull ViewStub moreProgress,
      @NonNull ViewStub progress, @NonNull SwipeRefreshLayout ptrLayout,
      @NonNull MaterialButton retryBtn) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.loadingShimmer = loadingShimmer;
    this.moreProgress = moreProgress;
    this.progress = progress;
    this.ptrLayout = ptrLayout;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerSuperRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerSuperRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps root as the inflated
    // view rather than the parent, while still taking layout params from the parent.
    View root = inflater.inflate(R.layout.layout_container_super_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerSuperRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // This is a platform id, so the layout must declare it as @android:id/list. If the view is
      // not found, the message names it under the android package.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingShimmer;
      LottieAnimationView loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.more_progress;
      ViewStub moreProgress = ViewBindings.findChildViewById(rootView, id);
      if (moreProgress == null) {
        break missingId;
      }

      // This is also a platform id, and it is required just like the app ids, in its place in the
      // lookup order.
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

      id = R.id.retryBtn;
      MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutContainerSuperRecyclerBinding((ConstraintLayout) rootView, empty, list,
          loadingShimmer, moreProgress, progress, ptrLayout, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
