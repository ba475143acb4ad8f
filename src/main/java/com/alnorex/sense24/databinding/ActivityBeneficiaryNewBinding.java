/*
 * Holds direct references to the views of the activity_beneficiary_new layout, so callers do not
 * repeat id lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * resolves every required id, wraps the included sections in their own binding types, and only
 * then calls the private constructor. If any id is absent, bind throws a NullPointerException
 * naming it. The fields are final and set once, so a binding always points at the tree it was
 * built from, and a new tree needs a new inflate or bind call.
 */
package com.alnorex.sense24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.alnorex.sense24.R;

public final class ActivityBeneficiaryNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout benInformation;

  @NonNull
  public final TextView benName;

  @NonNull
  public final TextView distanceFromRoadTxt;

  @NonNull
  public final RelativeLayout fragmentHost;

  /**
   * A ConstraintLayout guideline is a layout helper, not drawn content, but bind still treats its
   * id as required.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Included layouts are held as bindings rather than plain views. Four fields
   * (layoutAllomentNumber, layoutBlock, layoutFormId, layoutGpu) share the
   * ModelLayoutBenficiaryHeadingBinding type, each wrapping a different include.
   */
  @NonNull
  public final ModelLayoutBenficiaryHeadingBinding layoutAllomentNumber;

  @NonNull
  public final ModelBenficiaryActionsBinding layoutBenActions;

  @NonNull
  public final ModelBeneficiaryDateSelectBinding layoutBenDateSelector;

  @NonNull
  public final ModelLayoutBenficiaryHeadingBinding layoutBlock;

  @NonNull
  public final ModelLayoutBenficiaryHeadingBinding layoutFormId;

  @NonNull
  public final ModelLayoutBenficiaryHeadingBinding layoutGpu;

  @NonNull
  public final ModelBenficiaryPercentageBinding layoutProgressBen;

  @NonNull
  public final LinearLayout linerLayout;

  @NonNull
  public final TextView noticeProgress;

  @NonNull
  public final MaterialTextView openGMapsWithLatLong;

  /**
   * A ConstraintLayout Group is not drawn itself, yet bind fails without it just as it would for a
   * visible view.
   */
  @NonNull
  public final Group roadDistanceLayout;

  @NonNull
  public final MaterialTextView tagBeneficiaryDistanceFromRoad;

  @NonNull
  public final MaterialTextView tagBeneficiaryLocation;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores them.
   */
  private ActivityBeneficiaryNewBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout benInformation, @NonNull TextView benName,
      @NonNull TextView distanceFromRoadTxt, @NonNull RelativeLayout fragmentHost,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ModelLayoutBenficiaryHeadingBinding layoutAllomentNumber,
      @NonNull ModelBenficiaryActionsBinding layoutBenActions,
      @NonNull ModelBeneficiaryDateSelectBinding layoutBenDateSelector,
      @NonNull ModelLayoutBenficiaryHeadingBinding layoutBlock,
      @NonNull ModelLayoutBenficiaryHeadingBinding layoutFormId,
      @NonNull ModelLayoutBenficiaryHeadingBinding layoutGpu,
      @NonNull ModelBenficiaryPercentageBinding layoutProgressBen,
      @NonNull LinearLayout linerLayout, @NonNull TextView noticeProgress,
      @NonNull MaterialTextView openGMapsWithLatLong, @NonNull Group roadDistanceLayout,
      @NonNull MaterialTextView tagBeneficiaryDistanceFromRoad,
      @NonNull MaterialTextView tagBeneficiaryLocation, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.address = address;
    this.benInformation = benInformation;
    this.benName = benName;
    this.distanceFromRoadTxt = distanceFromRoadTxt;
    this.fragmentHost = fragmentHost;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.layoutAllomentNumber = layoutAllomentNumber;
    this.layoutBenActions = layoutBenActions;
    this.layoutBenDateSelector = layoutBenDateSelector;
    this.layoutBlock = layoutBlock;
    this.layoutFormId = layoutFormId;
    this.layoutGpu = layoutGpu;
    this.layoutProgressBen = layoutProgressBen;
    this.linerLayout = linerLayout;
    this.noticeProgress = noticeProgress;
    this.openGMapsWithLatLong = openGMapsWithLatLong;
    this.roadDistanceLayout = roadDistanceLayout;
    this.tagBeneficiaryDistanceFromRoad = tagBeneficiaryDistanceFromRoad;
    this.tagBeneficiaryLocation = tagBeneficiaryLocation;
    this.textView2 = textView2;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is not attached to
   * anything, so the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityBeneficiaryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeneficiaryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // instead of the layout root, and bind needs the layout root. The parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_beneficiary_new, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, and id always holds the one being checked, so the failure
   * path reports the first missing view. For example, if address and benInformation are found but
   * ben_name is not, the block is left with id set to R.id.ben_name. The message then ends with
   * that id's resource name in package:type/entry form.
   */
  @NonNull
  public static ActivityBeneficiaryNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.benInformation;
      LinearLayout benInformation = ViewBindings.findChildViewById(rootView, id);
      if (benInformation == null) {
        break missingId;
      }

      id = R.id.ben_name;
      TextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      id = R.id.distanceFromRoadTxt;
      TextView distanceFromRoadTxt = ViewBindings.findChildViewById(rootView, id);
      if (distanceFromRoadTxt == null) {
        break missingId;
      }

      id = R.id.fragmentHost;
      RelativeLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.layout_alloment_number;
      View layoutAllomentNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllomentNumber == null) {
        break missingId;
      }
      // The included view is handed to its own binding type's bind only after its null check, so
      // that call always receives an existing view.
      ModelLayoutBenficiaryHeadingBinding binding_layoutAllomentNumber = ModelLayoutBenficiaryHeadingBinding.bind(layoutAllomentNumber);

      id = R.id.layout_ben_actions;
      View layoutBenActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenActions == null) {
        break missingId;
      }
      ModelBenficiaryActionsBinding binding_layoutBenActions = ModelBenficiaryActionsBinding.bind(layoutBenActions);

      id = R.id.layout_ben_date_selector;
      View layoutBenDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenDateSelector == null) {
        break missingId;
      }
      ModelBeneficiaryDateSelectBinding binding_layoutBenDateSelector = ModelBeneficiaryDateSelectBinding.bind(layoutBenDateSelector);

      id = R.id.layout_block;
      View layoutBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlock == null) {
        break missingId;
      }
      // Same binding type as layoutAllomentNumber. Each include is found by its own id, so the
      // four heading bindings never share a view.
      ModelLayoutBenficiaryHeadingBinding binding_layoutBlock = ModelLayoutBenficiaryHeadingBinding.bind(layoutBlock);

      id = R.id.layout_form_id;
      View layoutFormId = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormId == null) {
        break missingId;
      }
      ModelLayoutBenficiaryHeadingBinding binding_layoutFormId = ModelLayoutBenficiaryHeadingBinding.bind(layoutFormId);

      id = R.id.layout_gpu;
      View layoutGpu = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpu == null) {
        break missingId;
      }
      ModelLayoutBenficiaryHeadingBinding binding_layoutGpu = ModelLayoutBenficiaryHeadingBinding.bind(layoutGpu);

      id = R.id.layout_progress_ben;
      View layoutProgressBen = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBen == null) {
        break missingId;
      }
      ModelBenficiaryPercentageBinding binding_layoutProgressBen = ModelBenficiaryPercentageBinding.bind(layoutProgressBen);

      id = R.id.linerLayout;
      LinearLayout linerLayout = ViewBindings.findChildViewById(rootView, id);
      if (linerLayout == null) {
        break missingId;
      }

      id = R.id.noticeProgress;
      TextView noticeProgress = ViewBindings.findChildViewById(rootView, id);
      if (noticeProgress == null) {
        break missingId;
      }

      id = R.id.openGMapsWithLatLong;
      MaterialTextView openGMapsWithLatLong = ViewBindings.findChildViewById(rootView, id);
      if (openGMapsWithLatLong == null) {
        break missingId;
      }

      id = R.id.roadDistanceLayout;
      Group roadDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (roadDistanceLayout == null) {
        break missingId;
      }

      id = R.id.tagBeneficiaryDistanceFromRoad;
      MaterialTextView tagBeneficiaryDistanceFromRoad = ViewBindings.findChildViewById(rootView, id);
      if (tagBeneficiaryDistanceFromRoad == null) {
        break missingId;
      }

      id = R.id.tagBeneficiaryLocation;
      MaterialTextView tagBeneficiaryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tagBeneficiaryLocation == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast assumes the layout root is a
      // FrameLayout; any other root type throws ClassCastException here.
      return new ActivityBeneficiaryNewBinding((FrameLayout) rootView, address, benInformation,
          benName, distanceFromRoadTxt, fragmentHost, guidelineLeft, guidelineRight,
          binding_layoutAllomentNumber, binding_layoutBenActions, binding_layoutBenDateSelector,
          binding_layoutBlock, binding_layoutFormId, binding_layoutGpu, binding_layoutProgressBen,
          linerLayout, noticeProgress, openGMapsWithLatLong, roadDistanceLayout,
          tagBeneficiaryDistanceFromRoad, tagBeneficiaryLocation, textView2);
    }
    // Reached only by a break. getResourceName turns the numeric id into its readable name, and it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
