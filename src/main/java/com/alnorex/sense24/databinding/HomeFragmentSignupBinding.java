/*
 * Holds typed references to the views of the home_fragment_signup layout, whose root is a
 * LinearLayout holding four TextInputLayout wrappers, four TextInputEditText inputs and a Button.
 * Callers either inflate the layout through one of the inflate overloads, both of which end in
 * bind, or pass an existing root to bind directly. bind looks up each child by id in a fixed order
 * and builds the object only once all nine are found, so a returned instance has every field set.
 * The first view not found stops the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alnorex.sense24.R;

public final class HomeFragmentSignupBinding implements ViewBinding {
  /**
   * The layout root passed to bind and returned by getRoot; it is not itself looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout NameTIL;

  @NonNull
  public final TextInputLayout cPassword;

  @NonNull
  public final TextInputLayout emailIdTIL;

  @NonNull
  public final TextInputLayout passwordTIL;

  @NonNull
  public final TextInputEditText signupConfirmPassword;

  @NonNull
  public final TextInputEditText signupEmailId;

  @NonNull
  public final Button signupFragmentBtn;

  @NonNull
  public final TextInputEditText signupName;

  @NonNull
  public final TextInputEditText signupPassword;

  /**
   * Private, and called only from bind after every lookup has succeeded, so no public field of an
   * instance is ever null.
   */
  private HomeFragmentSignupBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout NameTIL, @NonNull TextInputLayout cPassword,
      @NonNull TextInputLayout emailIdTIL, @NonNull TextInputLayout passwordTIL,
      @NonNull TextInputEditText signupConfirmPassword, @NonNull TextInputEditText signupEmailId,
      @NonNull Button signupFragmentBtn, @NonNull TextInputEditText signupName,
      @NonNull TextInputEditText signupPassword) {
    this.rootView = rootView;
    this.NameTIL = NameTIL;
    this.cPassword = cPassword;
    this.emailIdTIL = emailIdTIL;
    this.passwordTIL = passwordTIL;
    this.signupConfirmPassword = signupConfirmPassword;
    this.signupEmailId = signupEmailId;
    this.signupFragmentBtn = signupFragmentBtn;
    this.signupName = signupName;
    this.signupPassword = signupPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's parent-dependent layout attributes, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type and
    // still return the inflated root. With true it would return the parent instead, and bind would
    // be handed the wrong view.
    View root = inflater.inflate(R.layout.home_fragment_signup, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentSignupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id still holding the lookup that failed, skipping the
    // return and reaching the throw. For example, if NameTIL and cPassword are found but
    // emailIdTIL is not, the message names emailIdTIL, and the later views are never searched.
    missingId: {
      id = R.id.NameTIL;
      TextInputLayout NameTIL = ViewBindings.findChildViewById(rootView, id);
      if (NameTIL == null) {
        break missingId;
      }

      id = R.id.cPassword;
      TextInputLayout cPassword = ViewBindings.findChildViewById(rootView, id);
      if (cPassword == null) {
        break missingId;
      }

      id = R.id.emailIdTIL;
      TextInputLayout emailIdTIL = ViewBindings.findChildViewById(rootView, id);
      if (emailIdTIL == null) {
        break missingId;
      }

      id = R.id.passwordTIL;
      TextInputLayout passwordTIL = ViewBindings.findChildViewById(rootView, id);
      if (passwordTIL == null) {
        break missingId;
      }

      id = R.id.signupConfirmPassword;
      TextInputEditText signupConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (signupConfirmPassword == null) {
        break missingId;
      }

      id = R.id.signupEmailId;
      TextInputEditText signupEmailId = ViewBindings.findChildViewById(rootView, id);
      if (signupEmailId == null) {
        break missingId;
      }

      id = R.id.signupFragmentBtn;
      Button signupFragmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (signupFragmentBtn == null) {
        break missingId;
      }

      id = R.id.signupName;
      TextInputEditText signupName = ViewBindings.findChildViewById(rootView, id);
      if (signupName == null) {
        break missingId;
      }

      id = R.id.signupPassword;
      TextInputEditText signupPassword = ViewBindings.findChildViewById(rootView, id);
      if (signupPassword == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HomeFragmentSignupBinding((LinearLayout) rootView, NameTIL, cPassword, emailIdTIL,
          passwordTIL, signupConfirmPassword, signupEmailId, signupFragmentBtn, signupName,
          signupPassword);
    }
    // getResourceName yields the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
