/*
 * Binds the forgot-password screen layout, a LinearLayout root with an email EditText, a back
 * image and a reset button. inflate builds the tree, and bind looks up the three children by id in
 * order, throwing an exception that names the first missing one, so a caller gets either a
 * complete binding or none.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class ForgetPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailIdForgotPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Button resetPasswordButton;

  private ForgetPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailIdForgotPassword, @NonNull ImageView imgBack,
      @NonNull Button resetPasswordButton) {
    this.rootView = rootView;
    this.emailIdForgotPassword = emailIdForgotPassword;
    this.imgBack = imgBack;
    this.resetPasswordButton = resetPasswordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the return value, because with true the inflater
    // returns the parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.forget_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // For example, if the email field is present but imgBack is not, id is left at R.id.imgBack
      // when the break happens and that name goes into the message; resetPasswordButton is then
      // never searched.
      id = R.id.emailIdForgotPassword;
      EditText emailIdForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (emailIdForgotPassword == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // The root cast means the layout's top view must be a LinearLayout, or this throws
      // ClassCastException.
      return new ForgetPasswordActivityBinding((LinearLayout) rootView, emailIdForgotPassword,
          imgBack, resetPasswordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
