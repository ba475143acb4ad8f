/*
 * Binds the frag_comments layout, a LinearLayout root holding a SuperRecyclerView and a
 * SafeToolbar, to typed fields. inflate builds the tree and passes its root to bind, which looks
 * up both children by id and throws if either one is missing.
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
import com.alnorex.sense24.views.SafeToolbar;

public final class FragCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRecyclerView recycler;

  @NonNull
  public final SafeToolbar toolbar;

  /**
   * Private, so inside this class instances come only from bind, after both lookups have
   * succeeded.
   */
  private FragCommentsBinding(@NonNull LinearLayout rootView, @NonNull SuperRecyclerView recycler,
      @NonNull SafeToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens on the next lines, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The recycler is checked before the toolbar, and id keeps whichever was tried last, so the
    // message names the first missing view.
    missingId: {
      id = R.id.recycler;
      SuperRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SafeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the bound root is this layout's LinearLayout; any other root type throws
      // ClassCastException.
      return new FragCommentsBinding((LinearLayout) rootView, recycler, toolbar);
    }
    // Resolves the failed id to its full resource name for the message, so the error names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
