/*
 * Gives typed access to the diaolg_share_my_widget layout, whose root is a ConstraintLayout. It
 * holds close, save and share controls, a switch, image and text views, an app-specific
 * InAppWidgetLayout and a LinearLayout named target_share_layout. A call to inflate builds the
 * tree and delegates to bind. bind resolves twelve children in declaration order and builds the
 * binding only if all are found. On the first missing child it throws a NullPointerException that
 * names its resource. Callers reach the views through the public final fields, and reach the root
 * through getRoot.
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
import com.callalin.tm.ui.custom.InAppWidgetLayout;
import com.suke.widget.SwitchButton;

public final class DiaolgShareMyWidgetBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout because bind casts the root to that class. A root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView createdByTv;

  @NonNull
  public final ImageView mapleWaterMarkIv;

  @NonNull
  public final SwitchButton matchEnableSb1;

  @NonNull
  public final ImageView matchIv;

  @NonNull
  public final TextView matchTv;

  /**
   * Typed as the app's InAppWidgetLayout. The view with ID mycharacter_rl must be that class or a
   * subclass, or the assignment in bind throws.
   */
  @NonNull
  public final InAppWidgetLayout mycharacterRl;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Button shareBtn;

  /**
   * Found by R.id.target_share_layout and must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout targetShareLayout;

  /**
   * Private and given all thirteen views at once, so every field is assigned exactly once before
   * the instance escapes bind.
   */
  private DiaolgShareMyWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull ImageView closeIv, @NonNull TextView createdByTv,
      @NonNull ImageView mapleWaterMarkIv, @NonNull SwitchButton matchEnableSb1,
      @NonNull ImageView matchIv, @NonNull TextView matchTv,
      @NonNull InAppWidgetLayout mycharacterRl, @NonNull ImageView qrIv, @NonNull Button saveBtn,
      @NonNull Button shareBtn, @NonNull LinearLayout targetShareLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.closeIv = closeIv;
    this.createdByTv = createdByTv;
    this.mapleWaterMarkIv = mapleWaterMarkIv;
    this.matchEnableSb1 = matchEnableSb1;
    this.matchIv = matchIv;
    this.matchTv = matchTv;
    this.mycharacterRl = mycharacterRl;
    this.qrIv = qrIv;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.targetShareLayout = targetShareLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgShareMyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from a container are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgShareMyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with a parent, this call never attaches. The parent only supplies layout params, and
    // attachment is left to the addView step below.
    View root = inflater.inflate(R.layout.diaolg_share_my_widget, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgShareMyWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Twelve lookups guard the constructor call. Whichever of them is the first to return null
    // decides the ID named in the error. If close_btn is found but close_iv is not, the message
    // names close_iv and the remaining ten are skipped.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The ID name createdBy_tv uses mixed case, so it must match the layout exactly for the
      // lookup to succeed.
      id = R.id.createdBy_tv;
      TextView createdByTv = ViewBindings.findChildViewById(rootView, id);
      if (createdByTv == null) {
        break missingId;
      }

      id = R.id.maple_water_mark_iv;
      ImageView mapleWaterMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (mapleWaterMarkIv == null) {
        break missingId;
      }

      id = R.id.match_enable_sb1;
      SwitchButton matchEnableSb1 = ViewBindings.findChildViewById(rootView, id);
      if (matchEnableSb1 == null) {
        break missingId;
      }

      id = R.id.match_iv;
      ImageView matchIv = ViewBindings.findChildViewById(rootView, id);
      if (matchIv == null) {
        break missingId;
      }

      id = R.id.match_tv;
      TextView matchTv = ViewBindings.findChildViewById(rootView, id);
      if (matchTv == null) {
        break missingId;
      }

      id = R.id.mycharacter_rl;
      // findChildViewById returns a generic type, so the cast to InAppWidgetLayout happens here on
      // assignment.
      InAppWidgetLayout mycharacterRl = ViewBindings.findChildViewById(rootView, id);
      if (mycharacterRl == null) {
        break missingId;
      }

      id = R.id.qr_iv;
      ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.target_share_layout;
      LinearLayout targetShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetShareLayout == null) {
        break missingId;
      }

      // Reached only when all twelve children are non-null. The root is then cast, which is the
      // last step that can fail.
      return new DiaolgShareMyWidgetBinding((ConstraintLayout) rootView, closeBtn, closeIv,
          createdByTv, mapleWaterMarkIv, matchEnableSb1, matchIv, matchTv, mycharacterRl, qrIv,
          saveBtn, shareBtn, targetShareLayout);
    }
    // getResourceName yields the full package:type/name of the missing ID, which is more useful in
    // a crash log than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
