/*
 * Holds the root card and four text children of the inventory item layout as public final fields.
 * The static inflate methods create the tree from the layout named model_inventory_item and pass
 * its root to bind. bind finds description, name, pendingApprovalCount and unit in that order
 * before building the instance.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class ModelInventoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pendingApprovalCount;

  @NonNull
  public final TextView unit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ModelInventoryItemBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull TextView name, @NonNull TextView pendingApprovalCount, @NonNull TextView unit) {
    this.rootView = rootView;
    this.description = description;
    this.name = name;
    this.pendingApprovalCount = pendingApprovalCount;
    this.unit = unit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelInventoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape LayoutParams here. Attaching is left to the branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.model_inventory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelInventoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id naming the view that was absent. For example, if only
    // unit is missing, the first three lookups succeed and the error names unit's resource.
    missingId: {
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

      id = R.id.pendingApprovalCount;
      TextView pendingApprovalCount = ViewBindings.findChildViewById(rootView, id);
      if (pendingApprovalCount == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException when bind is given a root of another type.
      return new ModelInventoryItemBinding((CardView) rootView, description, name,
          pendingApprovalCount, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
