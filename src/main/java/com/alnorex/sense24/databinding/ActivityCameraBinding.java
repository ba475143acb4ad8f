/*
 * Binds the activity_camera layout: a CameraView, three ImageButtons, a NestedScrollView of
 * controls and a LocationTrackingViewPreview, all under a CoordinatorLayout root. Either inflate
 * overload builds the tree and passes it to bind. bind resolves each id in order and throws a
 * NullPointerException naming the first absent one; otherwise it lets the private constructor
 * store the views.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderia.LocationTrackingViewPreview;
import com.otaliastudios.cameraview.CameraView;
import com.alnorex.sense24.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageButton capturePicture;

  @NonNull
  public final ImageButton capturePictureSnapshot;

  @NonNull
  public final ImageButton changeFilter;

  @NonNull
  public final NestedScrollView controls;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup, so root and
   * getRoot return the one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LocationTrackingViewPreview watermark;

  private ActivityCameraBinding(@NonNull CoordinatorLayout rootView, @NonNull CameraView camera,
      @NonNull ImageButton capturePicture, @NonNull ImageButton capturePictureSnapshot,
      @NonNull ImageButton changeFilter, @NonNull NestedScrollView controls,
      @NonNull CoordinatorLayout root, @NonNull LocationTrackingViewPreview watermark) {
    this.rootView = rootView;
    this.camera = camera;
    this.capturePicture = capturePicture;
    this.capturePictureSnapshot = capturePictureSnapshot;
    this.changeFilter = changeFilter;
    this.controls = controls;
    this.root = root;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent;
    // attaching is done afterwards.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // Lookup order is camera, the three buttons, controls, then watermark; the first null decides
    // which id is reported.
    missingId: {
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.capturePicture;
      ImageButton capturePicture = ViewBindings.findChildViewById(rootView, id);
      if (capturePicture == null) {
        break missingId;
      }

      id = R.id.capturePictureSnapshot;
      ImageButton capturePictureSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (capturePictureSnapshot == null) {
        break missingId;
      }

      id = R.id.changeFilter;
      ImageButton changeFilter = ViewBindings.findChildViewById(rootView, id);
      if (changeFilter == null) {
        break missingId;
      }

      id = R.id.controls;
      NestedScrollView controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, so it can never be reported missing. A root that is not a
      // CoordinatorLayout throws ClassCastException here, before watermark is checked.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.watermark;
      LocationTrackingViewPreview watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new ActivityCameraBinding((CoordinatorLayout) rootView, camera, capturePicture,
          capturePictureSnapshot, changeFilter, controls, root, watermark);
    }
    // getResourceName maps the last attempted id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
