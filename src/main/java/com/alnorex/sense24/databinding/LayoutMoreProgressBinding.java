/*
 * Wraps the layout_more_progress layout, whose root is itself a ProgressBar, so there are no
 * children to look up and the binding only hands back that root.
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

public final class LayoutMoreProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private LayoutMoreProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the ProgressBar itself rather than the parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.layout_more_progress, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreProgressBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly with a NullPointerException naming the parameter; any
    // other root that is not a ProgressBar fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMoreProgressBinding((ProgressBar) rootView);
  }
}
