/*
 * Holds typed references to a ConstraintLayout with four text views, one of them a
 * MaterialTextView. The inflate overloads build the view tree and delegate to bind. bind resolves
 * each child by id in field order and constructs the holder only when all four are present;
 * otherwise it throws, naming the first absent id.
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

import com.google.android.material.textview.MaterialTextView;
import com.alnorex.sense24.R;

public final class ModelInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView by;

  @NonNull
  public final TextView date;

  /**
   * hasImage is typed MaterialTextView, so the view with this id must be that class or a subclass;
   * the lookup result is cast to the assigned type.
   */
  @NonNull
  public final MaterialTextView hasImage;

  @NonNull
  public final TextView msg;

  private ModelInboxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView by,
      @NonNull TextView date, @NonNull MaterialTextView hasImage, @NonNull TextView msg) {
    this.rootView = rootView;
    this.by = by;
    this.date = date;
    this.hasImage = hasImage;
    this.msg = msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so the lookups run under this layout
    // itself.
    return bind(root);
  }

  @NonNull
  public static ModelInboxBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.by;
      TextView by = ViewBindings.findChildViewById(rootView, id);
      if (by == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hasImage;
      MaterialTextView hasImage = ViewBindings.findChildViewById(rootView, id);
      if (hasImage == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      return new ModelInboxBinding((ConstraintLayout) rootView, by, date, hasImage, msg);
    }
    // Example: with date absent, by is found first, then id is set to R.id.date and the block
    // exits. The message then reads "Missing required view with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
