/*
 * Binds the activity_api_sync layout and exposes five of its child views as final fields that are
 * set once in the private constructor. Both inflate overloads route through bind. bind looks the
 * children up under the root in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;
import com.alnorex.sense24.views.SafeToolbar;

public final class ActivityApiSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemsRemaining;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton sync;

  @NonNull
  public final SafeToolbar toolbar;

  private ActivityApiSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemsRemaining, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView recycler, @NonNull MaterialButton sync,
      @NonNull SafeToolbar toolbar) {
    this.rootView = rootView;
    this.itemsRemaining = itemsRemaining;
    this.linearLayout2 = linearLayout2;
    this.recycler = recycler;
    this.sync = sync;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. The view is attached afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_api_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiSyncBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block takes the place of an error flag: a failed lookup breaks out with id still
    // set and skips the constructor. For example, if recycler is absent, id stays R.id.recycler
    // and the message ends with that resource name in package:id/recycler form.
    missingId: {
      id = R.id.itemsRemaining;
      TextView itemsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (itemsRemaining == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sync;
      MaterialButton sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SafeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout. If it is not, a
      // ClassCastException is thrown, but only after every lookup has succeeded.
      return new ActivityApiSyncBinding((ConstraintLayout) rootView, itemsRemaining,
          linearLayout2, recycler, sync, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
