/*
 * Binds the cutting form in model_add_cutting: five TextInputEditText fields for length, width,
 * front and back height and remarks, under a LinearLayout root. inflate creates the tree and bind
 * looks up each field by id. It returns a binding only when all five exist and throws otherwise,
 * so callers can use the fields without null checks.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.alnorex.sense24.R;

public final class ModelAddCuttingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText heightBack;

  @NonNull
  public final TextInputEditText heightFront;

  @NonNull
  public final TextInputEditText length;

  @NonNull
  public final TextInputEditText remarks;

  @NonNull
  public final TextInputEditText width;

  private ModelAddCuttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText heightBack, @NonNull TextInputEditText heightFront,
      @NonNull TextInputEditText length, @NonNull TextInputEditText remarks,
      @NonNull TextInputEditText width) {
    this.rootView = rootView;
    this.heightBack = heightBack;
    this.heightFront = heightFront;
    this.length = length;
    this.remarks = remarks;
    this.width = width;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelAddCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a free-standing tree that the
    // caller must add somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelAddCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_add_cutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelAddCuttingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a shared error path: any miss breaks out with id set to that
    // view's id, skipping the success return.
    missingId: {
      id = R.id.heightBack;
      TextInputEditText heightBack = ViewBindings.findChildViewById(rootView, id);
      if (heightBack == null) {
        break missingId;
      }

      id = R.id.heightFront;
      TextInputEditText heightFront = ViewBindings.findChildViewById(rootView, id);
      if (heightFront == null) {
        break missingId;
      }

      // length, remarks and width use the same ids that ModelAddWallBinding looks up; each search
      // is limited to the views below this binding's own root.
      id = R.id.length;
      TextInputEditText length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextInputEditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.width;
      TextInputEditText width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      return new ModelAddCuttingBinding((LinearLayout) rootView, heightBack, heightFront, length,
          remarks, width);
    }
    // Reached only after a break. The message is the fixed prefix plus the resource name of the id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
