/*
 * Gives typed access to the views of the diaolg_setting_account layout, including one nested
 * layout exposed through its own binding. inflate builds the tree and hands it to bind. bind
 * checks sixteen ids in order, wrapping the view found under progressView in an
 * OverlayProgressBinding, and constructs the binding only when every lookup succeeds. A missing id
 * ends the lookups at once and becomes an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.MtbDefaultButton;

/**
 * Every field is non-null once constructed, since only bind calls the private constructor, after
 * every check has passed.
 */
public final class DiaolgSettingAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MtbDefaultButton accountLinkBtn;

  @NonNull
  public final ImageView accountTypeIv;

  @NonNull
  public final TextView accountTypeTv;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final MtbDefaultButton changeThemeidBtn;

  @NonNull
  public final MtbDefaultButton changeThemenickBtn;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final ConstraintLayout mapleAccountLayout;

  @NonNull
  public final TextView noLinkTv;

  /**
   * Unlike the other fields, this holds a binding rather than a view. bind builds it with
   * OverlayProgressBinding.bind from the view found under R.id.progressView, and the nested views
   * are reached through it.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final Button themeidCopyBtn;

  @NonNull
  public final TextView themeidTv;

  @NonNull
  public final Button themenickCopyBtn;

  @NonNull
  public final TextView themenickTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View tutorialProgressBase;

  @NonNull
  public static DiaolgSettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgSettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.diaolg_setting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the outermost view of the layout.
    return rootView;
  }

  private DiaolgSettingAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MtbDefaultButton accountLinkBtn, @NonNull ImageView accountTypeIv,
      @NonNull TextView accountTypeTv, @NonNull Button backBtn,
      @NonNull MtbDefaultButton changeThemeidBtn, @NonNull MtbDefaultButton changeThemenickBtn,
      @NonNull TextView idTv, @NonNull ConstraintLayout mapleAccountLayout,
      @NonNull TextView noLinkTv, @NonNull OverlayProgressBinding progressView,
      @NonNull Button themeidCopyBtn, @NonNull TextView themeidTv,
      @NonNull Button themenickCopyBtn, @NonNull TextView themenickTv,
      @NonNull ConstraintLayout topLayout, @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.accountLinkBtn = accountLinkBtn;
    this.accountTypeIv = accountTypeIv;
    this.accountTypeTv = accountTypeTv;
    this.backBtn = backBtn;
    this.changeThemeidBtn = changeThemeidBtn;
    this.changeThemenickBtn = changeThemenickBtn;
    this.idTv = idTv;
    this.mapleAccountLayout = mapleAccountLayout;
    this.noLinkTv = noLinkTv;
    this.progressView = progressView;
    this.themeidCopyBtn = themeidCopyBtn;
    this.themeidTv = themeidTv;
    this.themenickCopyBtn = themenickCopyBtn;
    this.themenickTv = themenickTv;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @NonNull
  public static DiaolgSettingAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so any break out of this block leaves the missing id in id.
    // For example, if no_link_tv is absent, the message names no_link_tv and the lookups from
    // progressView on never run.
    missingId: {
      id = R.id.account_link_btn;
      MtbDefaultButton accountLinkBtn = ViewBindings.findChildViewById(rootView, R.id.account_link_btn);
      if (accountLinkBtn == null) {
        break missingId;
      }

      id = R.id.account_type_iv;
      ImageView accountTypeIv = ViewBindings.findChildViewById(rootView, R.id.account_type_iv);
      if (accountTypeIv == null) {
        break missingId;
      }

      id = R.id.account_type_tv;
      TextView accountTypeTv = ViewBindings.findChildViewById(rootView, R.id.account_type_tv);
      if (accountTypeTv == null) {
        break missingId;
      }

      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.change_themeid_btn;
      MtbDefaultButton changeThemeidBtn = ViewBindings.findChildViewById(rootView, R.id.change_themeid_btn);
      if (changeThemeidBtn == null) {
        break missingId;
      }

      id = R.id.change_themenick_btn;
      MtbDefaultButton changeThemenickBtn = ViewBindings.findChildViewById(rootView, R.id.change_themenick_btn);
      if (changeThemenickBtn == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = ViewBindings.findChildViewById(rootView, R.id.id_tv);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.maple_account_layout;
      ConstraintLayout mapleAccountLayout = ViewBindings.findChildViewById(rootView, R.id.maple_account_layout);
      if (mapleAccountLayout == null) {
        break missingId;
      }

      id = R.id.no_link_tv;
      TextView noLinkTv = ViewBindings.findChildViewById(rootView, R.id.no_link_tv);
      if (noLinkTv == null) {
        break missingId;
      }

      // The included layout is first looked up as a plain View, so the same null check and error
      // message apply to it as to the other ids.
      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
      if (progressView == null) {
        break missingId;
      }
      // An exception thrown inside this call does not go through the break below, so it is not
      // turned into the missing-view message. It propagates as is, with id still set to
      // R.id.progressView.
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      id = R.id.themeid_copy_btn;
      Button themeidCopyBtn = ViewBindings.findChildViewById(rootView, R.id.themeid_copy_btn);
      if (themeidCopyBtn == null) {
        break missingId;
      }

      id = R.id.themeid_tv;
      TextView themeidTv = ViewBindings.findChildViewById(rootView, R.id.themeid_tv);
      if (themeidTv == null) {
        break missingId;
      }

      id = R.id.themenick_copy_btn;
      Button themenickCopyBtn = ViewBindings.findChildViewById(rootView, R.id.themenick_copy_btn);
      if (themenickCopyBtn == null) {
        break missingId;
      }

      id = R.id.themenick_tv;
      TextView themenickTv = ViewBindings.findChildViewById(rootView, R.id.themenick_tv);
      if (themenickTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.topLayout);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tutorialProgressBase;
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, R.id.tutorialProgressBase);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw progressView. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DiaolgSettingAccountBinding((ConstraintLayout) rootView, accountLinkBtn,
          accountTypeIv, accountTypeTv, backBtn, changeThemeidBtn, changeThemenickBtn, idTv,
          mapleAccountLayout, noLinkTv, binding_progressView, themeidCopyBtn, themeidTv,
          themenickCopyBtn, themenickTv, topLayout, tutorialProgressBase);
    }
    // Only reachable by a break, so id here is always the first id in the order above that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
