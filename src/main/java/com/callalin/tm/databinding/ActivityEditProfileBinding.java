/*
 * Binds the edit-profile layout into typed fields. inflate builds the tree from
 * R.layout.activity_edit_profile, optionally adds it to a parent, and hands the root to bind. bind
 * resolves twenty-nine views by ID in a fixed order and takes settingBgLl from the root itself, so
 * the constructor receives only non-null views. Several IDs are snake_case, for example
 * background_border_1 binds to backgroundBorder1, while others such as exitBtn match the field
 * name. A missing view stops the lookups and throws a NullPointerException naming the first absent
 * ID.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.ProfileImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; settingBgLl refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of five background borders, looked up in order under background_border_1 through
   * background_border_5; if only the third is absent, the error names background_border_3.
   */
  @NonNull
  public final ImageView backgroundBorder1;

  @NonNull
  public final ImageView backgroundBorder2;

  @NonNull
  public final ImageView backgroundBorder3;

  @NonNull
  public final ImageView backgroundBorder4;

  @NonNull
  public final ImageView backgroundBorder5;

  /**
   * Found under background_selector_ll, and checked only after all five background borders exist.
   */
  @NonNull
  public final LinearLayout backgroundSelectorLl;

  @NonNull
  public final TextView backgroundTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Button exitBtn;

  /**
   * First of five outline borders, matched to outline_border_1 through outline_border_5 and
   * checked after exitBtn.
   */
  @NonNull
  public final ImageView outlineBorder1;

  @NonNull
  public final ImageView outlineBorder2;

  @NonNull
  public final ImageView outlineBorder3;

  @NonNull
  public final ImageView outlineBorder4;

  @NonNull
  public final ImageView outlineBorder5;

  @NonNull
  public final LinearLayout outlineSelectorLl;

  /**
   * There are only three position borders, against five each for background and outline; their IDs
   * run from position_border_1 to position_border_3.
   */
  @NonNull
  public final ImageView positionBorder1;

  @NonNull
  public final ImageView positionBorder2;

  @NonNull
  public final ImageView positionBorder3;

  @NonNull
  public final Button positionBtn;

  @NonNull
  public final ImageView positionIv;

  @NonNull
  public final LinearLayout positionSelectorLl;

  @NonNull
  public final TextView positionTv;

  /**
   * Declared as the custom ProfileImageView type, so the view under profile_view must be of that
   * type.
   */
  @NonNull
  public final ProfileImageView profileView;

  @NonNull
  public final Button saveBtn;

  /**
   * Not a separate child: bind assigns the root here, so settingBgLl and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout settingBgLl;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final TextView strokeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The parameters come in the same order as the fields, and bind passes them by position. Many
   * share a type, especially the ImageViews, so swapping two arguments would still compile and
   * silently bind the wrong view to a field.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundBorder1, @NonNull ImageView backgroundBorder2,
      @NonNull ImageView backgroundBorder3, @NonNull ImageView backgroundBorder4,
      @NonNull ImageView backgroundBorder5, @NonNull LinearLayout backgroundSelectorLl,
      @NonNull TextView backgroundTv, @NonNull View divider1, @NonNull View divider2,
      @NonNull Button exitBtn, @NonNull ImageView outlineBorder1,
      @NonNull ImageView outlineBorder2, @NonNull ImageView outlineBorder3,
      @NonNull ImageView outlineBorder4, @NonNull ImageView outlineBorder5,
      @NonNull LinearLayout outlineSelectorLl, @NonNull ImageView positionBorder1,
      @NonNull ImageView positionBorder2, @NonNull ImageView positionBorder3,
      @NonNull Button positionBtn, @NonNull ImageView positionIv,
      @NonNull LinearLayout positionSelectorLl, @NonNull TextView positionTv,
      @NonNull ProfileImageView profileView, @NonNull Button saveBtn,
      @NonNull ConstraintLayout settingBgLl, @NonNull Button shareBtn, @NonNull TextView strokeTv,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backgroundBorder1 = backgroundBorder1;
    this.backgroundBorder2 = backgroundBorder2;
    this.backgroundBorder3 = backgroundBorder3;
    this.backgroundBorder4 = backgroundBorder4;
    this.backgroundBorder5 = backgroundBorder5;
    this.backgroundSelectorLl = backgroundSelectorLl;
    this.backgroundTv = backgroundTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.exitBtn = exitBtn;
    this.outlineBorder1 = outlineBorder1;
    this.outlineBorder2 = outlineBorder2;
    this.outlineBorder3 = outlineBorder3;
    this.outlineBorder4 = outlineBorder4;
    this.outlineBorder5 = outlineBorder5;
    this.outlineSelectorLl = outlineSelectorLl;
    this.positionBorder1 = positionBorder1;
    this.positionBorder2 = positionBorder2;
    this.positionBorder3 = positionBorder3;
    this.positionBtn = positionBtn;
    this.positionIv = positionIv;
    this.positionSelectorLl = positionSelectorLl;
    this.positionTv = positionTv;
    this.profileView = profileView;
    this.saveBtn = saveBtn;
    this.settingBgLl = settingBgLl;
    this.shareBtn = shareBtn;
    this.strokeTv = strokeTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params are not built
    // for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent, and
    // the parent is added manually afterwards. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in field order, and when one returns null, id still holds that view's ID for
      // the message below. For example, with every view present except divider_2, eight lookups
      // succeed and the message names divider_2.
      id = R.id.background_border_1;
      ImageView backgroundBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBorder1 == null) {
        break missingId;
      }

      id = R.id.background_border_2;
      ImageView backgroundBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBorder2 == null) {
        break missingId;
      }

      id = R.id.background_border_3;
      ImageView backgroundBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBorder3 == null) {
        break missingId;
      }

      id = R.id.background_border_4;
      ImageView backgroundBorder4 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBorder4 == null) {
        break missingId;
      }

      id = R.id.background_border_5;
      ImageView backgroundBorder5 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBorder5 == null) {
        break missingId;
      }

      id = R.id.background_selector_ll;
      LinearLayout backgroundSelectorLl = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelectorLl == null) {
        break missingId;
      }

      id = R.id.background_tv;
      TextView backgroundTv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTv == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.outline_border_1;
      ImageView outlineBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (outlineBorder1 == null) {
        break missingId;
      }

      id = R.id.outline_border_2;
      ImageView outlineBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (outlineBorder2 == null) {
        break missingId;
      }

      id = R.id.outline_border_3;
      ImageView outlineBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (outlineBorder3 == null) {
        break missingId;
      }

      id = R.id.outline_border_4;
      ImageView outlineBorder4 = ViewBindings.findChildViewById(rootView, id);
      if (outlineBorder4 == null) {
        break missingId;
      }

      id = R.id.outline_border_5;
      ImageView outlineBorder5 = ViewBindings.findChildViewById(rootView, id);
      if (outlineBorder5 == null) {
        break missingId;
      }

      id = R.id.outline_selector_ll;
      LinearLayout outlineSelectorLl = ViewBindings.findChildViewById(rootView, id);
      if (outlineSelectorLl == null) {
        break missingId;
      }

      id = R.id.position_border_1;
      ImageView positionBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (positionBorder1 == null) {
        break missingId;
      }

      id = R.id.position_border_2;
      ImageView positionBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (positionBorder2 == null) {
        break missingId;
      }

      id = R.id.position_border_3;
      ImageView positionBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (positionBorder3 == null) {
        break missingId;
      }

      id = R.id.position_btn;
      Button positionBtn = ViewBindings.findChildViewById(rootView, id);
      if (positionBtn == null) {
        break missingId;
      }

      id = R.id.position_iv;
      ImageView positionIv = ViewBindings.findChildViewById(rootView, id);
      if (positionIv == null) {
        break missingId;
      }

      id = R.id.position_selector_ll;
      LinearLayout positionSelectorLl = ViewBindings.findChildViewById(rootView, id);
      if (positionSelectorLl == null) {
        break missingId;
      }

      id = R.id.position_tv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.profile_view;
      // findChildViewById is generic, so its result is cast on assignment; a view under
      // profile_view that is not a ProfileImageView throws ClassCastException here instead of the
      // missing-view error.
      ProfileImageView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root is cast here, between saveBtn and shareBtn. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only after the earlier lookups have passed; if one of
      // them fails first, the NullPointerException is thrown instead.
      ConstraintLayout settingBgLl = (ConstraintLayout) rootView;

      id = R.id.shareBtn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.stroke_tv;
      TextView strokeTv = ViewBindings.findChildViewById(rootView, id);
      if (strokeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Every local here has passed its null check, which matches the NonNull promise on the
      // fields.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, backgroundBorder1,
          backgroundBorder2, backgroundBorder3, backgroundBorder4, backgroundBorder5,
          backgroundSelectorLl, backgroundTv, divider1, divider2, exitBtn, outlineBorder1,
          outlineBorder2, outlineBorder3, outlineBorder4, outlineBorder5, outlineSelectorLl,
          positionBorder1, positionBorder2, positionBorder3, positionBtn, positionIv,
          positionSelectorLl, positionTv, profileView, saveBtn, settingBgLl, shareBtn, strokeTv,
          titleTv, topLayout);
    }
    // getResourceName turns the numeric ID into a name such as "com.callalin.tm:id/saveBtn", so the
    // error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; the lookups after it are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
