/*
 * Binds a site-visit row with a ConstraintLayout root and three text views for day, name and
 * visitedOn. Inflation leads to bind, which resolves the children in that order. If all exist, it
 * returns a new instance holding them as final fields.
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

public final class ModelSiteVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView visitedOn;

  private ModelSiteVisitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull TextView name, @NonNull TextView visitedOn) {
    this.rootView = rootView;
    this.day = day;
    this.name = name;
    this.visitedOn = visitedOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelSiteVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelSiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind gets this layout's own root.
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.model_site_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelSiteVisitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.visitedOn;
      TextView visitedOn = ViewBindings.findChildViewById(rootView, id);
      if (visitedOn == null) {
        break missingId;
      }

      return new ModelSiteVisitBinding((ConstraintLayout) rootView, day, name, visitedOn);
    }
    // Reached only via break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
