/*
 * Holds typed references to a scrolling form layout with two date buttons and a comment input
 * field with its container. The inflate overloads funnel into bind, which looks up the four child
 * views in declaration order. The first view not found stops the lookups, and its id name goes
 * into the thrown exception. The root is a NestedScrollView, and getRoot returns it with that
 * type, so callers need no cast.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alnorex.sense24.R;

public final class ModelChooseTwoDatesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton beginDate;

  @NonNull
  public final TextInputLayout commentContainer;

  @NonNull
  public final TextInputEditText commentText;

  @NonNull
  public final MaterialButton endDate;

  private ModelChooseTwoDatesBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton beginDate, @NonNull TextInputLayout commentContainer,
      @NonNull TextInputEditText commentText, @NonNull MaterialButton endDate) {
    this.rootView = rootView;
    this.beginDate = beginDate;
    this.commentContainer = commentContainer;
    this.commentText = commentText;
    this.endDate = endDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelChooseTwoDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no layout params to build for the root, so the root's
    // layout attributes from the file are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelChooseTwoDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_choose_two_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelChooseTwoDatesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // commentContainer and commentText must both be found as separate views; finding only the
    // container still ends in the exception for commentText.
    missingId: {
      id = R.id.beginDate;
      MaterialButton beginDate = ViewBindings.findChildViewById(rootView, id);
      if (beginDate == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      TextInputLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextInputEditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.endDate;
      MaterialButton endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      return new ModelChooseTwoDatesBinding((NestedScrollView) rootView, beginDate,
          commentContainer, commentText, endDate);
    }
    // Example: if endDate is the only view absent, the first three lookups pass, id holds
    // R.id.endDate, and the message ends with its resource name, such as package:id/endDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
