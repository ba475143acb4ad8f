/*
 * Binds the views of the frag_inventory_detail screen: a floating add button, two text views, a
 * nested loading overlay, a tab strip, a toolbar and a ViewPager2. inflate builds the view tree
 * and hands its root to bind. bind looks up the seven children in a fixed order and passes them to
 * the private constructor, so a binding exists only when all of them were found. Callers reach the
 * children through the public final fields and attach the tree through getRoot, which returns the
 * CoordinatorLayout root.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.alnorex.sense24.R;
import com.alnorex.sense24.views.SafeToolbar;

/**
 * Instances come only from bind, so every field is guaranteed non-null once a caller holds one.
 */
public final class FragInventoryDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addSiteBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ViewLoadingFullScreenBinding loading;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SafeToolbar toolbar;

  @NonNull
  public final TextView unit;

  @NonNull
  public final ViewPager2 viewPager;

  private FragInventoryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addSiteBtn, @NonNull TextView desc,
      @NonNull ViewLoadingFullScreenBinding loading, @NonNull TabLayout tabLayout,
      @NonNull SafeToolbar toolbar, @NonNull TextView unit, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addSiteBtn = addSiteBtn;
    this.desc = desc;
    this.loading = loading;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.unit = unit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is done by the check below.
    View root = inflater.inflate(R.layout.frag_inventory_detail, parent, false);
    // A null parent with attachToParent true would fail at addView, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInventoryDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, and the first null jumps out of this block with id still set to
    // that view's id. For example, if desc and unit are both missing, desc is reported and unit is
    // never searched.
    missingId: {
      id = R.id.addSiteBtn;
      FloatingActionButton addSiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSiteBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading child is turned into its own binding right away, before tabLayout and the
      // later views are looked up.
      ViewLoadingFullScreenBinding binding_loading = ViewLoadingFullScreenBinding.bind(loading);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SafeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new FragInventoryDetailBinding((CoordinatorLayout) rootView, addSiteBtn, desc,
          binding_loading, tabLayout, toolbar, unit, viewPager);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
