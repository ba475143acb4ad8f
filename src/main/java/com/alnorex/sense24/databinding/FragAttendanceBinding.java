/*
 * Binds the attendance screen layout, rooted in a CoordinatorLayout, with an attendance list, an
 * included full-screen loading view and four MaterialButtons for site visits, attendance, leave
 * and live location. bind looks each child up by id in a fixed order, and the loading child is
 * passed to ViewLoadingFullScreenBinding.bind so it is stored as a nested binding. Any missing
 * child ends binding with an exception naming the first absent id, so no partly filled binding is
 * returned.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;

public final class FragAttendanceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SuperRecyclerView attendanceRecycler;

  @NonNull
  public final ViewLoadingFullScreenBinding loading;

  @NonNull
  public final MaterialButton mySiteVisits;

  @NonNull
  public final MaterialButton punchAttendance;

  @NonNull
  public final MaterialButton punchLeave;

  @NonNull
  public final MaterialButton punchLiveLocation;

  private FragAttendanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SuperRecyclerView attendanceRecycler, @NonNull ViewLoadingFullScreenBinding loading,
      @NonNull MaterialButton mySiteVisits, @NonNull MaterialButton punchAttendance,
      @NonNull MaterialButton punchLeave, @NonNull MaterialButton punchLiveLocation) {
    this.rootView = rootView;
    this.attendanceRecycler = attendanceRecycler;
    this.loading = loading;
    this.mySiteVisits = mySiteVisits;
    this.punchAttendance = punchAttendance;
    this.punchLeave = punchLeave;
    this.punchLiveLocation = punchLiveLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated CoordinatorLayout as the return value, because with true the
    // inflater returns the parent; attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAttendanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.attendanceRecycler;
      SuperRecyclerView attendanceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRecycler == null) {
        break missingId;
      }

      // The included loading layout is found as a plain View, since its own children are reached
      // through the nested binding built just below.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This runs between the recycler and button lookups, so an exception from the nested bind
      // comes before any button is checked.
      ViewLoadingFullScreenBinding binding_loading = ViewLoadingFullScreenBinding.bind(loading);

      id = R.id.mySiteVisits;
      MaterialButton mySiteVisits = ViewBindings.findChildViewById(rootView, id);
      if (mySiteVisits == null) {
        break missingId;
      }

      id = R.id.punchAttendance;
      MaterialButton punchAttendance = ViewBindings.findChildViewById(rootView, id);
      if (punchAttendance == null) {
        break missingId;
      }

      id = R.id.punchLeave;
      MaterialButton punchLeave = ViewBindings.findChildViewById(rootView, id);
      if (punchLeave == null) {
        break missingId;
      }

      id = R.id.punchLiveLocation;
      MaterialButton punchLiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (punchLiveLocation == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new FragAttendanceBinding((CoordinatorLayout) rootView, attendanceRecycler,
          binding_loading, mySiteVisits, punchAttendance, punchLeave, punchLiveLocation);
    }
    // id is the first lookup that returned null, e.g. R.id.punchLeave when every earlier view was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
