/*
 * Binds the location-tracking layout to typed public fields. Its ConstraintLayout root holds two
 * cards, three Groups, three TextSwitchers, two Lottie animations, three TextViews, an ImageView
 * and a button. inflate builds the view tree from the layout resource and hands its root to bind,
 * which looks up each of the fifteen children by id in a fixed order and passes them to the
 * private constructor. Lookup stops at the first missing child and throws a NullPointerException
 * naming that id, so either every field is set or no binding is created.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;

public final class ViewLocationTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  /**
   * A ConstraintLayout Group has no content of its own; changing its visibility changes the
   * visibility of every view it references in the layout, as do loadingGroup and gpsTurnOnGroup.
   */
  @NonNull
  public final Group currentLocationGroup;

  @NonNull
  public final TextView currentLocationLabel;

  @NonNull
  public final ImageView gpsOffImg;

  @NonNull
  public final TextView gpsOffLabel;

  @NonNull
  public final Group gpsTurnOnGroup;

  /**
   * A TextSwitcher swaps between two child TextViews with an animation when its text is set.
   * Values are passed to it with setText, not by editing a single TextView.
   */
  @NonNull
  public final TextSwitcher latitudeTxt;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final LottieAnimationView locationAnimlbl;

  @NonNull
  public final LottieAnimationView locationLoading;

  @NonNull
  public final TextView locationLoadingTxt;

  @NonNull
  public final TextSwitcher longitudeTxt;

  @NonNull
  public final TextSwitcher switcherAddress;

  @NonNull
  public final MaterialButton turnOnGpsAction;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * reaching it is null.
   */
  private ViewLocationTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull Group currentLocationGroup,
      @NonNull TextView currentLocationLabel, @NonNull ImageView gpsOffImg,
      @NonNull TextView gpsOffLabel, @NonNull Group gpsTurnOnGroup, @NonNull TextSwitcher latitudeTxt,
      @NonNull Group loadingGroup, @NonNull LottieAnimationView locationAnimlbl,
      @NonNull LottieAnimationView locationLoading, @NonNull TextView locationLoadingTxt,
      @NonNull TextSwitcher longitudeTxt, @NonNull TextSwitcher switcherAddress,
      @NonNull MaterialButton turnOnGpsAction) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.currentLocationGroup = currentLocationGroup;
    this.currentLocationLabel = currentLocationLabel;
    this.gpsOffImg = gpsOffImg;
    this.gpsOffLabel = gpsOffLabel;
    this.gpsTurnOnGroup = gpsTurnOnGroup;
    this.latitudeTxt = latitudeTxt;
    this.loadingGroup = loadingGroup;
    this.locationAnimlbl = locationAnimlbl;
    this.locationLoading = locationLoading;
    this.locationLoadingTxt = locationLoadingTxt;
    this.longitudeTxt = longitudeTxt;
    this.switcherAddress = switcherAddress;
    this.turnOnGpsAction = turnOnGpsAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind always receives the layout's own root. If
    // attachToParent is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.view_location_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationTrackingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The block is left by break on the first null lookup. Because the block ends in a return, the
    // code after it runs only when a view is missing. At that point id still holds the id that
    // failed.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the views below rootView, so children nested inside the cards
      // can still be found by id.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.currentLocationGroup;
      Group currentLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationGroup == null) {
        break missingId;
      }

      id = R.id.currentLocationLabel;
      TextView currentLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLabel == null) {
        break missingId;
      }

      id = R.id.gps_off_img;
      ImageView gpsOffImg = ViewBindings.findChildViewById(rootView, id);
      if (gpsOffImg == null) {
        break missingId;
      }

      id = R.id.gps_off_label;
      TextView gpsOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (gpsOffLabel == null) {
        break missingId;
      }

      id = R.id.gpsTurnOnGroup;
      Group gpsTurnOnGroup = ViewBindings.findChildViewById(rootView, id);
      if (gpsTurnOnGroup == null) {
        break missingId;
      }

      id = R.id.latitudeTxt;
      TextSwitcher latitudeTxt = ViewBindings.findChildViewById(rootView, id);
      if (latitudeTxt == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.locationAnimlbl;
      LottieAnimationView locationAnimlbl = ViewBindings.findChildViewById(rootView, id);
      if (locationAnimlbl == null) {
        break missingId;
      }

      id = R.id.locationLoading;
      LottieAnimationView locationLoading = ViewBindings.findChildViewById(rootView, id);
      if (locationLoading == null) {
        break missingId;
      }

      id = R.id.locationLoadingTxt;
      TextView locationLoadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (locationLoadingTxt == null) {
        break missingId;
      }

      id = R.id.longitudeTxt;
      TextSwitcher longitudeTxt = ViewBindings.findChildViewById(rootView, id);
      if (longitudeTxt == null) {
        break missingId;
      }

      id = R.id.switcherAddress;
      TextSwitcher switcherAddress = ViewBindings.findChildViewById(rootView, id);
      if (switcherAddress == null) {
        break missingId;
      }

      id = R.id.turn_on_gps_action;
      MaterialButton turnOnGpsAction = ViewBindings.findChildViewById(rootView, id);
      if (turnOnGpsAction == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though all fifteen lookups succeeded.
      return new ViewLocationTrackingBinding((ConstraintLayout) rootView, cardView, cardView2,
          currentLocationGroup, currentLocationLabel, gpsOffImg, gpsOffLabel, gpsTurnOnGroup,
          latitudeTxt, loadingGroup, locationAnimlbl, locationLoading, locationLoadingTxt,
          longitudeTxt, switcherAddress, turnOnGpsAction);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // gps_off_img is missing, the message ends with id/gps_off_img rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
