/*
 * Binds the raise-inventory-request form, whose NestedScrollView root holds a quantity input, a
 * comment input and a TextInputLayout named commentContainer. Inflating and binding go through
 * bind, which checks the three children in order and throws if one is missing. The instance then
 * only holds the references.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alnorex.sense24.R;

public final class ModelRaiseInventoryRequestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field and ID keep the capitalised name QuantityText exactly as it appears in the ID.
   */
  @NonNull
  public final TextInputEditText QuantityText;

  /**
   * Bound separately from commentText, so callers can work with the layout container and the edit
   * text independently.
   */
  @NonNull
  public final TextInputLayout commentContainer;

  @NonNull
  public final TextInputEditText commentText;

  private ModelRaiseInventoryRequestBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText QuantityText, @NonNull TextInputLayout commentContainer,
      @NonNull TextInputEditText commentText) {
    this.rootView = rootView;
    this.QuantityText = QuantityText;
    this.commentContainer = commentContainer;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelRaiseInventoryRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelRaiseInventoryRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind then casts to
    // NestedScrollView; attaching is left to addView.
    View root = inflater.inflate(R.layout.model_raise_inventory_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelRaiseInventoryRequestBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id at the lookup that failed, so the message below names exactly one
    // missing view even if several are absent.
    missingId: {
      id = R.id.QuantityText;
      TextInputEditText QuantityText = ViewBindings.findChildViewById(rootView, id);
      if (QuantityText == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      TextInputLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextInputEditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      return new ModelRaiseInventoryRequestBinding((NestedScrollView) rootView, QuantityText,
          commentContainer, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
