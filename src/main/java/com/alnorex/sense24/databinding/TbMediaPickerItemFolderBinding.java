/*
 * Binds the tb_media_picker_item_folder row: a LinearLayout root with a FrameLayout, two
 * ImageViews and two TextViews for the folder name and item total. Each inflate call ends in bind,
 * which searches five ids in declaration order under the root. It returns an immutable holder when
 * all are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class TbMediaPickerItemFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemFolderFl;

  @NonNull
  public final ImageView itemFolderIcon;

  @NonNull
  public final ImageView itemFolderSmallIcon;

  @NonNull
  public final TextView itemFolderTxtFolderName;

  @NonNull
  public final TextView itemFolderTxtTotalItems;

  private TbMediaPickerItemFolderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemFolderFl, @NonNull ImageView itemFolderIcon,
      @NonNull ImageView itemFolderSmallIcon, @NonNull TextView itemFolderTxtFolderName,
      @NonNull TextView itemFolderTxtTotalItems) {
    this.rootView = rootView;
    this.itemFolderFl = itemFolderFl;
    this.itemFolderIcon = itemFolderIcon;
    this.itemFolderSmallIcon = itemFolderSmallIcon;
    this.itemFolderTxtFolderName = itemFolderTxtFolderName;
    this.itemFolderTxtTotalItems = itemFolderTxtTotalItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TbMediaPickerItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TbMediaPickerItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is manual, and a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tb_media_picker_item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TbMediaPickerItemFolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run frame, large icon, small icon, name text, total text. With only the two text
    // views absent, the message names item_folder_txt_folder_name because it is searched fourth
    // and the total fifth.
    missingId: {
      id = R.id.item_folder_fl;
      FrameLayout itemFolderFl = ViewBindings.findChildViewById(rootView, id);
      if (itemFolderFl == null) {
        break missingId;
      }

      id = R.id.item_folder_icon;
      // Both icons are ImageView, so swapping their ids in the layout would still bind without
      // error while the fields point at each other's view.
      ImageView itemFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFolderIcon == null) {
        break missingId;
      }

      id = R.id.item_folder_small_icon;
      ImageView itemFolderSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFolderSmallIcon == null) {
        break missingId;
      }

      id = R.id.item_folder_txt_folder_name;
      TextView itemFolderTxtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (itemFolderTxtFolderName == null) {
        break missingId;
      }

      id = R.id.item_folder_txt_total_items;
      TextView itemFolderTxtTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (itemFolderTxtTotalItems == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found; a different root
      // type then throws ClassCastException.
      return new TbMediaPickerItemFolderBinding((LinearLayout) rootView, itemFolderFl, itemFolderIcon,
          itemFolderSmallIcon, itemFolderTxtFolderName, itemFolderTxtTotalItems);
    }
    // getResourceName turns the failed id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
