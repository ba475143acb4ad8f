/*
 * Binds the number input layout, whose ScrollView root holds a Material TextInputLayout and its
 * TextInputEditText. Both inflate methods end in bind. bind resolves the two children by id, outer
 * layout first, and throws a NullPointerException naming the first one not found, so a returned
 * binding always has both fields set.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alnorex.sense24.R;

public final class ViewNumberInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is the TextInputLayout wrapper, so hints and error text go on it. The typed value
   * itself is read from textInput.
   */
  @NonNull
  public final TextInputLayout dialogRatingFeedback;

  @NonNull
  public final TextInputEditText textInput;

  private ViewNumberInputBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout dialogRatingFeedback, @NonNull TextInputEditText textInput) {
    this.rootView = rootView;
    this.dialogRatingFeedback = dialogRatingFeedback;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.dialog_rating_feedback;
      TextInputLayout dialogRatingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingFeedback == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // The root is cast to ScrollView to match getRoot's return type; another root type throws
      // ClassCastException here.
      return new ViewNumberInputBinding((ScrollView) rootView, dialogRatingFeedback, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
