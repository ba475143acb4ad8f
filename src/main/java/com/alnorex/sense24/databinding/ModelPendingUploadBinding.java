/*
 * Binds the pending-upload item layout and exposes ten child views, among them a Lottie animation
 * view and two ConstraintLayout Group helpers. Inflation hands the root to bind, which resolves
 * the children one at a time in field order. It calls the private constructor only when none is
 * missing. Apart from construction the class touches no view; it only holds the references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alnorex.sense24.R;

public final class ModelPendingUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView deleteAction;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * A ConstraintLayout Group is a helper found by ID like any other child; setting its visibility
   * changes the views it references.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final Group nonLoadingGroup;

  @NonNull
  public final TextView status;

  /**
   * Takes eleven views, root first, in the same order bind finds them.
   */
  private ModelPendingUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull ImageView deleteAction, @NonNull TextView desc,
      @NonNull ImageView icon, @NonNull ImageView img, @NonNull ConstraintLayout info,
      @NonNull LottieAnimationView loading, @NonNull Group loadingGroup,
      @NonNull Group nonLoadingGroup, @NonNull TextView status) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.deleteAction = deleteAction;
    this.desc = desc;
    this.icon = icon;
    this.img = img;
    this.info = info;
    this.loading = loading;
    this.loadingGroup = loadingGroup;
    this.nonLoadingGroup = nonLoadingGroup;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelPendingUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are built from the root's layout attributes
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelPendingUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams, but only the addView below attaches, and only when
    // attachToParent is true. A null parent then throws.
    View root = inflater.inflate(R.layout.model_pending_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelPendingUploadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Ten lookups share one exit: each break leaves id at the ID that was not found. So if loading
    // and status were both absent, the message names loading.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.deleteAction;
      ImageView deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The typed assignment expects the view with this ID to be a LottieAnimationView; a view of
      // another type there throws ClassCastException.
      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.nonLoadingGroup;
      Group nonLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (nonLoadingGroup == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws if bind is called on a view of another
      // type.
      return new ModelPendingUploadBinding((ConstraintLayout) rootView, cardView3, deleteAction,
          desc, icon, img, info, loading, loadingGroup, nonLoadingGroup, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
