/*
 * Binds the layout_home_search_options layout: a ConstraintLayout root with three SelectSpinner
 * widgets, three TextView titles and three Guideline views. Callers get an instance from inflate,
 * which inflates the layout and forwards the root, or from bind on an existing root. bind checks
 * all nine ids in a fixed order, and the first one not found ends the search with a
 * NullPointerException carrying its resource name. The private constructor runs only when every
 * lookup succeeds, so no field of a returned binding is null.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;
import com.alnorex.sense24.views.SelectSpinner;

public final class LayoutHomeSearchOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectSpinner blockSpinner;

  @NonNull
  public final TextView blocktitle;

  @NonNull
  public final TextView consTitle;

  @NonNull
  public final SelectSpinner constituencySpinner;

  @NonNull
  public final SelectSpinner gpuSpinner;

  @NonNull
  public final TextView gpuTitle;

  /**
   * Guidelines are looked up and required like the other views, so removing one from the layout
   * makes bind throw, even though a Guideline only positions constraints and draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Private and reachable only through bind, which guarantees all nine arguments were found.
   */
  private LayoutHomeSearchOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectSpinner blockSpinner, @NonNull TextView blocktitle,
      @NonNull TextView consTitle, @NonNull SelectSpinner constituencySpinner,
      @NonNull SelectSpinner gpuSpinner, @NonNull TextView gpuTitle, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.blockSpinner = blockSpinner;
    this.blocktitle = blocktitle;
    this.consTitle = consTitle;
    this.constituencySpinner = constituencySpinner;
    this.gpuSpinner = gpuSpinner;
    this.gpuTitle = gpuTitle;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSearchOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSearchOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes inflate return the inflated root rather than the parent, so
    // bind gets the right view.
    View root = inflater.inflate(R.layout.layout_home_search_options, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSearchOptionsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // If blockSpinner, blocktitle and consTitle are found but constituencySpinner is not, id still
    // holds R.id.constituencySpinner at the break. The message then names it, and gpuSpinner and
    // the views after it are never searched.
    missingId: {
      id = R.id.blockSpinner;
      SelectSpinner blockSpinner = ViewBindings.findChildViewById(rootView, id);
      if (blockSpinner == null) {
        break missingId;
      }

      id = R.id.blocktitle;
      TextView blocktitle = ViewBindings.findChildViewById(rootView, id);
      if (blocktitle == null) {
        break missingId;
      }

      id = R.id.consTitle;
      TextView consTitle = ViewBindings.findChildViewById(rootView, id);
      if (consTitle == null) {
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

      id = R.id.gpuTitle;
      TextView gpuTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpuTitle == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // Runs only when all nine lookups passed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutHomeSearchOptionsBinding((ConstraintLayout) rootView, blockSpinner, blocktitle,
          consTitle, constituencySpinner, gpuSpinner, gpuTitle, guideline2, guideline3, guideline4);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
