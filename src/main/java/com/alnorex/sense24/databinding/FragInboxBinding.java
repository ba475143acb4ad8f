/*
 * Binds the frag_inbox layout to typed fields: an included full-screen loading layout, a
 * SuperRecyclerView and a plain RecyclerView. inflate builds the tree and hands its root to bind.
 * bind checks the three ids in order, wraps the loading view in its own binding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;

public final class FragInboxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding of the included loading layout, not the view found under
   * R.id.loading.
   */
  @NonNull
  public final ViewLoadingFullScreenBinding loading;

  @NonNull
  public final SuperRecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerPDFS;

  /**
   * Private, so inside this class instances come only from bind, after all three lookups have
   * succeeded.
   */
  private FragInboxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewLoadingFullScreenBinding loading, @NonNull SuperRecyclerView recycler,
      @NonNull RecyclerView recyclerPDFS) {
    this.rootView = rootView;
    this.loading = loading;
    this.recycler = recycler;
    this.recyclerPDFS = recyclerPDFS;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's root. The parent, if given, only
    // supplies layout params until the optional addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.frag_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, it identifies the failed view. For
    // example, if loading and recycler are found but recyclerPDFS is not, the message names
    // recyclerPDFS.
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included layout is wrapped right after it is found, before the recycler lookups, so
      // its binding is ready when the constructor runs.
      ViewLoadingFullScreenBinding binding_loading = ViewLoadingFullScreenBinding.bind(loading);

      id = R.id.recycler;
      SuperRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerPDFS;
      RecyclerView recyclerPDFS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPDFS == null) {
        break missingId;
      }

      // The cast expects a CoordinatorLayout root and throws ClassCastException for any other view
      // type.
      return new FragInboxBinding((CoordinatorLayout) rootView, binding_loading, recycler,
          recyclerPDFS);
    }
    // getResourceName gives the failed id's full package:type/entry name, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
