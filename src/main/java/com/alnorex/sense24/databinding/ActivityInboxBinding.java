/*
 * Gives typed access to the views of the activity_inbox layout, which has a CoordinatorLayout
 * root. The inflate overloads inflate the layout and hand its root to bind. bind looks up the four
 * required children in order, wraps the included loading layout in its own binding, and throws a
 * NullPointerException naming the first id it does not find.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;

public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout fragmentHost;

  /**
   * Binding of an included layout, built from the view found under R.id.loading rather than kept
   * as a plain view reference.
   */
  @NonNull
  public final ViewLoadingFullScreenBinding loading;

  @NonNull
  public final SuperRecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerPDFS;

  private ActivityInboxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout fragmentHost, @NonNull ViewLoadingFullScreenBinding loading,
      @NonNull SuperRecyclerView recycler, @NonNull RecyclerView recyclerPDFS) {
    this.rootView = rootView;
    this.fragmentHost = fragmentHost;
    this.loading = loading;
    this.recycler = recycler;
    this.recyclerPDFS = recyclerPDFS;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its layout params apply to the root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return with id still set to the failed lookup. For example, a missing
    // recycler leaves id as R.id.recycler, and recyclerPDFS is never searched.
    missingId: {
      id = R.id.fragmentHost;
      RelativeLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      ViewLoadingFullScreenBinding binding_loading;
      if (loading == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always gets a real view.
      binding_loading = ViewLoadingFullScreenBinding.bind(loading);

      id = R.id.recycler;
      SuperRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerPDFS;
      RecyclerView recyclerPDFS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPDFS == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new ActivityInboxBinding((CoordinatorLayout) rootView, fragmentHost,
          binding_loading, recycler, recyclerPDFS);
    }
    // Turns the numeric id of the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
