/*
 * Binds the uwmediapicker_dialog_progress layout and exposes only its RelativeLayout root. No
 * child views are looked up, so bind succeeds for any non-null RelativeLayout.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnorex.sense24.R;

@SuppressWarnings("unused")
public final class UwmediapickerDialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private UwmediapickerDialogProgressBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UwmediapickerDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwmediapickerDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout parameters. Attaching is done by addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.uwmediapicker_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UwmediapickerDialogProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException, not with a missing-view error.
    return new UwmediapickerDialogProgressBinding((RelativeLayout) rootView);
  }
}
