/*
 * Exposes the views of model_beneficiary_date_select: a ConstraintLayout root, four TextViews
 * including startDate and endDate, and two Guidelines. bind resolves all six children by id and
 * builds the instance only when every one is present. Otherwise it throws with the resource name
 * of the first one missing. The inflate overloads create the tree and hand it to bind.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class ModelBeneficiaryDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endDate;

  /**
   * Guidelines are ConstraintLayout helper views that other children anchor to. bind still
   * requires both of them, so removing one from the layout makes binding throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView xxx;

  /**
   * Four of the six child parameters are TextViews and two are Guidelines. The argument order here
   * and in bind's call must therefore match position by position, since a swap of same-typed
   * arguments still compiles.
   */
  private ModelBeneficiaryDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endDate, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull TextView startDate, @NonNull TextView textView3, @NonNull TextView xxx) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.startDate = startDate;
    this.textView3 = textView3;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelBeneficiaryDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelBeneficiaryDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, supplies layout params only; attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.model_beneficiary_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelBeneficiaryDateSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block lets every null check jump to one shared error path. On a break, id is the
    // id of the last lookup attempted, which is the one that came back null.
    missingId: {
      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.xxx;
      TextView xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      return new ModelBeneficiaryDateSelectBinding((ConstraintLayout) rootView, endDate, guideline2,
          guideline3, startDate, textView3, xxx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
