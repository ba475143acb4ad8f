/*
 * Gives typed access to the six child views of the dispatch-detail card layout. Both inflate
 * overloads end in bind, which resolves each child by ID and passes it with the root to the
 * private constructor. bind can also take a tree inflated elsewhere. After construction the object
 * just holds final references and keeps no other state.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class ModelInventoryDispatchDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView benId;

  /**
   * Despite its name this is a FrameLayout child found by ID, not the CardView root that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView dispatchedDate;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView vehicleNo;

  private ModelInventoryDispatchDetailBinding(@NonNull CardView rootView, @NonNull TextView benId,
      @NonNull FrameLayout cardView, @NonNull TextView dispatchedDate,
      @NonNull TextView quantity, @NonNull TextView store, @NonNull TextView vehicleNo) {
    this.rootView = rootView;
    this.benId = benId;
    this.cardView = cardView;
    this.dispatchedDate = dispatchedDate;
    this.quantity = quantity;
    this.store = store;
    this.vehicleNo = vehicleNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelInventoryDispatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelInventoryDispatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root rather than parent, which
    // bind needs. Passing parent still lets it build LayoutParams. Attaching is left to addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.model_inventory_dispatch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelInventoryDispatchDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The label lets a failed lookup skip the constructor with id still set to the failing ID.
    // Lookups run top to bottom, so if both benId and store are missing, only benId is named.
    missingId: {
      id = R.id.benId;
      TextView benId = ViewBindings.findChildViewById(rootView, id);
      if (benId == null) {
        break missingId;
      }

      id = R.id.cardView;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dispatchedDate;
      TextView dispatchedDate = ViewBindings.findChildViewById(rootView, id);
      if (dispatchedDate == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.vehicleNo;
      TextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a CardView.
      return new ModelInventoryDispatchDetailBinding((CardView) rootView, benId, cardView,
          dispatchedDate, quantity, store, vehicleNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
