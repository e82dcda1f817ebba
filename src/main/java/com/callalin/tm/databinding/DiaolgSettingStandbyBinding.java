/*
 * Gives typed access to the views of the diaolg_setting_standby layout: back and hepl buttons, two
 * SwitchButton controls with companion views, a lock image, a text view, the top layout and
 * tutorial_progress_base. Inflation and binding follow one path: inflate builds the tree, bind
 * resolves nine children in a fixed order, and the private constructor stores them. The first
 * child that cannot be found stops binding with a NullPointerException that names it. This means a
 * caller either gets every view non-null or gets no binding at all.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.suke.widget.SwitchButton;

public final class DiaolgSettingStandbyBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout because bind casts the given view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  /**
   * Resolved from R.id.hepl_btn. Its type must be ImageButton or a subclass, or the lookup's
   * assignment throws a ClassCastException.
   */
  @NonNull
  public final ImageButton heplBtn;

  @NonNull
  public final SwitchButton overlayPermissionSb;

  @NonNull
  public final View overlayPermissionV;

  @NonNull
  public final ImageView standbyOnoffLockIv;

  @NonNull
  public final SwitchButton standbyOnoffSb;

  @NonNull
  public final TextView standbyTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View tutorialProgressBase;

  private DiaolgSettingStandbyBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull ImageButton heplBtn, @NonNull SwitchButton overlayPermissionSb,
      @NonNull View overlayPermissionV, @NonNull ImageView standbyOnoffLockIv,
      @NonNull SwitchButton standbyOnoffSb, @NonNull TextView standbyTv,
      @NonNull ConstraintLayout topLayout, @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.heplBtn = heplBtn;
    this.overlayPermissionSb = overlayPermissionSb;
    this.overlayPermissionV = overlayPermissionV;
    this.standbyOnoffLockIv = standbyOnoffLockIv;
    this.standbyOnoffSb = standbyOnoffSb;
    this.standbyTv = standbyTv;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgSettingStandbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgSettingStandbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root rather than the parent.
    // That root is what bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.diaolg_setting_standby, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent at that point makes this call
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgSettingStandbyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Nine lookups, each a candidate break target. Their order decides which ID is reported when
    // several are missing. For example, if both overlay_permission_sb and standby_tv are absent,
    // only overlay_permission_sb is named.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.hepl_btn;
      ImageButton heplBtn = ViewBindings.findChildViewById(rootView, id);
      if (heplBtn == null) {
        break missingId;
      }

      id = R.id.overlay_permission_sb;
      SwitchButton overlayPermissionSb = ViewBindings.findChildViewById(rootView, id);
      if (overlayPermissionSb == null) {
        break missingId;
      }

      id = R.id.overlay_permission_v;
      View overlayPermissionV = ViewBindings.findChildViewById(rootView, id);
      if (overlayPermissionV == null) {
        break missingId;
      }

      id = R.id.standby_onoff_lock_iv;
      // An ImageView field from R.id.standby_onoff_lock_iv. Like the others it must exist under
      // rootView, or binding stops here.
      ImageView standbyOnoffLockIv = ViewBindings.findChildViewById(rootView, id);
      if (standbyOnoffLockIv == null) {
        break missingId;
      }

      id = R.id.standby_onoff_sb;
      SwitchButton standbyOnoffSb = ViewBindings.findChildViewById(rootView, id);
      if (standbyOnoffSb == null) {
        break missingId;
      }

      id = R.id.standby_tv;
      TextView standbyTv = ViewBindings.findChildViewById(rootView, id);
      if (standbyTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_progress_base;
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      // Constructed only after all nine lookups succeed, so no field is ever null in a returned
      // binding.
      return new DiaolgSettingStandbyBinding((LinearLayout) rootView, backBtn, heplBtn,
          overlayPermissionSb, overlayPermissionV, standbyOnoffLockIv, standbyOnoffSb, standbyTv,
          topLayout, tutorialProgressBase);
    }
    // getResourceName throws Resources.NotFoundException if the ID cannot be named, which would
    // replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
