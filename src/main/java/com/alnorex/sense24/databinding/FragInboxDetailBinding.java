/*
 * Binds the frag_inbox_detail layout, whose root is a ScrollView, to four typed fields: two
 * TextViews above an ImageView and a message TextView. inflate builds the tree and passes its root
 * to bind. bind finds each view by id in a fixed order and throws if any one is absent, so a built
 * instance has all four.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class FragInboxDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addedBy;

  @NonNull
  public final TextView addedOn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView message;

  /**
   * Private, so inside this class only bind creates instances, and only once every view has been
   * found.
   */
  private FragInboxDetailBinding(@NonNull ScrollView rootView, @NonNull TextView addedBy,
      @NonNull TextView addedOn, @NonNull ImageView img, @NonNull TextView message) {
    this.rootView = rootView;
    this.addedBy = addedBy;
    this.addedOn = addedOn;
    this.img = img;
    this.message = message;
  }

  /**
   * Returns the ScrollView type itself, so callers can scroll or measure the root without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's root, which bind needs.
    // Attaching is left to the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_inbox_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInboxDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order addedBy, addedOn, img, message, and id always holds the one
    // being tried. If addedOn is missing, for example, the exception names addedOn even when img
    // and message are missing too.
    missingId: {
      id = R.id.addedBy;
      TextView addedBy = ViewBindings.findChildViewById(rootView, id);
      if (addedBy == null) {
        break missingId;
      }

      id = R.id.addedOn;
      TextView addedOn = ViewBindings.findChildViewById(rootView, id);
      if (addedOn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView, otherwise it throws
      // ClassCastException.
      return new FragInboxDetailBinding((ScrollView) rootView, addedBy, addedOn, img, message);
    }
    // The failed id is turned into its resource name so that the message points to the layout
    // entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
