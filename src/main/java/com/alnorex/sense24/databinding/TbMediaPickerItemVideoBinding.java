/*
 * Gives typed access to the video item layout of the media picker: a FrameLayout root holding an
 * ImageViewCheckable, a duration TextView and a SquareImage. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up the three children by id in the order
 * checkbox, duration, image, and throws an exception naming the first one it cannot find. A
 * binding is only constructed once all three are found, so its public view fields are not null.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabevex.turtlebody.mediapicker.widget.ImageViewCheckable;
import com.quabevex.turtlebody.mediapicker.widget.SquareImage;
import com.alnorex.sense24.R;

@SuppressWarnings("unused")
public final class TbMediaPickerItemVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewCheckable tbMediaPickerItemVideoCheckbox;

  @NonNull
  public final TextView tbMediaPickerItemVideoDuration;

  @NonNull
  public final SquareImage tbMediaPickerItemVideoImage;

  private TbMediaPickerItemVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewCheckable tbMediaPickerItemVideoCheckbox,
      @NonNull TextView tbMediaPickerItemVideoDuration,
      @NonNull SquareImage tbMediaPickerItemVideoImage) {
    this.rootView = rootView;
    this.tbMediaPickerItemVideoCheckbox = tbMediaPickerItemVideoCheckbox;
    this.tbMediaPickerItemVideoDuration = tbMediaPickerItemVideoDuration;
    this.tbMediaPickerItemVideoImage = tbMediaPickerItemVideoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TbMediaPickerItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TbMediaPickerItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters and the view is added
    // further down. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tb_media_picker_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TbMediaPickerItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tb_media_picker_item_video_checkbox;
      ImageViewCheckable tbMediaPickerItemVideoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tbMediaPickerItemVideoCheckbox == null) {
        break missingId;
      }

      id = R.id.tb_media_picker_item_video_duration;
      TextView tbMediaPickerItemVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tbMediaPickerItemVideoDuration == null) {
        break missingId;
      }

      id = R.id.tb_media_picker_item_video_image;
      SquareImage tbMediaPickerItemVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (tbMediaPickerItemVideoImage == null) {
        break missingId;
      }

      // All three children were found by this point; the cast still throws ClassCastException if
      // the bound root is not a FrameLayout.
      return new TbMediaPickerItemVideoBinding((FrameLayout) rootView, tbMediaPickerItemVideoCheckbox,
          tbMediaPickerItemVideoDuration, tbMediaPickerItemVideoImage);
    }
    // Example: if the checkbox and duration are found but the image lookup returns null, id still
    // holds R.id.tb_media_picker_item_video_image here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
