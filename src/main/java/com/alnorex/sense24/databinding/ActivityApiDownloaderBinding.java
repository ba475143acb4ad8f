/*
 * Wraps the root of the activity_api_downloader layout, which exposes no child views, so the
 * binding holds only that root. Both inflate overloads end in bind, which can also be called on a
 * view that already exists.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnorex.sense24.R;

public final class ActivityApiDownloaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityApiDownloaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiDownloaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiDownloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false so that the parent still supplies
    // layout params; attaching is done by hand below. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_api_downloader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiDownloaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ActivityApiDownloaderBinding((ConstraintLayout) rootView);
  }
}
