/*
 * Binds the model_benficiary_actions layout, whose LinearLayout root holds twelve ConstraintLayout
 * containers, twelve ImageViews and one TextView, all exposed as public final fields. bind looks
 * up all twenty-five children in a fixed order and builds the instance only after the last lookup
 * succeeds. The inflate overloads create the tree and pass it to bind. An instance holds nothing
 * but these view references and the root.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnorex.sense24.R;

public final class ModelBenficiaryActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ConstraintLayout field refers to a container view from the layout. bind requires all
   * twelve, so dropping or renaming one of these ids in the layout makes every bind call throw.
   */
  @NonNull
  public final ConstraintLayout addComment;

  @NonNull
  public final ConstraintLayout addContact;

  @NonNull
  public final ConstraintLayout addCutting;

  @NonNull
  public final ConstraintLayout addWall;

  @NonNull
  public final TextView btnName;

  /**
   * The fields icon through icony map one to one to the ids of the same names looked up in bind.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icone;

  @NonNull
  public final ImageView iconi;

  @NonNull
  public final ImageView icono;

  @NonNull
  public final ImageView iconp;

  @NonNull
  public final ImageView iconq;

  @NonNull
  public final ImageView iconr;

  @NonNull
  public final ImageView icont;

  @NonNull
  public final ImageView iconu;

  @NonNull
  public final ImageView iconw;

  @NonNull
  public final ImageView iconwu;

  @NonNull
  public final ImageView icony;

  @NonNull
  public final ConstraintLayout inventoryBtn;

  @NonNull
  public final ConstraintLayout stopBen;

  @NonNull
  public final ConstraintLayout uploadDocument;

  @NonNull
  public final ConstraintLayout uploadImage;

  @NonNull
  public final ConstraintLayout viewAllComments;

  @NonNull
  public final ConstraintLayout viewAllUploads;

  @NonNull
  public final ConstraintLayout viewContacts;

  @NonNull
  public final ConstraintLayout viewWallsAndCuttings;

  /**
   * With twenty-six parameters, most sharing a type, the order here must match bind's call
   * position by position. Swapping two ConstraintLayout arguments would compile and silently point
   * a field at the wrong view.
   */
  private ModelBenficiaryActionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addComment, @NonNull ConstraintLayout addContact,
      @NonNull ConstraintLayout addCutting, @NonNull ConstraintLayout addWall,
      @NonNull TextView btnName, @NonNull ImageView icon, @NonNull ImageView icone,
      @NonNull ImageView iconi, @NonNull ImageView icono, @NonNull ImageView iconp,
      @NonNull ImageView iconq, @NonNull ImageView iconr, @NonNull ImageView icont,
      @NonNull ImageView iconu, @NonNull ImageView iconw, @NonNull ImageView iconwu,
      @NonNull ImageView icony, @NonNull ConstraintLayout inventoryBtn,
      @NonNull ConstraintLayout stopBen, @NonNull ConstraintLayout uploadDocument,
      @NonNull ConstraintLayout uploadImage, @NonNull ConstraintLayout viewAllComments,
      @NonNull ConstraintLayout viewAllUploads, @NonNull ConstraintLayout viewContacts,
      @NonNull ConstraintLayout viewWallsAndCuttings) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.addContact = addContact;
    this.addCutting = addCutting;
    this.addWall = addWall;
    this.btnName = btnName;
    this.icon = icon;
    this.icone = icone;
    this.iconi = iconi;
    this.icono = icono;
    this.iconp = iconp;
    this.iconq = iconq;
    this.iconr = iconr;
    this.icont = icont;
    this.iconu = iconu;
    this.iconw = iconw;
    this.iconwu = iconwu;
    this.icony = icony;
    this.inventoryBtn = inventoryBtn;
    this.stopBen = stopBen;
    this.uploadDocument = uploadDocument;
    this.uploadImage = uploadImage;
    this.viewAllComments = viewAllComments;
    this.viewAllUploads = viewAllUploads;
    this.viewContacts = viewContacts;
    this.viewWallsAndCuttings = viewWallsAndCuttings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; all the child fields are views inside it.
    return rootView;
  }

  @NonNull
  public static ModelBenficiaryActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelBenficiaryActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the inflater returns the layout's own root rather than the
    // parent, which is what bind needs. When attachToParent is true the parent must be non-null,
    // because it is added to directly below.
    View root = inflater.inflate(R.layout.model_benficiary_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelBenficiaryActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twenty-five lookups run in field-name order, and each one writes id first, so a break always
    // leaves the id of the view that came back null. For example, if iconq and viewContacts are
    // both absent, icon through iconp succeed and iconq fails. The message then names iconq, and
    // viewContacts is never checked.
    missingId: {
      id = R.id.addComment;
      ConstraintLayout addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.addContact;
      ConstraintLayout addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.addCutting;
      ConstraintLayout addCutting = ViewBindings.findChildViewById(rootView, id);
      if (addCutting == null) {
        break missingId;
      }

      id = R.id.addWall;
      ConstraintLayout addWall = ViewBindings.findChildViewById(rootView, id);
      if (addWall == null) {
        break missingId;
      }

      id = R.id.btnName;
      TextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      // From here the lookups are typed as ImageView. A view with one of these ids that is not an
      // ImageView raises a ClassCastException at the assignment and never reaches the missing-id
      // message.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icone;
      ImageView icone = ViewBindings.findChildViewById(rootView, id);
      if (icone == null) {
        break missingId;
      }

      id = R.id.iconi;
      ImageView iconi = ViewBindings.findChildViewById(rootView, id);
      if (iconi == null) {
        break missingId;
      }

      id = R.id.icono;
      ImageView icono = ViewBindings.findChildViewById(rootView, id);
      if (icono == null) {
        break missingId;
      }

      id = R.id.iconp;
      ImageView iconp = ViewBindings.findChildViewById(rootView, id);
      if (iconp == null) {
        break missingId;
      }

      id = R.id.iconq;
      ImageView iconq = ViewBindings.findChildViewById(rootView, id);
      if (iconq == null) {
        break missingId;
      }

      id = R.id.iconr;
      ImageView iconr = ViewBindings.findChildViewById(rootView, id);
      if (iconr == null) {
        break missingId;
      }

      id = R.id.icont;
      ImageView icont = ViewBindings.findChildViewById(rootView, id);
      if (icont == null) {
        break missingId;
      }

      id = R.id.iconu;
      ImageView iconu = ViewBindings.findChildViewById(rootView, id);
      if (iconu == null) {
        break missingId;
      }

      id = R.id.iconw;
      ImageView iconw = ViewBindings.findChildViewById(rootView, id);
      if (iconw == null) {
        break missingId;
      }

      id = R.id.iconwu;
      ImageView iconwu = ViewBindings.findChildViewById(rootView, id);
      if (iconwu == null) {
        break missingId;
      }

      id = R.id.icony;
      ImageView icony = ViewBindings.findChildViewById(rootView, id);
      if (icony == null) {
        break missingId;
      }

      // The lookups switch back to ConstraintLayout for the remaining eight containers.
      id = R.id.inventoryBtn;
      ConstraintLayout inventoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (inventoryBtn == null) {
        break missingId;
      }

      id = R.id.stopBen;
      ConstraintLayout stopBen = ViewBindings.findChildViewById(rootView, id);
      if (stopBen == null) {
        break missingId;
      }

      id = R.id.uploadDocument;
      ConstraintLayout uploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocument == null) {
        break missingId;
      }

      id = R.id.uploadImage;
      ConstraintLayout uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.viewAllComments;
      ConstraintLayout viewAllComments = ViewBindings.findChildViewById(rootView, id);
      if (viewAllComments == null) {
        break missingId;
      }

      id = R.id.viewAllUploads;
      ConstraintLayout viewAllUploads = ViewBindings.findChildViewById(rootView, id);
      if (viewAllUploads == null) {
        break missingId;
      }

      id = R.id.viewContacts;
      ConstraintLayout viewContacts = ViewBindings.findChildViewById(rootView, id);
      if (viewContacts == null) {
        break missingId;
      }

      id = R.id.viewWallsAndCuttings;
      ConstraintLayout viewWallsAndCuttings = ViewBindings.findChildViewById(rootView, id);
      if (viewWallsAndCuttings == null) {
        break missingId;
      }

      // Reached only after all twenty-five children are found. The root is then cast to
      // LinearLayout, so bind must be given the layout's root view itself.
      return new ModelBenficiaryActionsBinding((LinearLayout) rootView, addComment, addContact,
          addCutting, addWall, btnName, icon, icone, iconi, icono, iconp, iconq, iconr, icont, iconu,
          iconw, iconwu, icony, inventoryBtn, stopBen, uploadDocument, uploadImage, viewAllComments,
          viewAllUploads, viewContacts, viewWallsAndCuttings);
    }
    // getResourceName converts the numeric id to its package:type/name text, so the message
    // identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException even though nothing was dereferenced, so
    // callers handling bind failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
