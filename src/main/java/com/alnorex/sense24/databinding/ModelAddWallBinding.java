/*
 * Binds the wall form in model_add_wall: a ScrollView root with five TextInputEditText fields for
 * length, height, top and bottom width and remarks. The inflate overloads produce the tree and
 * bind resolves every field, throwing if one is missing. A returned binding therefore always holds
 * five non-null inputs.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.alnorex.sense24.R;

public final class ModelAddWallBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText bottomWidth;

  @NonNull
  public final TextInputEditText height;

  @NonNull
  public final TextInputEditText length;

  @NonNull
  public final TextInputEditText remarks;

  @NonNull
  public final TextInputEditText topWidth;

  /**
   * The constructor only stores references; all checking happens in bind before it is called.
   */
  private ModelAddWallBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText bottomWidth,
      @NonNull TextInputEditText height, @NonNull TextInputEditText length,
      @NonNull TextInputEditText remarks, @NonNull TextInputEditText topWidth) {
    this.rootView = rootView;
    this.bottomWidth = bottomWidth;
    this.height = height;
    this.length = length;
    this.remarks = remarks;
    this.topWidth = topWidth;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelAddWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelAddWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is left to the addView below, which
    // runs when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.model_add_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelAddWallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If several views under the root share an id, the view bound is whichever match
      // ViewBindings.findChildViewById reaches first.
      id = R.id.bottomWidth;
      TextInputEditText bottomWidth = ViewBindings.findChildViewById(rootView, id);
      if (bottomWidth == null) {
        break missingId;
      }

      id = R.id.height;
      TextInputEditText height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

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

      id = R.id.topWidth;
      TextInputEditText topWidth = ViewBindings.findChildViewById(rootView, id);
      if (topWidth == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast; every lookup above has succeeded by this
      // point.
      return new ModelAddWallBinding((ScrollView) rootView, bottomWidth, height, length, remarks,
          topWidth);
    }
    // For instance, a layout lacking topWidth gets through the first four lookups and throws with
    // a message naming topWidth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
