/*
 * Binds the view_draggable_progress layout: a FrameLayout root with a NumberProgressBar and a
 * SeekBar with the id progress_horizontal. inflate produces the root and passes it to bind. bind
 * finds the progress bar first, then the seek bar, and throws with the name of the first one
 * missing, so a returned binding holds both.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

@SuppressWarnings("unused")
public final class ViewDraggableProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final SeekBar progressHorizontal;

  private ViewDraggableProgressBinding(@NonNull FrameLayout rootView,
      @NonNull NumberProgressBar numberProgressBar, @NonNull SeekBar progressHorizontal) {
    this.rootView = rootView;
    this.numberProgressBar = numberProgressBar;
    this.progressHorizontal = progressHorizontal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDraggableProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDraggableProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent lending only layout parameters. Attachment happens through
    // addView below and fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.view_draggable_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDraggableProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.numberProgressBar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      // Example: if numberProgressBar is found but progress_horizontal is not, id equals
      // R.id.progress_horizontal at the break, and the error names that entry.
      id = R.id.progress_horizontal;
      SeekBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for a root of another type.
      return new ViewDraggableProgressBinding((FrameLayout) rootView, numberProgressBar,
          progressHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
