/*
 * Wraps a one-child layout: a LinearLayout root holding a SubsamplingScaleImageView. Both inflate
 * overloads end in bind, which throws with the child's resource name if that view is absent and
 * otherwise builds the instance.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.alnorex.sense24.R;

public final class ModelScalingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view; bind finds it by ID beneath the root, not on the root itself.
   */
  @NonNull
  public final SubsamplingScaleImageView scalingImgView;

  private ModelScalingViewBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView scalingImgView) {
    this.rootView = rootView;
    this.scalingImgView = scalingImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelScalingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelScalingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here. If attachToParent is true, addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.model_scaling_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelScalingViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.scalingImgView;
      SubsamplingScaleImageView scalingImgView = ViewBindings.findChildViewById(rootView, id);
      if (scalingImgView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ModelScalingViewBinding((LinearLayout) rootView, scalingImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
