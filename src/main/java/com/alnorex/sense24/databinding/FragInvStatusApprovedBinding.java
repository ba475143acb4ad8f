/*
 * Binds the frag_inv_status_approved layout, a LinearLayout root with an included loading layout
 * and a SuperRecyclerView, to typed fields. inflate produces the view tree and hands its root to
 * bind. bind requires both children, wraps the loading view in its own binding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;

public final class FragInvStatusApprovedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included loading layout, created in bind from the view under
   * R.id.loading.
   */
  @NonNull
  public final ViewLoadingFullScreenBinding loading;

  @NonNull
  public final SuperRecyclerView recycler;

  /**
   * Private, so inside this class instances come only from bind after both lookups have succeeded.
   */
  private FragInvStatusApprovedBinding(@NonNull LinearLayout rootView,
      @NonNull ViewLoadingFullScreenBinding loading, @NonNull SuperRecyclerView recycler) {
    this.rootView = rootView;
    this.loading = loading;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInvStatusApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInvStatusApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root. A true attachToParent then
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.frag_inv_status_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInvStatusApprovedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress, so a break leaves it on the missing view. If loading
    // exists but recycler does not, for example, the message names recycler.
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading view is found as a plain View, because only its root carries this id, and is
      // bound before the recycler is looked up.
      ViewLoadingFullScreenBinding binding_loading = ViewLoadingFullScreenBinding.bind(loading);

      id = R.id.recycler;
      SuperRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragInvStatusApprovedBinding((LinearLayout) rootView, binding_loading, recycler);
    }
    // Converts the failed integer id to its resource name so that the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
