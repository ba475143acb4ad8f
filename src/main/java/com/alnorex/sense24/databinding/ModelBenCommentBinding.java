/*
 * Gives typed access to the root ConstraintLayout and the four TextViews of the model_ben_comment
 * layout. Both inflate overloads end in bind, which also serves callers that already hold the view
 * tree. bind either returns an instance with every field filled or throws, so no field is null
 * once construction succeeds.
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

public final class ModelBenCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentType;

  @NonNull
  public final TextView date;

  private ModelBenCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView comment, @NonNull TextView commentType, @NonNull TextView date) {
    this.rootView = rootView;
    this.address = address;
    this.comment = comment;
    this.commentType = commentType;
    this.date = date;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelBenCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelBenCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. With attachToParent
    // true it must be non-null, because it is then added to directly.
    View root = inflater.inflate(R.layout.model_ben_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelBenCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a null result breaks out of this block it still holds
    // the id of the missing view. The checks stop at the first gap: if commentType and date are
    // both absent, only commentType is reported.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentType;
      TextView commentType = ViewBindings.findChildViewById(rootView, id);
      if (commentType == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      return new ModelBenCommentBinding((ConstraintLayout) rootView, address, comment, commentType,
          date);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
