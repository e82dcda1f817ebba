/*
 * Wraps the settings layout this class inflates, whose root is a ConstraintLayout, in final fields
 * for three buttons, a LinearLayout, two text views and a nested ConstraintLayout. inflate creates
 * the tree, and bind fills the fields by id lookups in a fixed order. bind returns a binding only
 * when all seven child views are found. Otherwise it throws with the name of the first missing id.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ViewSettingAccountNexonBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button characterEditBtn;

  @NonNull
  public final Button nexonBtn;

  @NonNull
  public final LinearLayout nexonBtnLl;

  @NonNull
  public final TextView nextBtnTv;

  /**
   * Same object as the root: bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout settingBgLl;

  @NonNull
  public final TextView textview;

  /**
   * Found by id below the root, so it is a different view from settingBgLl even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final Button unlinkBtn;

  private ViewSettingAccountNexonBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button characterEditBtn, @NonNull Button nexonBtn, @NonNull LinearLayout nexonBtnLl,
      @NonNull TextView nextBtnTv, @NonNull ConstraintLayout settingBgLl,
      @NonNull TextView textview, @NonNull ConstraintLayout topLayout, @NonNull Button unlinkBtn) {
    this.rootView = rootView;
    this.characterEditBtn = characterEditBtn;
    this.nexonBtn = nexonBtn;
    this.nexonBtnLl = nexonBtnLl;
    this.nextBtnTv = nextBtnTv;
    this.settingBgLl = settingBgLl;
    this.textview = textview;
    this.topLayout = topLayout;
    this.unlinkBtn = unlinkBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingAccountNexonBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingAccountNexonBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done by addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_setting_account_nexon_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingAccountNexonBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both next_btn_tv and unlink_btn are missing, the message names next_btn_tv, because the
    // block is left at the first failed lookup and later ids are never tried.
    missingId: {
      id = R.id.character_edit_btn;
      Button characterEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (characterEditBtn == null) {
        break missingId;
      }

      id = R.id.nexon_btn;
      Button nexonBtn = ViewBindings.findChildViewById(rootView, id);
      if (nexonBtn == null) {
        break missingId;
      }

      id = R.id.nexon_btn_ll;
      LinearLayout nexonBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (nexonBtnLl == null) {
        break missingId;
      }

      id = R.id.next_btn_tv;
      TextView nextBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnTv == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById searches only below rootView. A root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout settingBgLl = (ConstraintLayout) rootView;

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.unlink_btn;
      Button unlinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlinkBtn == null) {
        break missingId;
      }

      return new ViewSettingAccountNexonBtnBinding((ConstraintLayout) rootView, characterEditBtn,
          nexonBtn, nexonBtnLl, nextBtnTv, settingBgLl, textview, topLayout, unlinkBtn);
    }
    // id still holds the lookup that broke out of the block. Its resource name makes the exception
    // point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
