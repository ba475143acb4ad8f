/*
 * Binds the search-result card layout, exposing three text views and two image views under a
 * CardView root. The inflate methods build the tree and pass its root to bind. bind checks
 * benName, formId, imageView6, lock and notice in that order and goes no further once a lookup
 * fails. Only when all are found does the private constructor store them.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class ModelSearchResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView benName;

  @NonNull
  public final TextView formId;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView notice;

  private ModelSearchResultBinding(@NonNull CardView rootView, @NonNull TextView benName,
      @NonNull TextView formId, @NonNull ImageView imageView6, @NonNull ImageView lock,
      @NonNull TextView notice) {
    this.rootView = rootView;
    this.benName = benName;
    this.formId = formId;
    this.imageView6 = imageView6;
    this.lock = lock;
    this.notice = notice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root carries no LayoutParams from the layout until a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself rather than parent, which bind
    // needs for the CardView cast.
    View root = inflater.inflate(R.layout.model_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // With lock missing, for instance, benName, formId and imageView6 are found first. The break
    // then leaves id at lock's ID, and the code below reports that name.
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

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a CardView.
      return new ModelSearchResultBinding((CardView) rootView, benName, formId, imageView6, lock,
          notice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
