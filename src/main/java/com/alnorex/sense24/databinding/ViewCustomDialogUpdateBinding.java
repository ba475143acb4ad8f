/*
 * Binds the view_custom_dialog_update layout: a CardView root holding an ImageView, two
 * MaterialButtons (notNowBtn and updateBtn) and two TextViews (updateSubTitle and updateTitle).
 * Either inflate overload creates the layout and calls bind. bind checks the five ids one by one
 * and throws on the first one missing, naming it. Callers therefore get either a binding with
 * every view present or an exception, never a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;

@SuppressWarnings("unused")
public final class ViewCustomDialogUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton notNowBtn;

  @NonNull
  public final MaterialButton updateBtn;

  @NonNull
  public final TextView updateSubTitle;

  @NonNull
  public final TextView updateTitle;

  private ViewCustomDialogUpdateBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView, @NonNull MaterialButton notNowBtn,
      @NonNull MaterialButton updateBtn, @NonNull TextView updateSubTitle,
      @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.notNowBtn = notNowBtn;
    this.updateBtn = updateBtn;
    this.updateSubTitle = updateSubTitle;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, since attachToRoot is false. The addView
    // below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDialogUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. Whichever id fails first is the one left
      // in id when the labeled block is exited.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.notNowBtn;
      MaterialButton notNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (notNowBtn == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      MaterialButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.updateSubTitle;
      TextView updateSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateSubTitle == null) {
        break missingId;
      }

      id = R.id.updateTitle;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so no field of the binding is null. The
      // root must be a CardView or the cast throws.
      return new ViewCustomDialogUpdateBinding((CardView) rootView, imageView, notNowBtn, updateBtn,
          updateSubTitle, updateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
