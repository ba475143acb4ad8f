/*
 * Binds the location preview layout: a ConstraintLayout root with three TextViews and one Lottie
 * animation, each exposed as a field. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind finds the four children by id in order and throws a
 * NullPointerException naming the first id not found; otherwise it builds the binding with every
 * field set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alnorex.sense24.R;

public final class ViewLocationTrackingPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentLocationLabel;

  /**
   * The coordinates are shown in this one TextView, whereas the tracking layout splits latitude
   * and longitude across two TextSwitchers.
   */
  @NonNull
  public final TextView latlng;

  @NonNull
  public final LottieAnimationView locationAnimlbl;

  /**
   * The id switcherAddress is also used in the tracking layout, but here the view is a plain
   * TextView. Setting its text replaces it without any switch animation.
   */
  @NonNull
  public final TextView switcherAddress;

  private ViewLocationTrackingPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentLocationLabel, @NonNull TextView latlng,
      @NonNull LottieAnimationView locationAnimlbl, @NonNull TextView switcherAddress) {
    this.rootView = rootView;
    this.currentLocationLabel = currentLocationLabel;
    this.latlng = latlng;
    this.locationAnimlbl = locationAnimlbl;
    this.switcherAddress = switcherAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationTrackingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationTrackingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when asked. A null parent with attachToParent set
    // to true throws at addView.
    View root = inflater.inflate(R.layout.view_location_tracking_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationTrackingPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The first null lookup breaks out of this block and skips the return. The exception below
    // then names that id.
    missingId: {
      id = R.id.currentLocationLabel;
      TextView currentLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLabel == null) {
        break missingId;
      }

      id = R.id.latlng;
      TextView latlng = ViewBindings.findChildViewById(rootView, id);
      if (latlng == null) {
        break missingId;
      }

      id = R.id.locationAnimlbl;
      LottieAnimationView locationAnimlbl = ViewBindings.findChildViewById(rootView, id);
      if (locationAnimlbl == null) {
        break missingId;
      }

      id = R.id.switcherAddress;
      TextView switcherAddress = ViewBindings.findChildViewById(rootView, id);
      if (switcherAddress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot; a layout with any other root type
      // fails here.
      return new ViewLocationTrackingPreviewBinding((ConstraintLayout) rootView,
          currentLocationLabel, latlng, locationAnimlbl, switcherAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
