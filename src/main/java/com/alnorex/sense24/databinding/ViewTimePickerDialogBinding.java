/*
 * Wraps the time picker dialog layout, whose root view is itself a TimePicker. The binding
 * therefore has no child fields, and getRoot gives callers the picker directly. inflate creates
 * the view from the layout resource and passes it to bind, which only checks for null and casts.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnorex.sense24.R;

public final class ViewTimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final TimePicker rootView;

  private ViewTimePickerDialogBinding(@NonNull TimePicker rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TimePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimePickerDialogBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root were not a TimePicker, this cast would throw ClassCastException.
    return new ViewTimePickerDialogBinding((TimePicker) rootView);
  }
}
