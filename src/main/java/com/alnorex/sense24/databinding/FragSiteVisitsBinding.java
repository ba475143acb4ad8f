/*
 * Binds the frag_site_visits layout, a LinearLayout holding a recycler and a toolbar, to typed
 * fields. inflate creates the tree and passes the root to bind, which finds both children and
 * constructs the binding. If either child is missing, the binding is never built and a
 * NullPointerException names that child's id.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;
import com.alnorex.sense24.views.SafeToolbar;

/**
 * The rootView field stays private and is exposed only through getRoot.
 */
public final class FragSiteVisitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRecyclerView recycler;

  @NonNull
  public final SafeToolbar toolbar;

  private FragSiteVisitsBinding(@NonNull LinearLayout rootView,
      @NonNull SuperRecyclerView recycler, @NonNull SafeToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSiteVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSiteVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent-derived layout params, and
    // attaching is left to the flag.
    View root = inflater.inflate(R.layout.frag_site_visits, parent, false);
    // parent has to be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSiteVisitsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // recycler is searched before toolbar, so when both are absent the error names recycler.
    missingId: {
      id = R.id.recycler;
      SuperRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SafeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragSiteVisitsBinding((LinearLayout) rootView, recycler, toolbar);
    }
    // Reports the id of whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
