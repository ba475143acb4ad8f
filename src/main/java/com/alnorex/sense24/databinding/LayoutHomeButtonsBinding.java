/*
 * Wraps the layout_home_buttons layout, whose root is a FlexboxLayout with no children bound by
 * id, so the binding exposes only that root.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.alnorex.sense24.R;

public final class LayoutHomeButtonsBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  private LayoutHomeButtonsBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the inflated root itself, so bind receives it and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_home_buttons, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeButtonsBinding bind(@NonNull View rootView) {
    // No lookups happen here. A null root is rejected with a NullPointerException whose message is
    // the parameter name, and a root that is not a FlexboxLayout fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHomeButtonsBinding((FlexboxLayout) rootView);
  }
}
