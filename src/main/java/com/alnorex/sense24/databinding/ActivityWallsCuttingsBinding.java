/*
 * Binds the walls and cuttings screen layout: a LinearLayout root holding a tab strip, a
 * SafeToolbar and a ViewPager2. inflate builds the view tree and passes its root to bind, which
 * finds each child by id in a fixed order and keeps the three in final fields, so callers read
 * them without searching the tree again. A missing child stops binding with an exception naming
 * that id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alnorex.sense24.R;
import com.alnorex.sense24.views.SafeToolbar;

public final class ActivityWallsCuttingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SafeToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWallsCuttingsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull SafeToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallsCuttingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallsCuttingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than the parent;
    // attaching is then done by hand, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_walls_cuttings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallsCuttingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWallsCuttingsBinding((LinearLayout) rootView, tabLayout, toolbar,
          viewPager);
    }
    // Reached only through a break, so id still holds the first lookup that found nothing, e.g.
    // R.id.toolbar when the tab layout was found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
