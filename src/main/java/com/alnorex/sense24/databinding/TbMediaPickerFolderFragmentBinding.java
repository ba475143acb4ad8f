/*
 * Binds tb_media_picker_folder_fragment: a FrameLayout root with a RecyclerView and an included
 * progress frame. Each inflate call ends in bind. bind finds the list, then the include, hands the
 * include's view to TbMediaPickerFrameProgressBinding.bind and stores the resulting nested holder
 * beside the list.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class TbMediaPickerFolderFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView folderFragmentRecyclerView;

  @NonNull
  public final TbMediaPickerFrameProgressBinding frameProgress;

  private TbMediaPickerFolderFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView folderFragmentRecyclerView,
      @NonNull TbMediaPickerFrameProgressBinding frameProgress) {
    this.rootView = rootView;
    this.folderFragmentRecyclerView = folderFragmentRecyclerView;
    this.frameProgress = frameProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TbMediaPickerFolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TbMediaPickerFolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true and a null parent, addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.tb_media_picker_folder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TbMediaPickerFolderFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Two checks in order: if both views are absent, the message names
    // folder_fragment_recycler_view because it is searched first.
    missingId: {
      id = R.id.folder_fragment_recycler_view;
      RecyclerView folderFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (folderFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.frameProgress;
      // Kept as a plain View; only the nested bind casts it to FrameLayout, so a wrong type fails
      // there with ClassCastException.
      View frameProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameProgress == null) {
        break missingId;
      }
      TbMediaPickerFrameProgressBinding binding_frameProgress = TbMediaPickerFrameProgressBinding.bind(frameProgress);

      // frameProgress here is the nested holder, whose getRoot is the included child, not this
      // root.
      return new TbMediaPickerFolderFragmentBinding((FrameLayout) rootView,
          folderFragmentRecyclerView, binding_frameProgress);
    }
    // getResourceName turns the failed id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
