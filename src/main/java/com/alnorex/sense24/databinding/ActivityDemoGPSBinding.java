/*
 * Binds the activity_demo_g_p_s layout, whose ConstraintLayout root holds a Lottie animation view,
 * two TextViews and a LocationTrackingViewPreview. Both inflate overloads end in bind, which
 * checks the four ids in order and builds the binding only when all are present.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talderia.LocationTrackingViewPreview;
import com.alnorex.sense24.R;

public final class ActivityDemoGPSBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView demoLottie;

  @NonNull
  public final TextView label;

  @NonNull
  public final LocationTrackingViewPreview loctionPreview;

  @NonNull
  public final TextView okay;

  private ActivityDemoGPSBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView demoLottie, @NonNull TextView label,
      @NonNull LocationTrackingViewPreview loctionPreview, @NonNull TextView okay) {
    this.rootView = rootView;
    this.demoLottie = demoLottie;
    this.label = label;
    this.loctionPreview = loctionPreview;
    this.okay = okay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoGPSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoGPSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent
    // only contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_demo_g_p_s, parent, false);
    // parent must be non-null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoGPSBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // Example: if demoLottie and label exist but loctionPreview does not, id is left as
    // R.id.loctionPreview and the exception names that id.
    missingId: {
      id = R.id.demoLottie;
      LottieAnimationView demoLottie = ViewBindings.findChildViewById(rootView, id);
      if (demoLottie == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loctionPreview;
      LocationTrackingViewPreview loctionPreview = ViewBindings.findChildViewById(rootView, id);
      if (loctionPreview == null) {
        break missingId;
      }

      id = R.id.okay;
      TextView okay = ViewBindings.findChildViewById(rootView, id);
      if (okay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown after all lookups pass.
      return new ActivityDemoGPSBinding((ConstraintLayout) rootView, demoLottie, label,
          loctionPreview, okay);
    }
    // Only a break reaches this line, with id still holding the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
