/*
 * Gives typed access to the model_benficiary_percentage layout: a ConstraintLayout root, a
 * LinearProgressIndicator and two TextViews. Whether it is reached through inflate or called
 * directly, bind resolves the three children in order. It either returns a complete instance or
 * throws with the resource name of the first missing id.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.alnorex.sense24.R;

public final class ModelBenficiaryPercentageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Bound from the id progress_percentage: the field takes the camel-case form of the snake-case
   * id, so searching the layout for progressPercentage finds nothing.
   */
  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final TextView viewProgress;

  private ModelBenficiaryPercentageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView progressPercentage,
      @NonNull TextView viewProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressPercentage = progressPercentage;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelBenficiaryPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelBenficiaryPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself, which is what bind needs.
    // Attaching to the parent happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.model_benficiary_percentage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelBenficiaryPercentageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.progressBar;
      // The result is cast to the Material LinearProgressIndicator, so the layout element with
      // this id must be that class or a subclass, or a ClassCastException is thrown here.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      TextView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      return new ModelBenficiaryPercentageBinding((ConstraintLayout) rootView, progressBar,
          progressPercentage, viewProgress);
    }
    // Only reached through a break, when id holds whichever of the three ids came back null. For
    // example, with viewProgress absent, progressBar and progress_percentage are found and the
    // message names viewProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
