/*
 * Holds typed references to a card layout containing a linear container, an image and a text
 * label, with the CardView itself as root. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up the three children in order and throws a NullPointerException
 * with the resource name of the first missing id.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class ModelImageCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * cardViewImage is a child LinearLayout found by id, separate from the CardView root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout cardViewImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  private ModelImageCardviewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardViewImage, @NonNull ImageView imageView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.cardViewImage = cardViewImage;
    this.imageView = imageView;
    this.label = label;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelImageCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelImageCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent below decides whether the card
    // joins the parent.
    View root = inflater.inflate(R.layout.model_image_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelImageCardviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cardViewImage;
      LinearLayout cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the inflated or passed-in root to be a CardView; a different root type
      // throws ClassCastException.
      return new ModelImageCardviewBinding((CardView) rootView, cardViewImage, imageView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
