/*
 * Binds the activity_form_login layout: a MotionLayout root holding email and password input
 * layouts, sign-in and sign-up buttons, text labels, three guidelines and a plain View. Either
 * inflate overload builds the tree and passes it to bind. bind resolves thirteen ids in
 * declaration order and builds the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first missing id. The stored references stay tied to that one
 * tree.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alnorex.sense24.R;

public final class ActivityFormLoginBinding implements ViewBinding {
  /**
   * Root is a MotionLayout, and getRoot returns it with that type so callers can use MotionLayout
   * methods without a cast.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView benName;

  /**
   * The editable email field is bound on its own id, apart from textInputLayoutEmail. For the
   * password, only its TextInputLayout is bound here.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView good;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final MaterialButton signInBtn;

  @NonNull
  public final MaterialButton signupBtn;

  @NonNull
  public final TextView smallAppQuote;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View smallGoodMorningLine;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * null-checked.
   */
  private ActivityFormLoginBinding(@NonNull MotionLayout rootView, @NonNull TextView benName,
      @NonNull TextInputEditText email, @NonNull TextView forgetPassword, @NonNull TextView good,
      @NonNull Guideline guideline, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull MaterialButton signInBtn, @NonNull MaterialButton signupBtn,
      @NonNull TextView smallAppQuote, @NonNull View smallGoodMorningLine,
      @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutPassword) {
    this.rootView = rootView;
    this.benName = benName;
    this.email = email;
    this.forgetPassword = forgetPassword;
    this.good = good;
    this.guideline = guideline;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.signInBtn = signInBtn;
    this.signupBtn = signupBtn;
    this.smallAppQuote = smallAppQuote;
    this.smallGoodMorningLine = smallGoodMorningLine;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot to a container
    // or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the MotionLayout root instead of the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_form_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so the failure path always names the view that was
   * missing. If ben_name through guideline6 resolve but signInBtn does not, id is R.id.signInBtn
   * when the block is left.
   */
  @NonNull
  public static ActivityFormLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.ben_name;
      TextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.good;
      TextView good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      MaterialButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.signupBtn;
      MaterialButton signupBtn = ViewBindings.findChildViewById(rootView, id);
      if (signupBtn == null) {
        break missingId;
      }

      id = R.id.smallAppQuote;
      TextView smallAppQuote = ViewBindings.findChildViewById(rootView, id);
      if (smallAppQuote == null) {
        break missingId;
      }

      id = R.id.smallGoodMorningLine;
      // Looked up as View, so a view of any type with this id passes the check.
      View smallGoodMorningLine = ViewBindings.findChildViewById(rootView, id);
      if (smallGoodMorningLine == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      // Cast requires a MotionLayout root; a different root type throws ClassCastException even
      // when all thirteen lookups succeed.
      return new ActivityFormLoginBinding((MotionLayout) rootView, benName, email, forgetPassword,
          good, guideline, guideline5, guideline6, signInBtn, signupBtn, smallAppQuote,
          smallGoodMorningLine, textInputLayoutEmail, textInputLayoutPassword);
    }
    // Reached only by a break out of the block; getResourceName throws Resources.NotFoundException
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
