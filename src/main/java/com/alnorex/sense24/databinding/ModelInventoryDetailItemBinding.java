/*
 * Holds typed references to a CardView item layout with sixteen children: ten text views, three
 * linear containers, a frame container and two material buttons. Creation always ends in bind,
 * called either directly on an existing root or by an inflate overload after inflating the layout.
 * bind resolves each child in the order the fields are declared and builds the holder only when
 * every lookup succeeds. The root stays private and is handed out through getRoot, while the
 * sixteen child fields are public and final.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;

public final class ModelInventoryDetailItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addedBy;

  @NonNull
  public final TextView addedDate;

  @NonNull
  public final TextView benId;

  /**
   * cardView is a FrameLayout child found by id, not the CardView root; the two are different
   * objects.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView dispatchedQty;

  @NonNull
  public final TextView lastDispatched;

  /**
   * The container layouts are bound alongside the text views, so their ids must exist in the
   * layout too; bind fails if any one is absent.
   */
  @NonNull
  public final LinearLayout lastDispatchedLayout;

  @NonNull
  public final LinearLayout lastDispatchedQtyLayout;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView statusBy;

  @NonNull
  public final TextView statusComment;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final LinearLayout storeNameLayout;

  /**
   * Both buttons must be MaterialButton or a subclass, because the lookup result is cast to the
   * field's type on assignment.
   */
  @NonNull
  public final MaterialButton trackReq;

  @NonNull
  public final MaterialButton withDraw;

  private ModelInventoryDetailItemBinding(@NonNull CardView rootView, @NonNull TextView addedBy,
      @NonNull TextView addedDate, @NonNull TextView benId, @NonNull FrameLayout cardView,
      @NonNull TextView comment, @NonNull TextView dispatchedQty, @NonNull TextView lastDispatched,
      @NonNull LinearLayout lastDispatchedLayout, @NonNull LinearLayout lastDispatchedQtyLayout,
      @NonNull TextView quantity, @NonNull TextView statusBy, @NonNull TextView statusComment,
      @NonNull TextView storeName, @NonNull LinearLayout storeNameLayout,
      @NonNull MaterialButton trackReq, @NonNull MaterialButton withDraw) {
    this.rootView = rootView;
    this.addedBy = addedBy;
    this.addedDate = addedDate;
    this.benId = benId;
    this.cardView = cardView;
    this.comment = comment;
    this.dispatchedQty = dispatchedQty;
    this.lastDispatched = lastDispatched;
    this.lastDispatchedLayout = lastDispatchedLayout;
    this.lastDispatchedQtyLayout = lastDispatchedQtyLayout;
    this.quantity = quantity;
    this.statusBy = statusBy;
    this.statusComment = statusComment;
    this.storeName = storeName;
    this.storeNameLayout = storeNameLayout;
    this.trackReq = trackReq;
    this.withDraw = withDraw;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelInventoryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned card has no parent and its layout
    // attributes from the file are not converted into params; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelInventoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself rather than the parent, which is
    // what bind needs as its root.
    View root = inflater.inflate(R.layout.model_inventory_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelInventoryDetailItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run strictly in declaration order; the first null leaves id on that view and jumps
    // past the return to the error path.
    missingId: {
      id = R.id.addedBy;
      TextView addedBy = ViewBindings.findChildViewById(rootView, id);
      if (addedBy == null) {
        break missingId;
      }

      id = R.id.addedDate;
      TextView addedDate = ViewBindings.findChildViewById(rootView, id);
      if (addedDate == null) {
        break missingId;
      }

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

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.dispatchedQty;
      TextView dispatchedQty = ViewBindings.findChildViewById(rootView, id);
      if (dispatchedQty == null) {
        break missingId;
      }

      id = R.id.lastDispatched;
      TextView lastDispatched = ViewBindings.findChildViewById(rootView, id);
      if (lastDispatched == null) {
        break missingId;
      }

      id = R.id.lastDispatchedLayout;
      LinearLayout lastDispatchedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastDispatchedLayout == null) {
        break missingId;
      }

      id = R.id.lastDispatchedQtyLayout;
      LinearLayout lastDispatchedQtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastDispatchedQtyLayout == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.statusBy;
      TextView statusBy = ViewBindings.findChildViewById(rootView, id);
      if (statusBy == null) {
        break missingId;
      }

      id = R.id.statusComment;
      TextView statusComment = ViewBindings.findChildViewById(rootView, id);
      if (statusComment == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storeNameLayout;
      LinearLayout storeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeNameLayout == null) {
        break missingId;
      }

      id = R.id.trackReq;
      MaterialButton trackReq = ViewBindings.findChildViewById(rootView, id);
      if (trackReq == null) {
        break missingId;
      }

      id = R.id.withDraw;
      MaterialButton withDraw = ViewBindings.findChildViewById(rootView, id);
      if (withDraw == null) {
        break missingId;
      }

      // All sixteen views are non-null here; the cast also requires the root to be a CardView,
      // otherwise it throws ClassCastException.
      return new ModelInventoryDetailItemBinding((CardView) rootView, addedBy, addedDate, benId,
          cardView, comment, dispatchedQty, lastDispatched, lastDispatchedLayout,
          lastDispatchedQtyLayout, quantity, statusBy, statusComment, storeName, storeNameLayout,
          trackReq, withDraw);
    }
    // Example: if trackReq is absent, fourteen lookups pass and the fifteenth sets id to
    // R.id.trackReq and breaks out. withDraw is never looked up, and the thrown message ends with
    // the resource name of trackReq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
