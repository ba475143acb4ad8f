/*
 * Binds one model_wall row to its eight text views. inflate creates the row, adding it to a parent
 * only when asked, and bind finds each text view by id in field order. The first missing view
 * stops the lookup with a NullPointerException naming its resource. Callers fill the row through
 * the public fields, and getRoot returns the ConstraintLayout root for the list to show.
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

import com.alnorex.sense24.R;

/**
 * Holds the text views of the model_wall layout, one row of the walls list.
 */
public final class ModelWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addedBy;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView wBottom;

  @NonNull
  public final TextView wHeight;

  @NonNull
  public final TextView wTop;

  @NonNull
  public final TextView wVolume;

  private ModelWallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addedBy, @NonNull TextView length, @NonNull TextView remarks, @NonNull TextView status, @NonNull TextView wBottom, @NonNull TextView wHeight, @NonNull TextView wTop, @NonNull TextView wVolume) {
    this.rootView = rootView;
    this.addedBy = addedBy;
    this.length = length;
    this.remarks = remarks;
    this.status = status;
    this.wBottom = wBottom;
    this.wHeight = wHeight;
    this.wTop = wTop;
    this.wVolume = wVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind always gets the row root. When attachToParent is true the
    // row is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.model_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelWallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run addedBy, length, remarks, status, wBottom, wHeight, wTop, wVolume. For example,
    // if wHeight is missing, id is R.id.wHeight at the break, and wTop and wVolume are never
    // searched.
    missingId: {
      id = R.id.addedBy;
      TextView addedBy = ViewBindings.findChildViewById(rootView, id);
      if (addedBy == null) {
        break missingId;
      }

      id = R.id.length;
      TextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.wBottom;
      TextView wBottom = ViewBindings.findChildViewById(rootView, id);
      if (wBottom == null) {
        break missingId;
      }

      id = R.id.wHeight;
      TextView wHeight = ViewBindings.findChildViewById(rootView, id);
      if (wHeight == null) {
        break missingId;
      }

      id = R.id.wTop;
      TextView wTop = ViewBindings.findChildViewById(rootView, id);
      if (wTop == null) {
        break missingId;
      }

      id = R.id.wVolume;
      TextView wVolume = ViewBindings.findChildViewById(rootView, id);
      if (wVolume == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view. The cast fails with ClassCastException
      // if the row's root is not a ConstraintLayout.
      return new ModelWallBinding((ConstraintLayout) rootView, addedBy, length, remarks, status, wBottom, wHeight, wTop, wVolume);
    }
    // Turns the failing int id into its package:type/name resource name so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
