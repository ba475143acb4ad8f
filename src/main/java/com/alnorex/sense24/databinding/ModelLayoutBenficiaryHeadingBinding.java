/*
 * Binds the beneficiary heading layout, a ConstraintLayout root with two text views, so callers
 * can set the title name and description through fields. Inflation funnels into bind, which looks
 * up both children and throws before construction if either is absent.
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

public final class ModelLayoutBenficiaryHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView titleName;

  /**
   * Fields are final and set once here; bind is the only caller.
   */
  private ModelLayoutBenficiaryHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleDesc, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.titleDesc = titleDesc;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelLayoutBenficiaryHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelLayoutBenficiaryHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get LayoutParams but never lets the inflater attach; addView
    // below does that when asked.
    View root = inflater.inflate(R.layout.model_layout_benficiary_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelLayoutBenficiaryHeadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The field names differ from the IDs: title_desc is stored as titleDesc and title_name as
      // titleName.
      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new ModelLayoutBenficiaryHeadingBinding((ConstraintLayout) rootView, titleDesc,
          titleName);
    }
    // Runs only after a break; id then holds the last ID tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
