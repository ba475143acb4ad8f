/*
 * Wraps the full-screen loading layout as a ViewBinding that holds no child views, only its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an existing root to bind. getRoot returns that same root.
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

public final class ViewLoadingFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewLoadingFullScreenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true, the root is
    // added afterwards, so parent must not be null in that case or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_loading_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingFullScreenBinding bind(@NonNull View rootView) {
    // This check enforces the @NonNull contract at runtime: a null root fails here with the
    // message rootView rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoadingFullScreenBinding((ConstraintLayout) rootView);
  }
}
