/*
 * Ties the activity_main layout to typed view references. inflate always inflates unattached and
 * adds the root to the parent itself only when asked, then hands the view to bind. bind looks up
 * each required child by id in turn and stops at the first one that is absent, throwing a
 * NullPointerException. The loading child is wrapped in its own ViewLoadingFullScreenBinding
 * instead of being kept as a plain View. The root must be a ConstraintLayout, since bind casts it.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnorex.sense24.R;
import com.alnorex.sense24.views.NoInternetConnection;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_main: the toolbar, the offline banner, the tab pager over the bottom navigation, and the host that fragments are shown over.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout fragmentHost;

  @NonNull
  public final ViewLoadingFullScreenBinding loading;

  @NonNull
  public final NoInternetConnection noConnection;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout fragmentHost, @NonNull ViewLoadingFullScreenBinding loading, @NonNull NoInternetConnection noConnection, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.fragmentHost = fragmentHost;
    this.loading = loading;
    this.noConnection = noConnection;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is inflated with attachToParent false and added afterwards, bind always
    // receives the layout's own root, not the parent. Passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id names the first view not found.
    // Views are checked in field order: bottomNav, fragmentHost, loading, noConnection, toolbar,
    // viewpager.
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.fragmentHost;
      FrameLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Callers reach the loading view's children through this nested binding, not through a raw
      // View.
      ViewLoadingFullScreenBinding binding_loading = ViewLoadingFullScreenBinding.bind(loading);

      id = R.id.noConnection;
      NoInternetConnection noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav, fragmentHost, binding_loading, noConnection, toolbar, viewpager);
    }
    // getResourceName turns the int id into its package:type/name form for the message. For
    // example, a missing toolbar is reported by that resource name, and viewpager is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
