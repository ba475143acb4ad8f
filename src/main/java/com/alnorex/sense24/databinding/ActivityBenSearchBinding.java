/*
 * Binds the activity_ben_search layout under a CoordinatorLayout root, exposing its back and
 * search-action images, search field, card, a label and two RecyclerViews as final fields. Callers
 * reach it through the inflate overloads or by binding an existing view. bind checks all seven
 * children in the order the fields are declared and throws on the first one that is absent. As a
 * result, a binding is either built with every field set or not built at all.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class ActivityBenSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CardView cardView;

  /**
   * This field and searchResultRecycler are both RecyclerViews, so the types will not catch the
   * two being confused; only their ids tell them apart.
   */
  @NonNull
  public final RecyclerView recentSearchRecycler;

  @NonNull
  public final TextView recentSearchesText;

  @NonNull
  public final ImageView searchActionBtn;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final RecyclerView searchResultRecycler;

  private ActivityBenSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backBtn, @NonNull CardView cardView,
      @NonNull RecyclerView recentSearchRecycler, @NonNull TextView recentSearchesText,
      @NonNull ImageView searchActionBtn, @NonNull EditText searchField,
      @NonNull RecyclerView searchResultRecycler) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardView = cardView;
    this.recentSearchRecycler = recentSearchRecycler;
    this.recentSearchesText = recentSearchesText;
    this.searchActionBtn = searchActionBtn;
    this.searchField = searchField;
    this.searchResultRecycler = searchResultRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with false and added afterwards, which lets the parent supply layout
    // params without attaching inside inflate. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_ben_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block works as a jump: a null result breaks out with id still naming that child.
    // If backBtn, cardView and recentSearchRecycler are found but recentSearchesText is absent, id
    // ends as R.id.recentSearchesText and only that name appears in the message.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recentSearchRecycler;
      RecyclerView recentSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchRecycler == null) {
        break missingId;
      }

      id = R.id.recentSearchesText;
      TextView recentSearchesText = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesText == null) {
        break missingId;
      }

      id = R.id.searchActionBtn;
      ImageView searchActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchActionBtn == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.searchResultRecycler;
      RecyclerView searchResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecycler == null) {
        break missingId;
      }

      // The binding stores references to the views it found, so they stay part of rootView's
      // hierarchy.
      return new ActivityBenSearchBinding((CoordinatorLayout) rootView, backBtn, cardView,
          recentSearchRecycler, recentSearchesText, searchActionBtn, searchField,
          searchResultRecycler);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
