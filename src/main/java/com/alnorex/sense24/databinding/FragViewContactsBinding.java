/*
 * Binds the frag_view_contacts layout, whose ConstraintLayout root holds a floating action button,
 * a FrameLayout host, a recycler and a toolbar. inflate creates the tree, optionally attaches it,
 * and delegates to bind. bind searches the root's descendants for the four ids in a fixed order
 * and builds the binding only when all four are found. Callers use the public fields for the
 * children and getRoot for the tree.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;
import com.alnorex.sense24.views.SafeToolbar;

/**
 * Every public field refers to a view inside the tree returned by getRoot, found once when bind
 * runs.
 */
public final class FragViewContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FrameLayout fragmentHost;

  @NonNull
  public final SuperRecyclerView recycler;

  @NonNull
  public final SafeToolbar toolbar;

  private FragViewContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull FrameLayout fragmentHost,
      @NonNull SuperRecyclerView recycler, @NonNull SafeToolbar toolbar) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.fragmentHost = fragmentHost;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragViewContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragViewContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.frag_view_contacts, parent, false);
    // A caller asking to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragViewContactsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in field order: button, host, recycler, then toolbar. For example, if only
    // the toolbar is missing, the first three succeed and the error names toolbar.
    missingId: {
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.fragmentHost;
      // fragmentHost is only looked up here, and nothing in this binding places content into it.
      FrameLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragViewContactsBinding((ConstraintLayout) rootView, floatingActionButton,
          fragmentHost, recycler, toolbar);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
