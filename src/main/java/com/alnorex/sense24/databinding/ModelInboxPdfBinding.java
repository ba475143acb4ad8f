/*
 * Wraps a layout whose root is a single MaterialButton, exposing it both as the root and as the
 * pdf field. Unlike bindings that search for children, bind does no id lookup: it casts the root
 * directly.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;

public final class ModelInboxPdfBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton pdf;

  private ModelInboxPdfBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton pdf) {
    this.rootView = rootView;
    this.pdf = pdf;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelInboxPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelInboxPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_inbox_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelInboxPdfBinding bind(@NonNull View rootView) {
    // The null check is explicit because no child search runs that would fail first; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton pdf = (MaterialButton) rootView;

    // pdf and the root are the same object, so changes made through either field affect one view.
    return new ModelInboxPdfBinding((MaterialButton) rootView, pdf);
  }
}
