/*
 * Holds typed references to the views of the activity_home_ben layout so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind resolves every required child in a fixed order, wraps four included sub-layouts in
 * their own binding classes, and builds the one immutable instance through the private
 * constructor. If a child id is missing, bind stops at that id and throws a NullPointerException
 * naming it, so a binding never exists with a null field.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;
import com.alnorex.sense24.views.NoInternetConnection;

public final class ActivityHomeBenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benCount;

  @NonNull
  public final SuperRecyclerView benRecyclerview;

  @NonNull
  public final MaterialTextView filterSearchBtn;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Included layouts are held as nested bindings: bind finds each include's root view by its id
   * and passes it to that layout's own bind method.
   */
  @NonNull
  public final LayoutHomeToolbarBinding include2;

  /**
   * Unlike the other includes, include3 is held as the NoInternetConnection view itself rather
   * than wrapped in a binding.
   */
  @NonNull
  public final NoInternetConnection include3;

  @NonNull
  public final LayoutHomeButtonsBinding include4;

  @NonNull
  public final LayoutHomeSearchBoxBinding include5;

  @NonNull
  public final LayoutHomeSearchOptionsBinding layoutSelectBen;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityHomeBenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView benCount,
      @NonNull SuperRecyclerView benRecyclerview, @NonNull MaterialTextView filterSearchBtn,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull LayoutHomeToolbarBinding include2, @NonNull NoInternetConnection include3,
      @NonNull LayoutHomeButtonsBinding include4, @NonNull LayoutHomeSearchBoxBinding include5,
      @NonNull LayoutHomeSearchOptionsBinding layoutSelectBen) {
    this.rootView = rootView;
    this.benCount = benCount;
    this.benRecyclerview = benRecyclerview;
    this.filterSearchBtn = filterSearchBtn;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.include5 = include5;
    this.layoutSelectBen = layoutSelectBen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root's layout params be resolved against
    // it, while attaching is done separately below. A true attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_home_ben, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws only after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBenBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so when a check breaks out of the labeled block the
    // failure path can name the view that was not found.
    int id;
    // Lookups run in order and the first null breaks out. For example, if benCount and
    // benRecyclerview are found but filterSearchBtn is not, id is R.id.filterSearchBtn and the
    // later lookups never run.
    missingId: {
      id = R.id.benCount;
      TextView benCount = ViewBindings.findChildViewById(rootView, id);
      if (benCount == null) {
        break missingId;
      }

      id = R.id.benRecyclerview;
      SuperRecyclerView benRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (benRecyclerview == null) {
        break missingId;
      }

      id = R.id.filterSearchBtn;
      MaterialTextView filterSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchBtn == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      LayoutHomeToolbarBinding binding_include2;
      if (include2 == null) {
        break missingId;
      }
      // The nested bind is called only after the null check, so it always receives a real view to
      // search.
      binding_include2 = LayoutHomeToolbarBinding.bind(include2);

      id = R.id.include3;
      NoInternetConnection include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }

      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      LayoutHomeButtonsBinding binding_include4;
      if (include4 == null) {
        break missingId;
      }
      binding_include4 = LayoutHomeButtonsBinding.bind(include4);

      id = R.id.include5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      LayoutHomeSearchBoxBinding binding_include5;
      if (include5 == null) {
        break missingId;
      }
      binding_include5 = LayoutHomeSearchBoxBinding.bind(include5);

      id = R.id.layoutSelectBen;
      View layoutSelectBen = ViewBindings.findChildViewById(rootView, id);
      LayoutHomeSearchOptionsBinding binding_layoutSelectBen;
      if (layoutSelectBen == null) {
        break missingId;
      }
      binding_layoutSelectBen = LayoutHomeSearchOptionsBinding.bind(layoutSelectBen);

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityHomeBenBinding((ConstraintLayout) rootView, benCount, benRecyclerview,
          filterSearchBtn, guidelineLeft, guidelineRight, binding_include2, include3,
          binding_include4, binding_include5, binding_layoutSelectBen);
    }
    // getResourceName gives the full name in package:type/entry form, so in the case above the
    // message ends in id/filterSearchBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
