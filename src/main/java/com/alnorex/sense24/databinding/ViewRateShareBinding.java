/*
 * Binds the rate-and-share layout, a CardView root with two Material buttons and two text labels,
 * to public fields. inflate creates the view tree from the layout resource and delegates to bind,
 * which resolves the four children by id in a fixed order. The first missing id stops lookup and
 * is reported by resource name in a NullPointerException, so no partly filled binding is returned.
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

import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;

public final class ViewRateShareBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The binding only holds the two buttons; any click listeners are attached by the code that uses
   * the binding.
   */
  @NonNull
  public final MaterialButton closeApp;

  @NonNull
  public final MaterialButton minimizeApp;

  @NonNull
  public final TextView updateSubTitle;

  @NonNull
  public final TextView updateTitle;

  private ViewRateShareBinding(@NonNull CardView rootView, @NonNull MaterialButton closeApp,
      @NonNull MaterialButton minimizeApp, @NonNull TextView updateSubTitle,
      @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.closeApp = closeApp;
    this.minimizeApp = minimizeApp;
    this.updateSubTitle = updateSubTitle;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRateShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the root is added
    // afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.view_rate_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRateShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Lookups run closeApp, minimizeApp, updateSubTitle, then updateTitle. If both text views are
    // missing, only updateSubTitle is reported, because it is checked first.
    missingId: {
      id = R.id.closeApp;
      MaterialButton closeApp = ViewBindings.findChildViewById(rootView, id);
      if (closeApp == null) {
        break missingId;
      }

      id = R.id.minimizeApp;
      MaterialButton minimizeApp = ViewBindings.findChildViewById(rootView, id);
      if (minimizeApp == null) {
        break missingId;
      }

      id = R.id.updateSubTitle;
      TextView updateSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateSubTitle == null) {
        break missingId;
      }

      id = R.id.updateTitle;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, matching getRoot's return type.
      return new ViewRateShareBinding((CardView) rootView, closeApp, minimizeApp, updateSubTitle,
          updateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
