/*
 * Binds R.layout.diaolg_my_profile, whose eleven required children share eight ids with the
 * friend-profile layout. In place of the friend and visit buttons it adds two edit buttons and an
 * edit image. inflate creates the tree, bind checks every id under the root in a fixed order, and
 * the private constructor runs only after all eleven are found. The object stores the root plus
 * those references and nothing else, so holding the binding keeps those views reachable.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.ProfileImageView;

public final class DiaolgMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button characterEditBtn;

  @NonNull
  public final ProfileImageView characterIv;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final Button nickNameEditBtn;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final ConstraintLayout settingBgLl;

  @NonNull
  public final TextView themeIdTv;

  private DiaolgMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button characterEditBtn, @NonNull ProfileImageView characterIv,
      @NonNull ImageButton closeBtn, @NonNull ImageView closeIv, @NonNull View divider2,
      @NonNull ImageView editIv, @NonNull TextView msgTv, @NonNull Button nickNameEditBtn,
      @NonNull TextView nickNameTv, @NonNull ConstraintLayout settingBgLl,
      @NonNull TextView themeIdTv) {
    this.rootView = rootView;
    this.characterEditBtn = characterEditBtn;
    this.characterIv = characterIv;
    this.closeBtn = closeBtn;
    this.closeIv = closeIv;
    this.divider2 = divider2;
    this.editIv = editIv;
    this.msgTv = msgTv;
    this.nickNameEditBtn = nickNameEditBtn;
    this.nickNameTv = nickNameTv;
    this.settingBgLl = settingBgLl;
    this.themeIdTv = themeIdTv;
  }

  /**
   * Overrides ViewBinding's View-returning getRoot with the narrower ConstraintLayout type, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Useful when no container is known yet; the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this method ties the class to R.layout.diaolg_my_profile; bind itself accepts any root
    // whose children carry the required ids.
    View root = inflater.inflate(R.layout.diaolg_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in the written sequence, so with characterIv and themeIdTv both missing, the
      // message names characterIv.
      id = R.id.characterEditBtn;
      Button characterEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (characterEditBtn == null) {
        break missingId;
      }

      id = R.id.characterIv;
      ProfileImageView characterIv = ViewBindings.findChildViewById(rootView, id);
      if (characterIv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.divider2;
      // Assigned to a plain View, so any view type under this id passes; only its absence fails.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editIv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.nickNameEditBtn;
      Button nickNameEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEditBtn == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.settingBgLl;
      ConstraintLayout settingBgLl = ViewBindings.findChildViewById(rootView, id);
      if (settingBgLl == null) {
        break missingId;
      }

      id = R.id.themeIdTv;
      TextView themeIdTv = ViewBindings.findChildViewById(rootView, id);
      if (themeIdTv == null) {
        break missingId;
      }

      // Twelve arguments go in constructor order, and the root cast throws ClassCastException when
      // rootView is not a ConstraintLayout.
      return new DiaolgMyProfileBinding((ConstraintLayout) rootView, characterEditBtn, characterIv,
          closeBtn, closeIv, divider2, editIv, msgTv, nickNameEditBtn, nickNameTv, settingBgLl,
          themeIdTv);
    }
    // The message carries the resource name, not the number, so the failing view can be found in
    // the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
