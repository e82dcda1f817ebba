/*
 * Binds the view_setting_account_character layout, whose root is a ConstraintLayout, to final
 * fields for its image views, buttons and text views. The inflate overloads create the view tree
 * and pass its root to bind. bind can also be called directly on a tree inflated elsewhere. bind
 * resolves the ids in a fixed order and constructs the binding only when each one is found.
 * Otherwise it throws with the resource name of the first missing id.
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
import com.callalin.tm.ui.custom.ProfileImageView;

public final class ViewSettingAccountCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileImageView characterIv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final Button nickNameEditBtn;

  @NonNull
  public final ImageView nickNameEditIv;

  @NonNull
  public final TextView nickNameTv;

  /**
   * Not found by a child lookup: bind sets this to the root itself, so settingBgLl and getRoot()
   * hold the same object.
   */
  @NonNull
  public final ConstraintLayout settingBgLl;

  @NonNull
  public final Button themeIdBtn;

  @NonNull
  public final TextView themeIdTv;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ViewSettingAccountCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileImageView characterIv, @NonNull ImageView editIv,
      @NonNull Button nickNameEditBtn, @NonNull ImageView nickNameEditIv,
      @NonNull TextView nickNameTv, @NonNull ConstraintLayout settingBgLl,
      @NonNull Button themeIdBtn, @NonNull TextView themeIdTv) {
    this.rootView = rootView;
    this.characterIv = characterIv;
    this.editIv = editIv;
    this.nickNameEditBtn = nickNameEditBtn;
    this.nickNameEditIv = nickNameEditIv;
    this.nickNameTv = nickNameTv;
    this.settingBgLl = settingBgLl;
    this.themeIdBtn = themeIdBtn;
    this.themeIdTv = themeIdTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingAccountCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingAccountCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get fitting layout params. The tree is attached by the
    // addView below when asked, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_setting_account_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingAccountCharacterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it still names the view that failed.
    // For example, if nick_name_tv is absent, the four lookups before it succeed and the exception
    // message carries the resource name of nick_name_tv.
    missingId: {
      id = R.id.character_iv;
      ProfileImageView characterIv = ViewBindings.findChildViewById(rootView, id);
      if (characterIv == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.nick_name_edit_btn;
      Button nickNameEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEditBtn == null) {
        break missingId;
      }

      id = R.id.nick_name_edit_iv;
      ImageView nickNameEditIv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEditIv == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before
      // theme_id_btn is tried. No id check is needed, because the root is the argument itself.
      ConstraintLayout settingBgLl = (ConstraintLayout) rootView;

      id = R.id.theme_id_btn;
      Button themeIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (themeIdBtn == null) {
        break missingId;
      }

      id = R.id.theme_id_tv;
      TextView themeIdTv = ViewBindings.findChildViewById(rootView, id);
      if (themeIdTv == null) {
        break missingId;
      }

      return new ViewSettingAccountCharacterBinding((ConstraintLayout) rootView, characterIv,
          editIv, nickNameEditBtn, nickNameEditIv, nickNameTv, settingBgLl, themeIdBtn, themeIdTv);
    }
    // Reached only through a break, so id holds the failing lookup. getResourceName turns it into
    // the full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
