/*
 * Binds the frag_pending_uploads layout to a binding that holds its loading overlay and its
 * recycler. inflate creates the view tree, optionally adds it to a parent, and hands the root to
 * bind. bind resolves both children, wraps the overlay in its own binding, and only then
 * constructs this object, so a caller never sees a half-filled binding.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;

/**
 * getRoot narrows the ViewBinding root to ConstraintLayout, which bind enforces with its cast.
 */
public final class FragPendingUploadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewLoadingFullScreenBinding loading;

  @NonNull
  public final SuperRecyclerView recycler;

  private FragPendingUploadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingFullScreenBinding loading, @NonNull SuperRecyclerView recycler) {
    this.rootView = rootView;
    this.loading = loading;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPendingUploadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root keeps whatever layout params inflation gives it without
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPendingUploadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below so that the same bind
    // path serves both cases.
    View root = inflater.inflate(R.layout.frag_pending_uploads, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPendingUploadsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The overlay child becomes a nested ViewLoadingFullScreenBinding before the recycler is
      // searched.
      ViewLoadingFullScreenBinding binding_loading = ViewLoadingFullScreenBinding.bind(loading);

      id = R.id.recycler;
      SuperRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new FragPendingUploadsBinding((ConstraintLayout) rootView, binding_loading, recycler);
    }
    // With recycler absent, id is R.id.recycler here, and its resource name is put in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
