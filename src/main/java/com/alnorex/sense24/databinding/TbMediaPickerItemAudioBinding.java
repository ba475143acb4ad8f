/*
 * Binds the tb_media_picker_item_audio row: a LinearLayout root with a CheckBox, a mime-type
 * ImageView and two TextViews for name and size. Both inflate overloads lead into bind. bind
 * searches the four ids in that order under the root and builds the holder only when all are
 * present. Otherwise it throws naming the first absent id.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class TbMediaPickerItemAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemAudioCheckbox;

  @NonNull
  public final ImageView itemAudioMimetypeIcon;

  @NonNull
  public final TextView itemAudioName;

  @NonNull
  public final TextView itemAudioSize;

  private TbMediaPickerItemAudioBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemAudioCheckbox, @NonNull ImageView itemAudioMimetypeIcon,
      @NonNull TextView itemAudioName, @NonNull TextView itemAudioSize) {
    this.rootView = rootView;
    this.itemAudioCheckbox = itemAudioCheckbox;
    this.itemAudioMimetypeIcon = itemAudioMimetypeIcon;
    this.itemAudioName = itemAudioName;
    this.itemAudioSize = itemAudioSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TbMediaPickerItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TbMediaPickerItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row layout params suited to that parent without
    // adding it; addView below runs only when asked, and a null parent with true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.tb_media_picker_item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TbMediaPickerItemAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If the checkbox and the size text are both absent, the message names item_audio_checkbox,
    // since it is searched first and the size text last.
    missingId: {
      id = R.id.item_audio_checkbox;
      // The generic lookup is typed by this assignment, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
      CheckBox itemAudioCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioCheckbox == null) {
        break missingId;
      }

      id = R.id.item_audio_mimetype_icon;
      ImageView itemAudioMimetypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioMimetypeIcon == null) {
        break missingId;
      }

      id = R.id.item_audio_name;
      TextView itemAudioName = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioName == null) {
        break missingId;
      }

      id = R.id.item_audio_size;
      TextView itemAudioSize = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioSize == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all four children are found.
      return new TbMediaPickerItemAudioBinding((LinearLayout) rootView, itemAudioCheckbox,
          itemAudioMimetypeIcon, itemAudioName, itemAudioSize);
    }
    // id is the one assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
