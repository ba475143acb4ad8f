/*
 * Wraps the activity_beneficiary layout so callers get its views as typed, non-null fields instead
 * of looking each one up by id. A caller either uses one of the inflate overloads, which build the
 * view tree and pass it on, or hands an already inflated tree straight to bind. bind looks up the
 * 34 child views by id in a fixed order and builds the object only when every lookup succeeds. If
 * a lookup fails, it throws instead, naming the first id it could not find. getRoot then gives
 * back the ConstraintLayout at the top of that tree.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alnorex.sense24.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.alnorex.sense24.views.SafeToolbar;

/**
 * Every field is final and assigned once in the private constructor, so a binding keeps pointing
 * at the same views for its whole life and holds no other state.
 */
public final class ActivityBeneficiaryBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addComment;

  @NonNull
  public final MaterialButton addCutting;

  @NonNull
  public final MaterialButton addWall;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView atllotNum;

  @NonNull
  public final TextView benName;

  @NonNull
  public final TextView blockName;

  @NonNull
  public final TextView distanceFromRoadTxt;

  @NonNull
  public final MaterialButton endDate;

  @NonNull
  public final TextView formId;

  @NonNull
  public final RelativeLayout fragmentHost;

  @NonNull
  public final TextView gpuName;

  @NonNull
  public final MaterialButton inventoryBtn;

  @NonNull
  public final TextView noticeProgress;

  /**
   * Progress widget from the numberprogressbar library; bind checks its type like any other view,
   * by the cast at assignment.
   */
  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final MaterialButton openGMapsWithLatLong;

  @NonNull
  public final LinearLayout quarryDistanceLayout;

  @NonNull
  public final TextView quarryDistanceTxt;

  @NonNull
  public final LinearLayout roadDistanceLayout;

  @NonNull
  public final TextView roadDistanceTxt;

  @NonNull
  public final MaterialButton startDate;

  @NonNull
  public final MaterialButton stopBen;

  @NonNull
  public final MaterialButton tagBeneficiaryDistanceFromQuarry;

  @NonNull
  public final MaterialButton tagBeneficiaryDistanceFromRoad;

  @NonNull
  public final MaterialButton tagBeneficiaryLocation;

  @NonNull
  public final TextView textView5;

  /**
   * Typed as the app's own SafeToolbar, so the layout must declare that class for this id, not a
   * plain toolbar.
   */
  @NonNull
  public final SafeToolbar toolbar;

  @NonNull
  public final MaterialButton uploadDocument;

  @NonNull
  public final MaterialButton uploadImage;

  @NonNull
  public final MaterialButton viewAllComments;

  @NonNull
  public final MaterialButton viewAllUploads;

  @NonNull
  public final MaterialButton viewContacts;

  @NonNull
  public final TextView viewProgress;

  @NonNull
  public final MaterialButton viewWallsAndCuttings;

  /**
   * Only bind calls this, after all lookups have returned non-null. The argument order has to
   * match the order bind passes the views in, because most parameters share a type and a swap
   * would still compile.
   */
  private ActivityBeneficiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addComment, @NonNull MaterialButton addCutting,
      @NonNull MaterialButton addWall, @NonNull TextView address, @NonNull TextView atllotNum,
      @NonNull TextView benName, @NonNull TextView blockName, @NonNull TextView distanceFromRoadTxt,
      @NonNull MaterialButton endDate, @NonNull TextView formId,
      @NonNull RelativeLayout fragmentHost, @NonNull TextView gpuName,
      @NonNull MaterialButton inventoryBtn, @NonNull TextView noticeProgress,
      @NonNull NumberProgressBar numberProgressBar, @NonNull MaterialButton openGMapsWithLatLong,
      @NonNull LinearLayout quarryDistanceLayout, @NonNull TextView quarryDistanceTxt,
      @NonNull LinearLayout roadDistanceLayout, @NonNull TextView roadDistanceTxt,
      @NonNull MaterialButton startDate, @NonNull MaterialButton stopBen,
      @NonNull MaterialButton tagBeneficiaryDistanceFromQuarry,
      @NonNull MaterialButton tagBeneficiaryDistanceFromRoad,
      @NonNull MaterialButton tagBeneficiaryLocation, @NonNull TextView textView5,
      @NonNull SafeToolbar toolbar, @NonNull MaterialButton uploadDocument,
      @NonNull MaterialButton uploadImage, @NonNull MaterialButton viewAllComments,
      @NonNull MaterialButton viewAllUploads, @NonNull MaterialButton viewContacts,
      @NonNull TextView viewProgress, @NonNull MaterialButton viewWallsAndCuttings) {
    // Plain stores with no checks or copies; the binding holds the very view objects found in the
    // tree.
    this.rootView = rootView;
    this.addComment = addComment;
    this.addCutting = addCutting;
    this.addWall = addWall;
    this.address = address;
    this.atllotNum = atllotNum;
    this.benName = benName;
    this.blockName = blockName;
    this.distanceFromRoadTxt = distanceFromRoadTxt;
    this.endDate = endDate;
    this.formId = formId;
    this.fragmentHost = fragmentHost;
    this.gpuName = gpuName;
    this.inventoryBtn = inventoryBtn;
    this.noticeProgress = noticeProgress;
    this.numberProgressBar = numberProgressBar;
    this.openGMapsWithLatLong = openGMapsWithLatLong;
    this.quarryDistanceLayout = quarryDistanceLayout;
    this.quarryDistanceTxt = quarryDistanceTxt;
    this.roadDistanceLayout = roadDistanceLayout;
    this.roadDistanceTxt = roadDistanceTxt;
    this.startDate = startDate;
    this.stopBen = stopBen;
    this.tagBeneficiaryDistanceFromQuarry = tagBeneficiaryDistanceFromQuarry;
    this.tagBeneficiaryDistanceFromRoad = tagBeneficiaryDistanceFromRoad;
    this.tagBeneficiaryLocation = tagBeneficiaryLocation;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.uploadDocument = uploadDocument;
    this.uploadImage = uploadImage;
    this.viewAllComments = viewAllComments;
    this.viewAllUploads = viewAllUploads;
    this.viewContacts = viewContacts;
    this.viewProgress = viewProgress;
    this.viewWallsAndCuttings = viewWallsAndCuttings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, not a copy.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Because no parent is given, LayoutInflater does not
   * build layout params for the root from its layout_ attributes, so the caller gets a detached
   * tree without them.
   */
  @NonNull
  public static ActivityBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params for the root unless attachToParent is true. When
   * attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. bind needs that root to find the child views and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_beneficiary, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach,
    // while still keeping a reference to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw at this point. In that case the root may already have been
    // added to parent, and it stays there.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. bind casts it to ConstraintLayout, so any other root
   * type throws ClassCastException. Lookups run in the same order as the fields, and they stop at
   * the first failure. For example, in a tree that lacks only stopBen, everything through
   * startDate is found, then stopBen comes back null and the error names the stopBen id.
   */
  @NonNull
  public static ActivityBeneficiaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block gives the 34 checks a single exit to the throw below. id still holds the
    // failing value when control leaves the block, so no check needs its own throw.
    missingId: {
      // id is set before each lookup rather than after, so that whenever a break happens it names
      // the view that was just searched for.
      id = R.id.addComment;
      // findChildViewById returns null when no view in the tree has this id. It is generic, so if
      // a view with the id exists but has another type, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      TextView addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.addCutting;
      MaterialButton addCutting = ViewBindings.findChildViewById(rootView, id);
      if (addCutting == null) {
        break missingId;
      }

      id = R.id.addWall;
      MaterialButton addWall = ViewBindings.findChildViewById(rootView, id);
      if (addWall == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.atllotNum;
      TextView atllotNum = ViewBindings.findChildViewById(rootView, id);
      if (atllotNum == null) {
        break missingId;
      }

      id = R.id.benName;
      TextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      id = R.id.blockName;
      TextView blockName = ViewBindings.findChildViewById(rootView, id);
      if (blockName == null) {
        break missingId;
      }

      id = R.id.distanceFromRoadTxt;
      TextView distanceFromRoadTxt = ViewBindings.findChildViewById(rootView, id);
      if (distanceFromRoadTxt == null) {
        break missingId;
      }

      id = R.id.endDate;
      MaterialButton endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.formId;
      TextView formId = ViewBindings.findChildViewById(rootView, id);
      if (formId == null) {
        break missingId;
      }

      // The container is only required to exist and be a RelativeLayout; bind does not look at
      // what it holds.
      id = R.id.fragmentHost;
      RelativeLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      id = R.id.gpuName;
      TextView gpuName = ViewBindings.findChildViewById(rootView, id);
      if (gpuName == null) {
        break missingId;
      }

      id = R.id.inventoryBtn;
      MaterialButton inventoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (inventoryBtn == null) {
        break missingId;
      }

      id = R.id.noticeProgress;
      TextView noticeProgress = ViewBindings.findChildViewById(rootView, id);
      if (noticeProgress == null) {
        break missingId;
      }

      id = R.id.numberProgressBar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.openGMapsWithLatLong;
      MaterialButton openGMapsWithLatLong = ViewBindings.findChildViewById(rootView, id);
      if (openGMapsWithLatLong == null) {
        break missingId;
      }

      id = R.id.quarryDistanceLayout;
      LinearLayout quarryDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (quarryDistanceLayout == null) {
        break missingId;
      }

      id = R.id.quarryDistanceTxt;
      TextView quarryDistanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (quarryDistanceTxt == null) {
        break missingId;
      }

      id = R.id.roadDistanceLayout;
      LinearLayout roadDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (roadDistanceLayout == null) {
        break missingId;
      }

      id = R.id.roadDistanceTxt;
      TextView roadDistanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (roadDistanceTxt == null) {
        break missingId;
      }

      id = R.id.startDate;
      MaterialButton startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.stopBen;
      MaterialButton stopBen = ViewBindings.findChildViewById(rootView, id);
      if (stopBen == null) {
        break missingId;
      }

      id = R.id.tagBeneficiaryDistanceFromQuarry;
      MaterialButton tagBeneficiaryDistanceFromQuarry = ViewBindings.findChildViewById(rootView, id);
      if (tagBeneficiaryDistanceFromQuarry == null) {
        break missingId;
      }

      id = R.id.tagBeneficiaryDistanceFromRoad;
      MaterialButton tagBeneficiaryDistanceFromRoad = ViewBindings.findChildViewById(rootView, id);
      if (tagBeneficiaryDistanceFromRoad == null) {
        break missingId;
      }

      id = R.id.tagBeneficiaryLocation;
      MaterialButton tagBeneficiaryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tagBeneficiaryLocation == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // As with every lookup, a view with this id that is not a SafeToolbar fails with
      // ClassCastException, not with the missing-view error.
      id = R.id.toolbar;
      SafeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadDocument;
      MaterialButton uploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocument == null) {
        break missingId;
      }

      id = R.id.uploadImage;
      MaterialButton uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.viewAllComments;
      MaterialButton viewAllComments = ViewBindings.findChildViewById(rootView, id);
      if (viewAllComments == null) {
        break missingId;
      }

      id = R.id.viewAllUploads;
      MaterialButton viewAllUploads = ViewBindings.findChildViewById(rootView, id);
      if (viewAllUploads == null) {
        break missingId;
      }

      id = R.id.viewContacts;
      MaterialButton viewContacts = ViewBindings.findChildViewById(rootView, id);
      if (viewContacts == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      TextView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The last check. Passing it means all 34 views were found, and only then can the
      // constructor below be reached.
      id = R.id.viewWallsAndCuttings;
      MaterialButton viewWallsAndCuttings = ViewBindings.findChildViewById(rootView, id);
      if (viewWallsAndCuttings == null) {
        break missingId;
      }

      // The cast is safe to rely on only when the layout root is a ConstraintLayout, which matches
      // the type getRoot declares.
      return new ActivityBeneficiaryBinding((ConstraintLayout) rootView, addComment, addCutting,
          addWall, address, atllotNum, benName, blockName, distanceFromRoadTxt, endDate, formId,
          fragmentHost, gpuName, inventoryBtn, noticeProgress, numberProgressBar,
          openGMapsWithLatLong, quarryDistanceLayout, quarryDistanceTxt, roadDistanceLayout,
          roadDistanceTxt, startDate, stopBen, tagBeneficiaryDistanceFromQuarry,
          tagBeneficiaryDistanceFromRoad, tagBeneficiaryLocation, textView5, toolbar, uploadDocument,
          uploadImage, viewAllComments, viewAllUploads, viewContacts, viewProgress,
          viewWallsAndCuttings);
    }
    // Reached only through a break. getResourceName turns the numeric id into the full
    // package:type/entry name, which is easier to read in the message than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name; bind never
    // returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
