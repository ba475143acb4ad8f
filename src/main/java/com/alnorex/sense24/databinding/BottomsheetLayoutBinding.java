/*
 * Binds the bottom-sheet layout, whose root is a NestedScrollView so the sheet's content can
 * scroll. bind resolves nine children by id, each searched anywhere below the root, and fails on
 * the first one that is absent. The resolved views, including a LocationTrackingView, four
 * MaterialButtons and two LinearLayouts, are kept in public final fields, so the sheet's owner
 * wires listeners and text through them.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talderia.LocationTrackingView;
import com.alnorex.sense24.R;

public final class BottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView adminTaggingInfo;

  @NonNull
  public final LinearLayout benUpdates;

  @NonNull
  public final TextView locationTaggingInfo;

  @NonNull
  public final LocationTrackingView locationTrackingView;

  @NonNull
  public final MaterialButton no;

  @NonNull
  public final MaterialButton openGmaps;

  @NonNull
  public final MaterialButton tagLocation;

  @NonNull
  public final MaterialButton yes;

  @NonNull
  public final LinearLayout yesNoActions;

  private BottomsheetLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView adminTaggingInfo, @NonNull LinearLayout benUpdates,
      @NonNull TextView locationTaggingInfo, @NonNull LocationTrackingView locationTrackingView,
      @NonNull MaterialButton no, @NonNull MaterialButton openGmaps,
      @NonNull MaterialButton tagLocation, @NonNull MaterialButton yes,
      @NonNull LinearLayout yesNoActions) {
    this.rootView = rootView;
    this.adminTaggingInfo = adminTaggingInfo;
    this.benUpdates = benUpdates;
    this.locationTaggingInfo = locationTaggingInfo;
    this.locationTrackingView = locationTrackingView;
    this.no = no;
    this.openGmaps = openGmaps;
    this.tagLocation = tagLocation;
    this.yes = yes;
    this.yesNoActions = yesNoActions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated NestedScrollView as the returned view; with true the inflater would
    // return the parent, and bind would wrap the wrong view. Attaching by hand needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is named; with
      // adminTaggingInfo missing, nothing after it is searched.
      id = R.id.adminTaggingInfo;
      TextView adminTaggingInfo = ViewBindings.findChildViewById(rootView, id);
      if (adminTaggingInfo == null) {
        break missingId;
      }

      id = R.id.benUpdates;
      LinearLayout benUpdates = ViewBindings.findChildViewById(rootView, id);
      if (benUpdates == null) {
        break missingId;
      }

      id = R.id.locationTaggingInfo;
      TextView locationTaggingInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationTaggingInfo == null) {
        break missingId;
      }

      id = R.id.locationTrackingView;
      // The local is typed as LocationTrackingView, so a different view class under this id fails
      // with ClassCastException at this assignment instead of through the missing-id path.
      LocationTrackingView locationTrackingView = ViewBindings.findChildViewById(rootView, id);
      if (locationTrackingView == null) {
        break missingId;
      }

      id = R.id.no;
      MaterialButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.openGmaps;
      MaterialButton openGmaps = ViewBindings.findChildViewById(rootView, id);
      if (openGmaps == null) {
        break missingId;
      }

      id = R.id.tagLocation;
      MaterialButton tagLocation = ViewBindings.findChildViewById(rootView, id);
      if (tagLocation == null) {
        break missingId;
      }

      id = R.id.yes;
      MaterialButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.yesNoActions;
      LinearLayout yesNoActions = ViewBindings.findChildViewById(rootView, id);
      if (yesNoActions == null) {
        break missingId;
      }

      // The cast means this binding only accepts a view tree rooted in a NestedScrollView, and
      // getRoot hands it back with that type.
      return new BottomsheetLayoutBinding((NestedScrollView) rootView, adminTaggingInfo, benUpdates,
          locationTaggingInfo, locationTrackingView, no, openGmaps, tagLocation, yes, yesNoActions);
    }
    // id is left at the first lookup that returned null, e.g. R.id.tagLocation when the six views
    // before it were found; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
