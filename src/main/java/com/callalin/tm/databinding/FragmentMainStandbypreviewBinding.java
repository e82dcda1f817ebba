/*
 * Holds typed references to every view a standby-preview screen needs, looked up once from the
 * fragment_main_standbypreview layout. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves each of twenty-five child ids in a fixed order. On the first one that is absent it
 * throws with that id's resource name instead of returning a partial object. The resulting
 * instance keeps the root and all children in final fields, so they stay fixed for the binding's
 * life.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentMainStandbypreviewBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button helpBtn;

  @NonNull
  public final ImageView helpIv;

  /**
   * The plain and Tablet-suffixed blinker images are both required, and bind fails if either id is
   * absent from the layout. Removing one from the layout therefore means removing its field and
   * its lookup here too.
   */
  @NonNull
  public final ImageView leftBlinkerIv;

  @NonNull
  public final ImageView leftBlinkerTabletIv;

  @NonNull
  public final ConstraintLayout leftWidgetLayout;

  @NonNull
  public final ConstraintLayout leftWidgetTabletLayout;

  @NonNull
  public final Button previewBtn;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final ImageView rightBlinkerIv;

  @NonNull
  public final ImageView rightBlinkerTabletIv;

  @NonNull
  public final ConstraintLayout rightWidgetLayout;

  @NonNull
  public final ConstraintLayout rightWidgetTabletLayout;

  /**
   * Only located here. No adapter is attached by this class, so whoever uses the binding must set
   * one.
   */
  @NonNull
  public final RecyclerView standbyItemRv;

  @NonNull
  public final ConstraintLayout standbyPreview;

  @NonNull
  public final ConstraintLayout standbyPreviewCl;

  @NonNull
  public final ImageView standbyPreviewLeftIv;

  @NonNull
  public final ImageView standbyPreviewLeftTabletIv;

  @NonNull
  public final ImageView standbyPreviewRightIv;

  @NonNull
  public final ImageView standbyPreviewRightTabletIv;

  @NonNull
  public final ConstraintLayout standbyPreviewTabletCl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Declared as a plain View, so any widget type carrying the tutorialProgressBase id satisfies
   * the lookup in bind.
   */
  @NonNull
  public final View tutorialProgressBase;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The NonNull annotations on the fields rely on that.
   */
  private FragmentMainStandbypreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyBtn, @NonNull Button backBtn, @NonNull Button helpBtn,
      @NonNull ImageView helpIv, @NonNull ImageView leftBlinkerIv,
      @NonNull ImageView leftBlinkerTabletIv, @NonNull ConstraintLayout leftWidgetLayout,
      @NonNull ConstraintLayout leftWidgetTabletLayout, @NonNull Button previewBtn,
      @NonNull ConstraintLayout previewLayout, @NonNull ImageView rightBlinkerIv,
      @NonNull ImageView rightBlinkerTabletIv, @NonNull ConstraintLayout rightWidgetLayout,
      @NonNull ConstraintLayout rightWidgetTabletLayout, @NonNull RecyclerView standbyItemRv,
      @NonNull ConstraintLayout standbyPreview, @NonNull ConstraintLayout standbyPreviewCl,
      @NonNull ImageView standbyPreviewLeftIv, @NonNull ImageView standbyPreviewLeftTabletIv,
      @NonNull ImageView standbyPreviewRightIv, @NonNull ImageView standbyPreviewRightTabletIv,
      @NonNull ConstraintLayout standbyPreviewTabletCl, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topLayout, @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.backBtn = backBtn;
    this.helpBtn = helpBtn;
    this.helpIv = helpIv;
    this.leftBlinkerIv = leftBlinkerIv;
    this.leftBlinkerTabletIv = leftBlinkerTabletIv;
    this.leftWidgetLayout = leftWidgetLayout;
    this.leftWidgetTabletLayout = leftWidgetTabletLayout;
    this.previewBtn = previewBtn;
    this.previewLayout = previewLayout;
    this.rightBlinkerIv = rightBlinkerIv;
    this.rightBlinkerTabletIv = rightBlinkerTabletIv;
    this.rightWidgetLayout = rightWidgetLayout;
    this.rightWidgetTabletLayout = rightWidgetTabletLayout;
    this.standbyItemRv = standbyItemRv;
    this.standbyPreview = standbyPreview;
    this.standbyPreviewCl = standbyPreviewCl;
    this.standbyPreviewLeftIv = standbyPreviewLeftIv;
    this.standbyPreviewLeftTabletIv = standbyPreviewLeftTabletIv;
    this.standbyPreviewRightIv = standbyPreviewRightIv;
    this.standbyPreviewRightTabletIv = standbyPreviewRightTabletIv;
    this.standbyPreviewTabletCl = standbyPreviewTabletCl;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind. On the inflate paths this is the freshly inflated layout
    // root, never the parent.
    return rootView;
  }

  @NonNull
  public static FragmentMainStandbypreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the layout's root gets no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainStandbypreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot is always false here and attaching is done separately below, so the returned
    // view is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_main_standbypreview, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentMainStandbypreviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup below assigns id first and breaks out on null, so the code after the block runs
    // only on failure and reports the first missing view in this order. For example, if applyBtn
    // is present but backBtn is absent, id equals R.id.backBtn when the exception is built.
    missingId: {
      id = R.id.applyBtn;
      // findChildViewById searches the root's descendants. A root that is not a ViewGroup yields
      // null here, so bind then fails on applyBtn.
      Button applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      Button helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.helpIv;
      ImageView helpIv = ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.leftBlinkerIv;
      ImageView leftBlinkerIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBlinkerIv == null) {
        break missingId;
      }

      id = R.id.leftBlinkerTabletIv;
      ImageView leftBlinkerTabletIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBlinkerTabletIv == null) {
        break missingId;
      }

      id = R.id.leftWidgetLayout;
      ConstraintLayout leftWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftWidgetLayout == null) {
        break missingId;
      }

      id = R.id.leftWidgetTabletLayout;
      ConstraintLayout leftWidgetTabletLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftWidgetTabletLayout == null) {
        break missingId;
      }

      id = R.id.previewBtn;
      Button previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.rightBlinkerIv;
      ImageView rightBlinkerIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBlinkerIv == null) {
        break missingId;
      }

      id = R.id.rightBlinkerTabletIv;
      ImageView rightBlinkerTabletIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBlinkerTabletIv == null) {
        break missingId;
      }

      id = R.id.rightWidgetLayout;
      ConstraintLayout rightWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightWidgetLayout == null) {
        break missingId;
      }

      id = R.id.rightWidgetTabletLayout;
      ConstraintLayout rightWidgetTabletLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightWidgetTabletLayout == null) {
        break missingId;
      }

      id = R.id.standbyItemRv;
      RecyclerView standbyItemRv = ViewBindings.findChildViewById(rootView, id);
      if (standbyItemRv == null) {
        break missingId;
      }

      id = R.id.standbyPreview;
      ConstraintLayout standbyPreview = ViewBindings.findChildViewById(rootView, id);
      if (standbyPreview == null) {
        break missingId;
      }

      id = R.id.standbyPreviewCl;
      ConstraintLayout standbyPreviewCl = ViewBindings.findChildViewById(rootView, id);
      if (standbyPreviewCl == null) {
        break missingId;
      }

      id = R.id.standbyPreviewLeftIv;
      ImageView standbyPreviewLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (standbyPreviewLeftIv == null) {
        break missingId;
      }

      id = R.id.standbyPreviewLeftTabletIv;
      ImageView standbyPreviewLeftTabletIv = ViewBindings.findChildViewById(rootView, id);
      if (standbyPreviewLeftTabletIv == null) {
        break missingId;
      }

      id = R.id.standbyPreviewRightIv;
      ImageView standbyPreviewRightIv = ViewBindings.findChildViewById(rootView, id);
      if (standbyPreviewRightIv == null) {
        break missingId;
      }

      id = R.id.standbyPreviewRightTabletIv;
      ImageView standbyPreviewRightTabletIv = ViewBindings.findChildViewById(rootView, id);
      if (standbyPreviewRightTabletIv == null) {
        break missingId;
      }

      id = R.id.standbyPreviewTabletCl;
      ConstraintLayout standbyPreviewTabletCl = ViewBindings.findChildViewById(rootView, id);
      if (standbyPreviewTabletCl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tutorialProgressBase;
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The cast requires the layout's root
      // element to be a ConstraintLayout and throws ClassCastException otherwise, after the
      // children have already been found.
      return new FragmentMainStandbypreviewBinding((ConstraintLayout) rootView, applyBtn, backBtn,
          helpBtn, helpIv, leftBlinkerIv, leftBlinkerTabletIv, leftWidgetLayout,
          leftWidgetTabletLayout, previewBtn, previewLayout, rightBlinkerIv, rightBlinkerTabletIv,
          rightWidgetLayout, rightWidgetTabletLayout, standbyItemRv, standbyPreview,
          standbyPreviewCl, standbyPreviewLeftIv, standbyPreviewLeftTabletIv, standbyPreviewRightIv,
          standbyPreviewRightTabletIv, standbyPreviewTabletCl, titleTv, topLayout,
          tutorialProgressBase);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
