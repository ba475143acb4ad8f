/*
 * Gives typed access to the views of the activity_location_tagging layout: an included bottom
 * sheet, a loading container, a progress bar, a toolbar and a Lottie animation under a
 * CoordinatorLayout root. inflate builds the tree and calls bind. bind resolves the five children
 * in that order, wraps the bottom sheet in its own binding, and creates the instance only if each
 * one is found. A missing id stops the search and is named in the thrown NullPointerException.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alnorex.sense24.R;
import com.alnorex.sense24.views.SafeToolbar;

public final class ActivityLocationTaggingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included layout found under R.id.bottomsheet.
   */
  @NonNull
  public final BottomsheetLayoutBinding bottomsheet;

  @NonNull
  public final ConstraintLayout loadingLocation;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SafeToolbar toolbar;

  /**
   * A LottieAnimationView from the Lottie library, looked up by id like the other children.
   */
  @NonNull
  public final LottieAnimationView tubiLoading;

  private ActivityLocationTaggingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomsheetLayoutBinding bottomsheet, @NonNull ConstraintLayout loadingLocation,
      @NonNull ProgressBar progress, @NonNull SafeToolbar toolbar,
      @NonNull LottieAnimationView tubiLoading) {
    this.rootView = rootView;
    this.bottomsheet = bottomsheet;
    this.loadingLocation = loadingLocation;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tubiLoading = tubiLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationTaggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationTaggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so layout params come from it; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_tagging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationTaggingBinding bind(@NonNull View rootView) {
    int id;
    // bottomsheet is resolved first, so a layout missing both it and the toolbar reports only the
    // bottomsheet id.
    missingId: {
      id = R.id.bottomsheet;
      View bottomsheet = ViewBindings.findChildViewById(rootView, id);
      BottomsheetLayoutBinding binding_bottomsheet;
      if (bottomsheet == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a real view.
      binding_bottomsheet = BottomsheetLayoutBinding.bind(bottomsheet);

      id = R.id.loadingLocation;
      ConstraintLayout loadingLocation = ViewBindings.findChildViewById(rootView, id);
      if (loadingLocation == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SafeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tubiLoading;
      LottieAnimationView tubiLoading = ViewBindings.findChildViewById(rootView, id);
      if (tubiLoading == null) {
        break missingId;
      }

      // The cast requires the root element to be a CoordinatorLayout.
      return new ActivityLocationTaggingBinding((CoordinatorLayout) rootView, binding_bottomsheet,
          loadingLocation, progress, toolbar, tubiLoading);
    }
    // Converts the failed lookup's id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
