/*
 * Binds one monthly attendance summary card from model_attendance_summary_item: a CardView root
 * containing a FrameLayout and nine TextViews for the month, year and day counts. Both inflate
 * overloads build the tree and pass it to bind. bind looks up ten children in a fixed order and
 * throws on the first missing one. A returned binding therefore has every field set, and callers
 * fill the text fields and attach getRoot.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class ModelAttendanceSummaryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView absentDays;

  /**
   * This field is a FrameLayout found inside the card by R.id.cardView, not the CardView root that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView holidays;

  @NonNull
  public final TextView leaveDays;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthDays;

  @NonNull
  public final TextView monthOfYear;

  @NonNull
  public final TextView presentDays;

  @NonNull
  public final TextView sundays;

  @NonNull
  public final TextView year;

  /**
   * bind passes this constructor the root plus ten views it has already found.
   */
  private ModelAttendanceSummaryItemBinding(@NonNull CardView rootView,
      @NonNull TextView absentDays, @NonNull FrameLayout cardView, @NonNull TextView holidays,
      @NonNull TextView leaveDays, @NonNull TextView month, @NonNull TextView monthDays,
      @NonNull TextView monthOfYear, @NonNull TextView presentDays, @NonNull TextView sundays,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.absentDays = absentDays;
    this.cardView = cardView;
    this.holidays = holidays;
    this.leaveDays = leaveDays;
    this.month = month;
    this.monthDays = monthDays;
    this.monthOfYear = monthOfYear;
    this.presentDays = presentDays;
    this.sundays = sundays;
    this.year = year;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelAttendanceSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelAttendanceSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params and never attaches. addView runs on
    // request and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.model_attendance_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelAttendanceSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in alphabetical order of field name, from absentDays to year. Each
    // writes id first, so the break reports the one that failed.
    missingId: {
      id = R.id.absentDays;
      TextView absentDays = ViewBindings.findChildViewById(rootView, id);
      if (absentDays == null) {
        break missingId;
      }

      // Typed as FrameLayout, so if the view with this id is some other type, the assignment
      // throws ClassCastException rather than yielding null.
      id = R.id.cardView;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.holidays;
      TextView holidays = ViewBindings.findChildViewById(rootView, id);
      if (holidays == null) {
        break missingId;
      }

      id = R.id.leaveDays;
      TextView leaveDays = ViewBindings.findChildViewById(rootView, id);
      if (leaveDays == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.monthDays;
      TextView monthDays = ViewBindings.findChildViewById(rootView, id);
      if (monthDays == null) {
        break missingId;
      }

      id = R.id.monthOfYear;
      TextView monthOfYear = ViewBindings.findChildViewById(rootView, id);
      if (monthOfYear == null) {
        break missingId;
      }

      id = R.id.presentDays;
      TextView presentDays = ViewBindings.findChildViewById(rootView, id);
      if (presentDays == null) {
        break missingId;
      }

      id = R.id.sundays;
      TextView sundays = ViewBindings.findChildViewById(rootView, id);
      if (sundays == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root is cast to CardView, so the layout's
      // top-level view must be one.
      return new ModelAttendanceSummaryItemBinding((CardView) rootView, absentDays, cardView,
          holidays, leaveDays, month, monthDays, monthOfYear, presentDays, sundays, year);
    }
    // For example, a layout without sundays passes the first eight lookups, breaks with id equal
    // to R.id.sundays, and throws with that id's resource name appended to the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
