/*
 * Binds the view_feedback layout: a ScrollView root containing a TextInputLayout
 * (dialog_rating_feedback) and a TextInputEditText (textInput). Either inflate overload creates
 * the layout and calls bind, which finds both children by id, in that order. If either is missing,
 * bind throws with the name of the first missing id, so a returned binding has both fields.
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

@SuppressWarnings("unused")
public final class ViewFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout dialogRatingFeedback;

  @NonNull
  public final TextInputEditText textInput;

  private ViewFeedbackBinding(@NonNull ScrollView rootView,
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
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters during inflation. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_rating_feedback;
      TextInputLayout dialogRatingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingFeedback == null) {
        break missingId;
      }

      // The edit text is found by its own id under the root, not through the TextInputLayout found
      // above. Either one missing stops bind.
      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new ViewFeedbackBinding((ScrollView) rootView, dialogRatingFeedback, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
