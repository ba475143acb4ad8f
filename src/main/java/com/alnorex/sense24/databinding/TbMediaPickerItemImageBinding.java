/*
 * Binds the tb_media_picker_item_image row: a FrameLayout root holding an ImageViewCheckable and a
 * SquareImage from the media picker widget package. Both inflate overloads lead into bind, which
 * finds the two children by id in that order. It returns the holder or throws a
 * NullPointerException naming the first one missing.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabevex.turtlebody.mediapicker.widget.ImageViewCheckable;
import com.quabevex.turtlebody.mediapicker.widget.SquareImage;
import com.alnorex.sense24.R;

public final class TbMediaPickerItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewCheckable itemImageCheckbox;

  @NonNull
  public final SquareImage itemImageCoverImage;

  private TbMediaPickerItemImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewCheckable itemImageCheckbox,
      @NonNull SquareImage itemImageCoverImage) {
    this.rootView = rootView;
    this.itemImageCheckbox = itemImageCheckbox;
    this.itemImageCoverImage = itemImageCoverImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TbMediaPickerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TbMediaPickerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true flag with a null parent throws
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.tb_media_picker_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TbMediaPickerItemImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both children are absent, the message names item_image_checkbox because it is searched
    // first.
    missingId: {
      id = R.id.item_image_checkbox;
      // The generic lookup takes its type from this assignment, so a view with this id of another
      // class throws ClassCastException here rather than breaking out.
      ImageViewCheckable itemImageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemImageCheckbox == null) {
        break missingId;
      }

      id = R.id.item_image_cover_image;
      SquareImage itemImageCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImageCoverImage == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after both children are found.
      return new TbMediaPickerItemImageBinding((FrameLayout) rootView, itemImageCheckbox,
          itemImageCoverImage);
    }
    // id holds the lookup that returned null when the break was taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
