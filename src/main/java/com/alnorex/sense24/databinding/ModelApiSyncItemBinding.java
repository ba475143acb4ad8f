/*
 * Binds one sync row from model_api_sync_item: a CardView root holding two TextViews and a
 * SmoothProgressBar from the smoothprogressbar library. Inflation builds the row and bind resolves
 * the three children by id, throwing if any is missing. A binding therefore always exposes all
 * three.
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
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class ModelApiSyncItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView status;

  @NonNull
  public final SmoothProgressBar syncBar;

  @NonNull
  public final TextView syncName;

  private ModelApiSyncItemBinding(@NonNull CardView rootView, @NonNull TextView status,
      @NonNull SmoothProgressBar syncBar, @NonNull TextView syncName) {
    this.rootView = rootView;
    this.status = status;
    this.syncBar = syncBar;
    this.syncName = syncName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelApiSyncItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelApiSyncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true, the root is added with
    // addView, and parent must not be null.
    View root = inflater.inflate(R.layout.model_api_sync_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelApiSyncItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order status, syncBar, syncName. The first absent view ends the search
    // and its id is reported.
    missingId: {
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.syncBar;
      SmoothProgressBar syncBar = ViewBindings.findChildViewById(rootView, id);
      if (syncBar == null) {
        break missingId;
      }

      id = R.id.syncName;
      TextView syncName = ViewBindings.findChildViewById(rootView, id);
      if (syncName == null) {
        break missingId;
      }

      // Needs the layout's root to be a CardView, or the cast throws ClassCastException.
      return new ModelApiSyncItemBinding((CardView) rootView, status, syncBar, syncName);
    }
    // For example, a row missing only syncBar passes the status check, breaks at syncBar and
    // throws naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
