/*
 * Gives typed access to the activity_progress layout. bind looks up recycler by id and throws a
 * NullPointerException with its resource name if it is absent. Otherwise it keeps recycler with
 * the root, which must be a ConstraintLayout for the cast to pass. Both inflate overloads end in
 * bind.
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
 * Binding for activity_progress: the list of progress steps.
 */
public final class ActivityProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperRecyclerView recycler;

  private ActivityProgressBinding(@NonNull ConstraintLayout rootView, @NonNull SuperRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler is the only required child, so this one lookup decides whether binding succeeds.
      id = R.id.recycler;
      SuperRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityProgressBinding((ConstraintLayout) rootView, recycler);
    }
    // Reached only when recycler was not found; id is still R.id.recycler here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
