/*
 * Inflates or wraps the simple_linear_layout resource and holds typed references to seven of its
 * children, with the NestedScrollView root kept private behind getRoot. Both inflate overloads
 * lead into bind, which looks up each child by id under the root in a fixed order. It either
 * builds an immutable holder or throws naming the first id it could not find. Callers read the
 * public final fields directly once bind has returned.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;
import com.alnorex.sense24.views.SafeToolbar;

public final class SimpleLinearLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts whatever view it receives to NestedScrollView, so a
   * root of another type fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout customViewPanel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final MaterialButton negative;

  @NonNull
  public final MaterialButton positive;

  @NonNull
  public final SafeToolbar toolbar;

  @NonNull
  public final ConstraintLayout yesNoBtns;

  private SimpleLinearLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout customViewPanel, @NonNull ImageView icon, @NonNull LinearLayout linear,
      @NonNull MaterialButton negative, @NonNull MaterialButton positive,
      @NonNull SafeToolbar toolbar, @NonNull ConstraintLayout yesNoBtns) {
    this.rootView = rootView;
    this.customViewPanel = customViewPanel;
    this.icon = icon;
    this.linear = linear;
    this.negative = negative;
    this.positive = positive;
    this.toolbar = toolbar;
    this.yesNoBtns = yesNoBtns;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params from, so the root's
    // layout_ attributes in the resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params;
    // attachment is done by hand below, so bind always receives the inflated root itself and not
    // the parent.
    View root = inflater.inflate(R.layout.simple_linear_layout, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLinearLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so the value left in id after a break is exactly
    // the failed lookup. For example, if icon and toolbar are both absent, the message names icon
    // because it is checked second and toolbar sixth. The success path returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.customViewPanel;
      LinearLayout customViewPanel = ViewBindings.findChildViewById(rootView, id);
      if (customViewPanel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.negative;
      MaterialButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      MaterialButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SafeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yesNoBtns;
      ConstraintLayout yesNoBtns = ViewBindings.findChildViewById(rootView, id);
      if (yesNoBtns == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found, so an absent child is
      // reported before a wrong root type would be.
      return new SimpleLinearLayoutBinding((NestedScrollView) rootView, customViewPanel, icon,
          linear, negative, positive, toolbar, yesNoBtns);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.alnorex.sense24:id/toolbar, and throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
