/*
 * Holds typed references to the views of a ConstraintLayout made of two text views and an image,
 * so callers reach them through fields instead of id lookups. Both inflate overloads end in bind.
 * bind resolves the three children in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find. Every field is set once in the
 * private constructor, so instances come only from inflate or bind.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class ModelBenficiaryResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benName;

  @NonNull
  public final TextView formId;

  @NonNull
  public final ImageView lock;

  private ModelBenficiaryResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benName, @NonNull TextView formId, @NonNull ImageView lock) {
    this.rootView = rootView;
    this.benName = benName;
    this.formId = formId;
    this.lock = lock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelBenficiaryResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelBenficiaryResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params from the
    // parent's type without being added yet; adding happens only in the branch below.
    View root = inflater.inflate(R.layout.model_benficiary_result_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelBenficiaryResultItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each null lookup leaves id on that view and jumps straight to the error path, skipping the
    // later lookups and the constructor.
    missingId: {
      id = R.id.benName;
      TextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      id = R.id.formId;
      TextView formId = ViewBindings.findChildViewById(rootView, id);
      if (formId == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ModelBenficiaryResultItemBinding((ConstraintLayout) rootView, benName, formId,
          lock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
