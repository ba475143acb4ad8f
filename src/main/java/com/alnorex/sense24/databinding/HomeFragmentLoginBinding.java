/*
 * Binds the home_fragment_login layout to typed fields: a login button, the email and password
 * inputs, a forgot-password text, and the two TextInputLayouts. inflate creates the tree and hands
 * its root to bind. bind looks up the six children in order and builds the binding only when every
 * one is found. Otherwise it throws a NullPointerException naming the first id it could not find.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alnorex.sense24.R;

/**
 * Field names do not all match their ids: loginButton is looked up by login_button and
 * loginForgotPassword by login_forgot_password.
 */
public final class HomeFragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextInputEditText loginEmailId;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  private HomeFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginButton, @NonNull TextInputEditText loginEmailId,
      @NonNull TextView loginForgotPassword, @NonNull TextInputEditText loginPassword,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginEmailId = loginEmailId;
    this.loginForgotPassword = loginForgotPassword;
    this.loginPassword = loginPassword;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but against parent, so the root gets layout params from it, and attaching
    // is done below.
    View root = inflater.inflate(R.layout.home_fragment_login, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow field order. For example, if loginPassword and textInputLayout2 are both
    // missing, the error names loginPassword and textInputLayout2 is never searched.
    missingId: {
      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginEmailId;
      TextInputEditText loginEmailId = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailId == null) {
        break missingId;
      }

      id = R.id.login_forgot_password;
      TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // textInputLayout and textInputLayout2 are separate required ids, and each one is checked on
      // its own.
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new HomeFragmentLoginBinding((ConstraintLayout) rootView, loginButton, loginEmailId,
          loginForgotPassword, loginPassword, textInputLayout, textInputLayout2);
    }
    // id still holds the failed lookup, so the message carries that resource name, such as the one
    // for R.id.login_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
