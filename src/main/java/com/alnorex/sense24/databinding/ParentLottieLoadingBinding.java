/*
 * Wraps a layout made of a single view. inflate and bind both end in a binding whose only
 * reference is the root. bind checks for null and then casts, so a root of any other type fails
 * with ClassCastException rather than a missing-id error.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnorex.sense24.R;

/**
 * Binds R.layout.parent_lottie_loading, whose root is a ProgressBar with no child lookups.
 */
public final class ParentLottieLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ParentLottieLoadingBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentLottieLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentLottieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parent_lottie_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentLottieLoadingBinding bind(@NonNull View rootView) {
    // A null root fails here at once with the message "rootView" instead of failing later on use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check that the view matches the layout; getRoot then returns it as a
    // ProgressBar.
    return new ParentLottieLoadingBinding((ProgressBar) rootView);
  }
}
