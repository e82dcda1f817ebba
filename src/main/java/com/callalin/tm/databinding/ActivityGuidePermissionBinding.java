/*
 * Holds typed references to the views of the activity_guide_permission layout: a ConstraintLayout
 * root and fifteen child views, three of them ImageView/TextView/TextView groups numbered 1 to 3.
 * Both inflate overloads end in bind. bind looks up every child by id, stops at the first one that
 * is absent, and otherwise passes all of them with the cast root to the private constructor.
 * Instances come only from bind, so each public field is set once and is non-null whenever a
 * binding exists.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.MtbDefaultButton;

public final class ActivityGuidePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View downLineV;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final TextView guideTextTv;

  @NonNull
  public final ImageView icon1Iv;

  @NonNull
  public final TextView icon1Tv;

  @NonNull
  public final TextView icon1Tv2;

  @NonNull
  public final ImageView icon2Iv;

  @NonNull
  public final TextView icon2Tv;

  @NonNull
  public final TextView icon2Tv2;

  @NonNull
  public final ImageView icon3Iv;

  @NonNull
  public final TextView icon3Tv;

  @NonNull
  public final TextView icon3Tv2;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final MtbDefaultButton okBtn;

  @NonNull
  public final View upLineV;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives as null; the
   * parameter order must match the argument order in bind's return statement.
   */
  private ActivityGuidePermissionBinding(@NonNull ConstraintLayout rootView, @NonNull View downLineV,
      @NonNull TextView guideText, @NonNull TextView guideTextTv, @NonNull ImageView icon1Iv,
      @NonNull TextView icon1Tv, @NonNull TextView icon1Tv2, @NonNull ImageView icon2Iv,
      @NonNull TextView icon2Tv, @NonNull TextView icon2Tv2, @NonNull ImageView icon3Iv,
      @NonNull TextView icon3Tv, @NonNull TextView icon3Tv2, @NonNull ImageView logoIv,
      @NonNull MtbDefaultButton okBtn, @NonNull View upLineV) {
    this.rootView = rootView;
    this.downLineV = downLineV;
    this.guideText = guideText;
    this.guideTextTv = guideTextTv;
    this.icon1Iv = icon1Iv;
    this.icon1Tv = icon1Tv;
    this.icon1Tv2 = icon1Tv2;
    this.icon2Iv = icon2Iv;
    this.icon2Tv = icon2Tv;
    this.icon2Tv2 = icon2Tv2;
    this.icon3Iv = icon3Iv;
    this.icon3Tv = icon3Tv;
    this.icon3Tv2 = icon3Tv2;
    this.logoIv = logoIv;
    this.okBtn = okBtn;
    this.upLineV = upLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding it. With true, inflate would return the parent instead
    // of the layout root, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_guide_permission, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePermissionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, so reaching the
    // return means all fifteen views were found.
    missingId: {
      id = R.id.downLineV;
      View downLineV = ViewBindings.findChildViewById(rootView, id);
      if (downLineV == null) {
        break missingId;
      }

      id = R.id.guideText;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.guideTextTv;
      TextView guideTextTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTextTv == null) {
        break missingId;
      }

      id = R.id.icon1Iv;
      ImageView icon1Iv = ViewBindings.findChildViewById(rootView, id);
      if (icon1Iv == null) {
        break missingId;
      }

      id = R.id.icon1Tv;
      TextView icon1Tv = ViewBindings.findChildViewById(rootView, id);
      if (icon1Tv == null) {
        break missingId;
      }

      id = R.id.icon1Tv2;
      TextView icon1Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (icon1Tv2 == null) {
        break missingId;
      }

      id = R.id.icon2Iv;
      ImageView icon2Iv = ViewBindings.findChildViewById(rootView, id);
      if (icon2Iv == null) {
        break missingId;
      }

      id = R.id.icon2Tv;
      TextView icon2Tv = ViewBindings.findChildViewById(rootView, id);
      if (icon2Tv == null) {
        break missingId;
      }

      id = R.id.icon2Tv2;
      TextView icon2Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2Tv2 == null) {
        break missingId;
      }

      id = R.id.icon3Iv;
      ImageView icon3Iv = ViewBindings.findChildViewById(rootView, id);
      if (icon3Iv == null) {
        break missingId;
      }

      id = R.id.icon3Tv;
      TextView icon3Tv = ViewBindings.findChildViewById(rootView, id);
      if (icon3Tv == null) {
        break missingId;
      }

      id = R.id.icon3Tv2;
      TextView icon3Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (icon3Tv2 == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MtbDefaultButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.upLineV;
      View upLineV = ViewBindings.findChildViewById(rootView, id);
      if (upLineV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, which is
      // a different failure from the missing-view exception.
      return new ActivityGuidePermissionBinding((ConstraintLayout) rootView, downLineV, guideText,
          guideTextTv, icon1Iv, icon1Tv, icon1Tv2, icon2Iv, icon2Tv, icon2Tv2, icon3Iv, icon3Tv,
          icon3Tv2, logoIv, okBtn, upLineV);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message
    // identifies the view, for example one ending in id/okBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
