/*
 * Binds the tb_media_picker_file_fragment layout: a FrameLayout root with a bottom LinearLayout
 * holding cancel and done controls, a CoordinatorLayout, a RecyclerView and an included progress
 * frame. Both inflate overloads lead into bind, which checks six ids in declaration order. For the
 * include it passes the found child to TbMediaPickerFrameProgressBinding.bind, so the nested
 * holder is built from that child and not from this root. Any absent view ends in one
 * NullPointerException naming its id.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;

public final class TbMediaPickerFileFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fileFragmentBottomLl;

  @NonNull
  public final ImageView fileFragmentBtnCancel;

  @NonNull
  public final MaterialButton fileFragmentBtnDone;

  @NonNull
  public final CoordinatorLayout fileFragmentCoordinatorLayout;

  @NonNull
  public final RecyclerView fileFragmentRecyclerView;

  /**
   * Nested holder for the included progress layout; its getRoot is the child found under
   * R.id.frameProgress, which is a different view from this class's root.
   */
  @NonNull
  public final TbMediaPickerFrameProgressBinding frameProgress;

  private TbMediaPickerFileFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fileFragmentBottomLl, @NonNull ImageView fileFragmentBtnCancel,
      @NonNull MaterialButton fileFragmentBtnDone,
      @NonNull CoordinatorLayout fileFragmentCoordinatorLayout,
      @NonNull RecyclerView fileFragmentRecyclerView,
      @NonNull TbMediaPickerFrameProgressBinding frameProgress) {
    this.rootView = rootView;
    this.fileFragmentBottomLl = fileFragmentBottomLl;
    this.fileFragmentBtnCancel = fileFragmentBtnCancel;
    this.fileFragmentBtnDone = fileFragmentBtnDone;
    this.fileFragmentCoordinatorLayout = fileFragmentCoordinatorLayout;
    this.fileFragmentRecyclerView = fileFragmentRecyclerView;
    this.frameProgress = frameProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TbMediaPickerFileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TbMediaPickerFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by hand afterwards so that bind
    // gets the root rather than the parent.
    View root = inflater.inflate(R.layout.tb_media_picker_file_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TbMediaPickerFileFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for the message: if the cancel image and the recycler view are both absent,
    // the error names file_fragment_btn_cancel, since it is searched second and the list fifth.
    missingId: {
      id = R.id.file_fragment_bottom_ll;
      LinearLayout fileFragmentBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (fileFragmentBottomLl == null) {
        break missingId;
      }

      id = R.id.file_fragment_btn_cancel;
      ImageView fileFragmentBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (fileFragmentBtnCancel == null) {
        break missingId;
      }

      id = R.id.file_fragment_btn_done;
      MaterialButton fileFragmentBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (fileFragmentBtnDone == null) {
        break missingId;
      }

      id = R.id.file_fragment_coordinator_layout;
      CoordinatorLayout fileFragmentCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileFragmentCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.file_fragment_recycler_view;
      // The generic lookup takes its type from this assignment, so a view with this id but another
      // class throws ClassCastException here rather than breaking out.
      RecyclerView fileFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.frameProgress;
      // The include is found by the id on its include tag and kept as a plain View; its concrete
      // type is checked only inside the nested bind.
      View frameProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameProgress == null) {
        break missingId;
      }
      // The nested bind rejects null and casts the child to FrameLayout, so a wrong type surfaces
      // there as ClassCastException, not as the missing-view message below.
      TbMediaPickerFrameProgressBinding binding_frameProgress = TbMediaPickerFrameProgressBinding.bind(frameProgress);

      // The root is cast to FrameLayout only after all six lookups succeed.
      return new TbMediaPickerFileFragmentBinding((FrameLayout) rootView, fileFragmentBottomLl,
          fileFragmentBtnCancel, fileFragmentBtnDone, fileFragmentCoordinatorLayout,
          fileFragmentRecyclerView, binding_frameProgress);
    }
    // id still holds the last value assigned before the break, which is the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
