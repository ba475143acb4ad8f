/*
 * Holds typed references to a ConstraintLayout of twelve text views. Creation always goes through
 * bind, either directly or via an inflate overload. bind queries each id in the order the fields
 * are declared and stops at the first one it cannot find. The twelve public fields and the private
 * root are final and assigned together in the constructor, so a holder never exists with only some
 * views filled.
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

public final class ModelCuttingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addedBy;

  @NonNull
  public final TextView hBack;

  @NonNull
  public final TextView hFront;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView status;

  /**
   * textView and textView7 to textView9 are bound like every other field, so each must stay in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView wWidth;

  private ModelCuttingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addedBy,
      @NonNull TextView hBack, @NonNull TextView hFront, @NonNull TextView length,
      @NonNull TextView remarks, @NonNull TextView status, @NonNull TextView textView,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView volume, @NonNull TextView wWidth) {
    this.rootView = rootView;
    this.addedBy = addedBy;
    this.hBack = hBack;
    this.hFront = hFront;
    this.length = length;
    this.remarks = remarks;
    this.status = status;
    this.textView = textView;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.volume = volume;
    this.wWidth = wWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone and the
    // caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_cutting, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating with attachToRoot false gives the same tree as letting the
      // inflater attach. It also keeps the inflated root, rather than the parent, as the value
      // passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelCuttingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block is a single exit for every failed lookup, so all twelve checks share the
    // one error path after the block.
    missingId: {
      id = R.id.addedBy;
      TextView addedBy = ViewBindings.findChildViewById(rootView, id);
      if (addedBy == null) {
        break missingId;
      }

      id = R.id.hBack;
      TextView hBack = ViewBindings.findChildViewById(rootView, id);
      if (hBack == null) {
        break missingId;
      }

      id = R.id.hFront;
      TextView hFront = ViewBindings.findChildViewById(rootView, id);
      if (hFront == null) {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.wWidth;
      TextView wWidth = ViewBindings.findChildViewById(rootView, id);
      if (wWidth == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; the cast then requires the
      // root to be a ConstraintLayout.
      return new ModelCuttingBinding((ConstraintLayout) rootView, addedBy, hBack, hFront, length,
          remarks, status, textView, textView7, textView8, textView9, volume, wWidth);
    }
    // Example: if hBack and volume are both absent, bind stops at hBack, the second lookup, so the
    // message names only hBack and volume is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
