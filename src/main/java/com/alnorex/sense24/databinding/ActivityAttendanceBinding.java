/*
 * Binds the activity_attendance layout, whose CoordinatorLayout root holds a SuperRecyclerView,
 * four MaterialButtons and an included loading layout. The inflate overloads route to bind, which
 * resolves the children in a fixed order. bind wraps the included layout in its own
 * ViewLoadingFullScreenBinding. It then either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityAttendanceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SuperRecyclerView attendanceRecycler;

  /**
   * This is a nested binding for the included layout, so the views inside that include are reached
   * through it rather than through fields of this class.
   */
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

  private ActivityAttendanceBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent supply layout params without
    // attaching the view inside inflate. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attendanceRecycler;
      SuperRecyclerView attendanceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRecycler == null) {
        break missingId;
      }

      id = R.id.loading;
      // The include is first found as a plain View, so if it is absent the error is reported under
      // R.id.loading before any binding of its contents is tried.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included layout is bound before the remaining buttons are checked, so this step runs
      // even when a later lookup fails and the whole call throws.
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

      return new ActivityAttendanceBinding((CoordinatorLayout) rootView, attendanceRecycler,
          binding_loading, mySiteVisits, punchAttendance, punchLeave, punchLiveLocation);
    }
    // This point is reached only through a break, and id then holds the first lookup that returned
    // null. For example, it holds R.id.punchLeave when the recycler, the include, mySiteVisits and
    // punchAttendance were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
