/*
 * Holds typed references to the views of the frag_beneficiary layout so that callers reach them as
 * fields instead of looking each one up. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind finds each required child by id, wraps the
 * included loading layout in its own binding, and creates the instance through the private
 * constructor. Once built, the instance does no further lookups and only returns the references it
 * was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView;
import com.alnorex.sense24.views.SelectSpinner;

public final class FragBeneficiaryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, whose return type is
   * narrowed to CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionSearch;

  @NonNull
  public final TextView benCount;

  @NonNull
  public final SuperRecyclerView benRecyclerview;

  @NonNull
  public final SelectSpinner blockSpinner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final SelectSpinner constituencySpinner;

  @NonNull
  public final SelectSpinner gpuSpinner;

  /**
   * A nested binding rather than a View: bind creates it by passing the view found under
   * R.id.loading to ViewLoadingFullScreenBinding.bind, so the included layout's own children are
   * reached through this object.
   */
  @NonNull
  public final ViewLoadingFullScreenBinding loading;

  @NonNull
  public final ImageView searchActionBtn;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so inside this class only bind creates instances, and it passes a reference here only
   * after each lookup has returned non-null; the constructor itself stores the references without
   * checking them.
   */
  private FragBeneficiaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionSearch, @NonNull TextView benCount,
      @NonNull SuperRecyclerView benRecyclerview, @NonNull SelectSpinner blockSpinner,
      @NonNull CardView cardView, @NonNull CardView cardView4, @NonNull CardView cardView5,
      @NonNull CardView cardView6, @NonNull SelectSpinner constituencySpinner,
      @NonNull SelectSpinner gpuSpinner, @NonNull ViewLoadingFullScreenBinding loading,
      @NonNull ImageView searchActionBtn, @NonNull EditText searchField,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.benCount = benCount;
    this.benRecyclerview = benRecyclerview;
    this.blockSpinner = blockSpinner;
    this.cardView = cardView;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.constituencySpinner = constituencySpinner;
    this.gpuSpinner = gpuSpinner;
    this.loading = loading;
    this.searchActionBtn = searchActionBtn;
    this.searchField = searchField;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container and is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, while a non-null parent still supplies layout params. Attaching happens separately
    // below, and a true attachToParent requires a non-null parent because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.frag_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks in a fixed order that each required child exists under rootView, and stops at the first
   * lookup that returns null. rootView must be this layout's CoordinatorLayout root, or the cast
   * at the end throws ClassCastException.
   */
  @NonNull
  public static FragBeneficiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a break leaves this block it still holds the id that
    // failed. For example, if actionSearch is found but benCount is not, id is R.id.benCount and
    // the exception names that entry.
    missingId: {
      id = R.id.actionSearch;
      MaterialButton actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.benCount;
      TextView benCount = ViewBindings.findChildViewById(rootView, id);
      if (benCount == null) {
        break missingId;
      }

      id = R.id.benRecyclerview;
      SuperRecyclerView benRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (benRecyclerview == null) {
        break missingId;
      }

      id = R.id.blockSpinner;
      SelectSpinner blockSpinner = ViewBindings.findChildViewById(rootView, id);
      if (blockSpinner == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.constituencySpinner;
      SelectSpinner constituencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (constituencySpinner == null) {
        break missingId;
      }

      id = R.id.gpuSpinner;
      SelectSpinner gpuSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gpuSpinner == null) {
        break missingId;
      }

      // Only the root of the included layout carries this id, so it is fetched as a plain View and
      // wrapped by its own binding before the next lookup runs.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ViewLoadingFullScreenBinding binding_loading = ViewLoadingFullScreenBinding.bind(loading);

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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded, so every argument passed here is
      // non-null.
      return new FragBeneficiaryBinding((CoordinatorLayout) rootView, actionSearch, benCount,
          benRecyclerview, blockSpinner, cardView, cardView4, cardView5, cardView6,
          constituencySpinner, gpuSpinner, binding_loading, searchActionBtn, searchField, textView2,
          textView3, textView4);
    }
    // getResourceName turns the failed integer id into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view is reported when bind runs, rather
    // than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
