/*
 * Binds the model_ben_contact layout, a RelativeLayout root holding five TextViews and a
 * MaterialButton, and exposes them as public final fields. Callers can inflate through either
 * overload or call bind on an existing tree. Every route goes through bind's lookups, which throw
 * with the first absent id instead of returning a partly filled object.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;

public final class ModelBenContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView added;

  @NonNull
  public final TextView contractor;

  @NonNull
  public final MaterialButton deleteContact;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Arguments arrive in the order bind passes them. Five of them share the TextView type, so
   * reordering either list would still compile but would swap which view each field points to.
   */
  private ModelBenContactBinding(@NonNull RelativeLayout rootView, @NonNull TextView added,
      @NonNull TextView contractor, @NonNull MaterialButton deleteContact,
      @NonNull TextView description, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.added = added;
    this.contractor = contractor;
    this.deleteContact = deleteContact;
    this.description = description;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelBenContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, which leaves the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelBenContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_ben_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelBenContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.added;
      TextView added = ViewBindings.findChildViewById(rootView, id);
      if (added == null) {
        break missingId;
      }

      id = R.id.contractor;
      TextView contractor = ViewBindings.findChildViewById(rootView, id);
      if (contractor == null) {
        break missingId;
      }

      id = R.id.deleteContact;
      // The lookup result is cast to the declared local type. A view with this id that is not a
      // MaterialButton therefore fails with a ClassCastException here, not with the missing-view
      // exception below.
      MaterialButton deleteContact = ViewBindings.findChildViewById(rootView, id);
      if (deleteContact == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Reached only once all six children have been found. The root itself must also be a
      // RelativeLayout, or this cast throws.
      return new ModelBenContactBinding((RelativeLayout) rootView, added, contractor, deleteContact,
          description, name, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
