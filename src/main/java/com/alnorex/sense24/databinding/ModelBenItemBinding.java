/*
 * Holds the views of the model_ben_item layout: a MaterialCardView root with two TextViews and an
 * ImageView named lock. Instances come only from bind, reached directly or through either inflate
 * overload. Each instance is complete, because bind throws on the first absent child instead of
 * building one.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alnorex.sense24.R;

public final class ModelBenItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView benName;

  @NonNull
  public final TextView formId;

  @NonNull
  public final ImageView lock;

  private ModelBenItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView benName,
      @NonNull TextView formId, @NonNull ImageView lock) {
    this.rootView = rootView;
    this.benName = benName;
    this.formId = formId;
    this.lock = lock;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelBenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelBenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as attaching during
    // inflation. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.model_ben_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelBenItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run benName, formId, lock. If formId is missing, id holds R.id.formId when the
    // break lands after this block, and lock is never looked up.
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

      // This cast requires the view passed to bind to be a MaterialCardView.
      return new ModelBenItemBinding((MaterialCardView) rootView, benName, formId, lock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
