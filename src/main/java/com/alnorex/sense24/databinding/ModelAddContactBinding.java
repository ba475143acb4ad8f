/*
 * Binds the contact form in model_add_contact: a ScrollView root holding three TextInputEditText
 * fields (name, phone, description), a RadioGroup and two RadioButtons. The inflate overloads
 * build the tree and delegate to bind, which requires all six children and throws on the first one
 * it cannot find. Callers read and write the form through the public fields and place getRoot
 * where the form is shown.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.alnorex.sense24.R;

public final class ModelAddContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton contractorRadio;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final RadioButton nonContractorRadio;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final RadioGroup radioGroupIsContractor;

  private ModelAddContactBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton contractorRadio, @NonNull TextInputEditText description,
      @NonNull TextInputEditText name, @NonNull RadioButton nonContractorRadio,
      @NonNull TextInputEditText phone, @NonNull RadioGroup radioGroupIsContractor) {
    this.rootView = rootView;
    this.contractorRadio = contractorRadio;
    this.description = description;
    this.name = name;
    this.nonContractorRadio = nonContractorRadio;
    this.phone = phone;
    this.radioGroupIsContractor = radioGroupIsContractor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's XML layout params, and the tree is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so only on request, and in that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.model_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelAddContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: contractorRadio, description, name, nonContractorRadio, phone,
    // radioGroupIsContractor. Each assigns id first, so a break reports the right one.
    missingId: {
      id = R.id.contractorRadio;
      RadioButton contractorRadio = ViewBindings.findChildViewById(rootView, id);
      if (contractorRadio == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nonContractorRadio;
      RadioButton nonContractorRadio = ViewBindings.findChildViewById(rootView, id);
      if (nonContractorRadio == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.radioGroupIsContractor;
      RadioGroup radioGroupIsContractor = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIsContractor == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast assumes the layout's root is a ScrollView.
      return new ModelAddContactBinding((ScrollView) rootView, contractorRadio, description, name,
          nonContractorRadio, phone, radioGroupIsContractor);
    }
    // For example, if contractorRadio and description are found but name is not, id still holds
    // R.id.name and the message ends with its resource name, of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
