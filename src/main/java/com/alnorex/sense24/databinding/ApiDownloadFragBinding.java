/*
 * Binds the API download screen layout, a ConstraintLayout that carries both a loading state and
 * an error state: two Group views, two toolbars, animation views, text views, a retry button, an
 * image and a guideline. inflate creates the tree, and bind looks up all twelve children by id in
 * a fixed order and fails on the first one that is absent. The found views are kept in final
 * public fields, so the screen's code switches states and sets text through them rather than
 * searching the tree.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;

public final class ApiDownloadFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView demoLottie;

  @NonNull
  public final TextView down;

  @NonNull
  public final Toolbar errToolbar;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, which
   * is how a whole state can be shown or hidden at once.
   */
  @NonNull
  public final Group errorGroup;

  /**
   * Held as a plain View, so whatever view class sits under this id is accepted without needing to
   * match a more specific type.
   */
  @NonNull
  public final View errorLottie;

  @NonNull
  public final TextView errorTxt;

  /**
   * A Guideline only positions constraints and draws nothing, yet it is still a required lookup,
   * so a layout without it fails bind.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final ImageView sgayImg;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final Toolbar toolbar;

  private ApiDownloadFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView demoLottie, @NonNull TextView down, @NonNull Toolbar errToolbar,
      @NonNull Group errorGroup, @NonNull View errorLottie, @NonNull TextView errorTxt,
      @NonNull Guideline guideline2, @NonNull Group loadingGroup, @NonNull MaterialButton retry,
      @NonNull ImageView sgayImg, @NonNull TextView textStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.demoLottie = demoLottie;
    this.down = down;
    this.errToolbar = errToolbar;
    this.errorGroup = errorGroup;
    this.errorLottie = errorLottie;
    this.errorTxt = errorTxt;
    this.guideline2 = guideline2;
    this.loadingGroup = loadingGroup;
    this.retry = retry;
    this.sgayImg = sgayImg;
    this.textStatus = textStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiDownloadFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApiDownloadFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; with true the inflater would return the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.api_download_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApiDownloadFragBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Each lookup stores its id first, so when the null check below breaks out, the message can
      // name exactly that view.
      id = R.id.demoLottie;
      // findChildViewById returns its result typed to the local variable, so a view of another
      // class under this id ends in a ClassCastException at this assignment rather than in the
      // missing-id message.
      LottieAnimationView demoLottie = ViewBindings.findChildViewById(rootView, id);
      if (demoLottie == null) {
        break missingId;
      }

      id = R.id.down;
      TextView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.errToolbar;
      Toolbar errToolbar = ViewBindings.findChildViewById(rootView, id);
      if (errToolbar == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.errorLottie;
      View errorLottie = ViewBindings.findChildViewById(rootView, id);
      if (errorLottie == null) {
        break missingId;
      }

      id = R.id.errorTxt;
      TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.sgayImg;
      ImageView sgayImg = ViewBindings.findChildViewById(rootView, id);
      if (sgayImg == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast makes a root that is not a
      // ConstraintLayout fail with ClassCastException.
      return new ApiDownloadFragBinding((ConstraintLayout) rootView, demoLottie, down, errToolbar,
          errorGroup, errorLottie, errorTxt, guideline2, loadingGroup, retry, sgayImg, textStatus,
          toolbar);
    }
    // id still holds the first lookup that returned null; getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
