/*
 * Binds the gallery image item layout: a ConstraintLayout root with two ImageViews, found by the
 * ids item_gallery_image_img_selected and item_gallery_image_img_thumbnail. inflate creates the
 * layout and passes its root to bind. bind looks up the selected image first, then the thumbnail,
 * and throws with the name of the first id that is absent, so a returned binding has both fields
 * set.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

@SuppressWarnings("unused")
public final class UwmediapickerItemGalleryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemGalleryImageImgSelected;

  @NonNull
  public final ImageView itemGalleryImageImgThumbnail;

  private UwmediapickerItemGalleryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemGalleryImageImgSelected,
      @NonNull ImageView itemGalleryImageImgThumbnail) {
    this.rootView = rootView;
    this.itemGalleryImageImgSelected = itemGalleryImageImgSelected;
    this.itemGalleryImageImgThumbnail = itemGalleryImageImgThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UwmediapickerItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwmediapickerItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only shapes the layout parameters. The explicit
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.uwmediapicker_item_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UwmediapickerItemGalleryImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_gallery_image_img_selected;
      ImageView itemGalleryImageImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryImageImgSelected == null) {
        break missingId;
      }

      // Reached only when the first lookup succeeded. If this lookup fails, id now holds the
      // thumbnail id, and the message built after the block names it.
      id = R.id.item_gallery_image_img_thumbnail;
      ImageView itemGalleryImageImgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryImageImgThumbnail == null) {
        break missingId;
      }

      return new UwmediapickerItemGalleryImageBinding((ConstraintLayout) rootView,
          itemGalleryImageImgSelected, itemGalleryImageImgThumbnail);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
