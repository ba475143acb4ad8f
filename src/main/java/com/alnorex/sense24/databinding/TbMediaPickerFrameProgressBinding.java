/*
 * Wraps tb_media_picker_frame_progress, whose root is a FrameLayout, and exposes that one view
 * twice, as getRoot and as frameProgress. The file and folder fragment bindings call bind on the
 * included copy of this layout that they find by id.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnorex.sense24.R;

public final class TbMediaPickerFrameProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView; bind assigns the cast root here instead of looking up an id.
   */
  @NonNull
  public final FrameLayout frameProgress;

  private TbMediaPickerFrameProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameProgress) {
    this.rootView = rootView;
    this.frameProgress = frameProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TbMediaPickerFrameProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TbMediaPickerFrameProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tb_media_picker_frame_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TbMediaPickerFrameProgressBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so null is rejected here; a root that is not a
    // FrameLayout passes and fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameProgress = (FrameLayout) rootView;

    return new TbMediaPickerFrameProgressBinding((FrameLayout) rootView, frameProgress);
  }
}
