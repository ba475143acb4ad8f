/*
 * Binds the gallery media bucket item layout: a FrameLayout root with a thumbnail ImageView and
 * two TextViews, one for the media count and one for the name. Either inflate overload produces
 * the root and calls bind, which looks up the three children in the order thumbnail, count, name.
 * The first null lookup ends the search and leads to a NullPointerException naming that id, so
 * later views are not searched once one is missing. A returned binding holds all three views.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

@SuppressWarnings("unused")
public final class UwmediapickerItemGalleryMediaBucketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemGalleryMediaBucketImgThumbnail;

  @NonNull
  public final TextView itemGalleryMediaBucketTvMediaCount;

  @NonNull
  public final TextView itemGalleryMediaBucketTvName;

  private UwmediapickerItemGalleryMediaBucketBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemGalleryMediaBucketImgThumbnail,
      @NonNull TextView itemGalleryMediaBucketTvMediaCount,
      @NonNull TextView itemGalleryMediaBucketTvName) {
    this.rootView = rootView;
    this.itemGalleryMediaBucketImgThumbnail = itemGalleryMediaBucketImgThumbnail;
    this.itemGalleryMediaBucketTvMediaCount = itemGalleryMediaBucketTvMediaCount;
    this.itemGalleryMediaBucketTvName = itemGalleryMediaBucketTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UwmediapickerItemGalleryMediaBucketBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwmediapickerItemGalleryMediaBucketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout parameters. The addView below performs any
    // attaching, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.uwmediapicker_item_gallery_media_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UwmediapickerItemGalleryMediaBucketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_gallery_media_bucket_img_thumbnail;
      ImageView itemGalleryMediaBucketImgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryMediaBucketImgThumbnail == null) {
        break missingId;
      }

      id = R.id.item_gallery_media_bucket_tv_media_count;
      TextView itemGalleryMediaBucketTvMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryMediaBucketTvMediaCount == null) {
        break missingId;
      }

      // Example: when the thumbnail and count are found but no view has the name id, the break
      // leaves id set to R.id.item_gallery_media_bucket_tv_name for the error message.
      id = R.id.item_gallery_media_bucket_tv_name;
      TextView itemGalleryMediaBucketTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryMediaBucketTvName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found, so a root of another
      // type throws ClassCastException here.
      return new UwmediapickerItemGalleryMediaBucketBinding((FrameLayout) rootView,
          itemGalleryMediaBucketImgThumbnail, itemGalleryMediaBucketTvMediaCount,
          itemGalleryMediaBucketTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
