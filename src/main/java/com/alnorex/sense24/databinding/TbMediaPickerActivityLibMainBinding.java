/*
 * Binds the tb_media_picker_activity_lib_main layout: a LinearLayout root with a FrameLayout
 * content area, a Toolbar and a TextView in the toolbar. Each inflate call ends in bind, which
 * finds three children by id. It reuses the root itself as activityLibMainLl, so that field and
 * getRoot return the same object. A missing child ends in one NullPointerException naming its id.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class TbMediaPickerActivityLibMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityLibMainFrameContent;

  /**
   * Same instance as rootView; bind assigns the cast root here instead of searching for an id.
   */
  @NonNull
  public final LinearLayout activityLibMainLl;

  @NonNull
  public final Toolbar activityLibMainToolbar;

  @NonNull
  public final TextView activityLibMainToolbarTxtCount;

  private TbMediaPickerActivityLibMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityLibMainFrameContent, @NonNull LinearLayout activityLibMainLl,
      @NonNull Toolbar activityLibMainToolbar,
      @NonNull TextView activityLibMainToolbarTxtCount) {
    this.rootView = rootView;
    this.activityLibMainFrameContent = activityLibMainFrameContent;
    this.activityLibMainLl = activityLibMainLl;
    this.activityLibMainToolbar = activityLibMainToolbar;
    this.activityLibMainToolbarTxtCount = activityLibMainToolbarTxtCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TbMediaPickerActivityLibMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TbMediaPickerActivityLibMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, and a true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tb_media_picker_activity_lib_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TbMediaPickerActivityLibMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run content frame, toolbar, then count text. With both toolbar and count text
    // absent, the message names activity_lib_main_toolbar because it is checked first.
    missingId: {
      id = R.id.activity_lib_main_frame_content;
      FrameLayout activityLibMainFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (activityLibMainFrameContent == null) {
        break missingId;
      }

      // No null check is needed since the root was passed in, but a root that is not a
      // LinearLayout throws ClassCastException here, between the first and second lookups, instead
      // of producing the missing-view message.
      LinearLayout activityLibMainLl = (LinearLayout) rootView;

      id = R.id.activity_lib_main_toolbar;
      Toolbar activityLibMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityLibMainToolbar == null) {
        break missingId;
      }

      id = R.id.activity_lib_main_toolbar_txt_count;
      TextView activityLibMainToolbarTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (activityLibMainToolbarTxtCount == null) {
        break missingId;
      }

      return new TbMediaPickerActivityLibMainBinding((LinearLayout) rootView,
          activityLibMainFrameContent, activityLibMainLl, activityLibMainToolbar,
          activityLibMainToolbarTxtCount);
    }
    // Reached only through a break, so id holds the resource id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
