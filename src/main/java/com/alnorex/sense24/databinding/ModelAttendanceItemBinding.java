/*
 * Binds one attendance row from model_attendance_item: three TextViews for address, date and
 * status under a ConstraintLayout root. bind resolves them by id and throws on the first missing
 * one, so inflate and bind return only complete bindings.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class ModelAttendanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  private ModelAttendanceItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView date, @NonNull TextView status) {
    this.rootView = rootView;
    this.address = address;
    this.date = date;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.model_attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelAttendanceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, so a break carries the missing view's id to the
    // error below.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws here.
      return new ModelAttendanceItemBinding((ConstraintLayout) rootView, address, date, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
