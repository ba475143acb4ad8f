/*
 * Binds the attendance report layout: a LinearLayout root holding a SuperRecyclerView and an
 * included full-screen loading view. For the included part, bind finds the child with the loading
 * id and hands it to ViewLoadingFullScreenBinding.bind, so callers reach the loading views through
 * a nested binding instead of a plain View. A missing child ends bind with an exception naming its
 * id.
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

public final class FragAttendaceReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewLoadingFullScreenBinding loading;

  @NonNull
  public final SuperRecyclerView recycler;

  private FragAttendaceReportBinding(@NonNull LinearLayout rootView,
      @NonNull ViewLoadingFullScreenBinding loading, @NonNull SuperRecyclerView recycler) {
    this.rootView = rootView;
    this.loading = loading;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAttendaceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAttendaceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view; with true the inflater would return the
    // parent. Attaching by hand needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_attendace_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAttendaceReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This runs before the recycler lookup, so any exception from the nested bind is thrown
      // before a missing recycler can be reported.
      ViewLoadingFullScreenBinding binding_loading = ViewLoadingFullScreenBinding.bind(loading);

      id = R.id.recycler;
      SuperRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragAttendaceReportBinding((LinearLayout) rootView, binding_loading, recycler);
    }
    // id holds the first lookup that returned null, either R.id.loading or R.id.recycler, and its
    // resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
