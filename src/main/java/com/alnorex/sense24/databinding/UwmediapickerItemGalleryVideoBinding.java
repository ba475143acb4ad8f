/*
 * Binds the gallery video item layout: a ConstraintLayout root holding two ImageViews (selected
 * and thumbnail) and two TextViews (video duration and video size). inflate builds the layout and
 * hands the root to bind. bind looks up the four children in that order, and the first one not
 * found ends the search with a NullPointerException carrying its resource name. A binding is
 * constructed only when every lookup succeeds, so its four public fields are set.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

@SuppressWarnings("unused")
public final class UwmediapickerItemGalleryVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemGalleryVideoImgSelected;

  @NonNull
  public final ImageView itemGalleryVideoImgThumbnail;

  @NonNull
  public final TextView itemGalleryVideoTvVideoDuration;

  @NonNull
  public final TextView itemGalleryVideoTvVideoSize;

  private UwmediapickerItemGalleryVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemGalleryVideoImgSelected,
      @NonNull ImageView itemGalleryVideoImgThumbnail,
      @NonNull TextView itemGalleryVideoTvVideoDuration,
      @NonNull TextView itemGalleryVideoTvVideoSize) {
    this.rootView = rootView;
    this.itemGalleryVideoImgSelected = itemGalleryVideoImgSelected;
    this.itemGalleryVideoImgThumbnail = itemGalleryVideoImgThumbnail;
    this.itemGalleryVideoTvVideoDuration = itemGalleryVideoTvVideoDuration;
    this.itemGalleryVideoTvVideoSize = itemGalleryVideoTvVideoSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UwmediapickerItemGalleryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwmediapickerItemGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, with parent used only for layout parameters. The addView below
    // handles attachment and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uwmediapicker_item_gallery_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UwmediapickerItemGalleryVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_gallery_video_img_selected;
      ImageView itemGalleryVideoImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryVideoImgSelected == null) {
        break missingId;
      }

      id = R.id.item_gallery_video_img_thumbnail;
      ImageView itemGalleryVideoImgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryVideoImgThumbnail == null) {
        break missingId;
      }

      // The text views are checked only after both images. With a layout lacking both text views,
      // only the duration id is reported, since the search stops at the first miss.
      id = R.id.item_gallery_video_tv_video_duration;
      TextView itemGalleryVideoTvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryVideoTvVideoDuration == null) {
        break missingId;
      }

      id = R.id.item_gallery_video_tv_video_size;
      TextView itemGalleryVideoTvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryVideoTvVideoSize == null) {
        break missingId;
      }

      // Reached only once all four views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new UwmediapickerItemGalleryVideoBinding((ConstraintLayout) rootView,
          itemGalleryVideoImgSelected, itemGalleryVideoImgThumbnail,
          itemGalleryVideoTvVideoDuration, itemGalleryVideoTvVideoSize);
    }
    // Converts the failing id into its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
