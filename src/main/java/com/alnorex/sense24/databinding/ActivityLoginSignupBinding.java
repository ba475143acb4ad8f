/*
 * Gives typed access to the views of the activity_login_signup layout: an inner ConstraintLayout,
 * a ViewPager and two ImageViews under a ConstraintLayout root. The inflate overloads call bind,
 * which finds the four children in order and throws a NullPointerException naming the first
 * missing id.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alnorex.sense24.R;

public final class ActivityLoginSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout distinct from rootView; both share a type, but only this one is
   * found by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The field is named in camel case while the lookup uses R.id.home_view_pager.
   */
  @NonNull
  public final ViewPager homeViewPager;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgUserPhoto;

  private ActivityLoginSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ViewPager homeViewPager,
      @NonNull ImageView imgBack, @NonNull ImageView imgUserPhoto) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.homeViewPager = homeViewPager;
    this.imgBack = imgBack;
    this.imgUserPhoto = imgUserPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false resolves layout params against it; attachToParent
    // true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSignupBinding bind(@NonNull View rootView) {
    int id;
    // The search order is fixed, so when several ids are missing, the first in order is the one
    // reported; with all four missing, that is constraintLayout.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      ViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgUserPhoto;
      ImageView imgUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityLoginSignupBinding((ConstraintLayout) rootView, constraintLayout,
          homeViewPager, imgBack, imgUserPhoto);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
