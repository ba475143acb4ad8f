/*
 * Binds a progress row made of a DraggableProgressView, a MaterialButton and two text views on a
 * ConstraintLayout root. The inflate methods produce the view tree and delegate to bind. bind
 * looks up the four children in order, and the private constructor then stores them as final
 * fields.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;
import com.alnorex.sense24.views.DraggableProgressView;

public final class ModelProgressBenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view from this app's views package; bind only checks that a view with this ID exists
   * and has this type.
   */
  @NonNull
  public final DraggableProgressView draggableProgress;

  @NonNull
  public final TextView phaseName;

  @NonNull
  public final MaterialButton startDate;

  @NonNull
  public final TextView stepName;

  private ModelProgressBenBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraggableProgressView draggableProgress, @NonNull TextView phaseName,
      @NonNull MaterialButton startDate, @NonNull TextView stepName) {
    this.rootView = rootView;
    this.draggableProgress = draggableProgress;
    this.phaseName = phaseName;
    this.startDate = startDate;
    this.stepName = stepName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelProgressBenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelProgressBenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If true were passed, the inflater would return the parent instead of the layout root, and
    // bind would search and cast the wrong view. The explicit addView below avoids that.
    View root = inflater.inflate(R.layout.model_progress_ben, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelProgressBenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks past the constructor. For example, a layout lacking startDate passes
    // draggableProgress and phaseName, then breaks with id set to startDate's ID.
    missingId: {
      id = R.id.draggableProgress;
      DraggableProgressView draggableProgress = ViewBindings.findChildViewById(rootView, id);
      if (draggableProgress == null) {
        break missingId;
      }

      id = R.id.phaseName;
      TextView phaseName = ViewBindings.findChildViewById(rootView, id);
      if (phaseName == null) {
        break missingId;
      }

      id = R.id.startDate;
      MaterialButton startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.stepName;
      TextView stepName = ViewBindings.findChildViewById(rootView, id);
      if (stepName == null) {
        break missingId;
      }

      return new ModelProgressBenBinding((ConstraintLayout) rootView, draggableProgress, phaseName,
          startDate, stepName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
