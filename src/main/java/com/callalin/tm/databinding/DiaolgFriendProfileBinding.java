/*
 * Binds R.layout.diaolg_friend_profile and exposes its ten required child views, including a
 * ProfileImageView and a nested ConstraintLayout. Callers either inflate the layout through one of
 * the inflate methods or hand an existing root to bind. Both paths end in bind, which walks the
 * ids in a fixed order and either builds the binding or throws NullPointerException for the first
 * id it cannot find. Once built, the fields point at the live views inside getRoot()'s tree, so
 * changes made through them show in that tree.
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

public final class DiaolgFriendProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileImageView characterIv;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed only as View, so bind accepts any kind of view under this id without a type check.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final Button friendBtn;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView nickNameTv;

  /**
   * Separate from rootView even though both are ConstraintLayouts; code that needs the outer
   * container should use getRoot().
   */
  @NonNull
  public final ConstraintLayout settingBgLl;

  @NonNull
  public final TextView themeIdTv;

  @NonNull
  public final Button visitBtn;

  private DiaolgFriendProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileImageView characterIv, @NonNull ImageButton closeBtn,
      @NonNull ImageView closeIv, @NonNull View divider2, @NonNull Button friendBtn,
      @NonNull TextView msgTv, @NonNull TextView nickNameTv,
      @NonNull ConstraintLayout settingBgLl, @NonNull TextView themeIdTv, @NonNull Button visitBtn) {
    this.rootView = rootView;
    this.characterIv = characterIv;
    this.closeBtn = closeBtn;
    this.closeIv = closeIv;
    this.divider2 = divider2;
    this.friendBtn = friendBtn;
    this.msgTv = msgTv;
    this.nickNameTv = nickNameTv;
    this.settingBgLl = settingBgLl;
    this.themeIdTv = themeIdTv;
    this.visitBtn = visitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back unattached, and the caller must add it
    // somewhere itself.
    View root = inflater.inflate(R.layout.diaolg_friend_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgFriendProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.characterIv;
      // The lookup is typed by the variable, so a view with this id that is not a ProfileImageView
      // fails here with ClassCastException, not with the missing-view message.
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
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.friendBtn;
      Button friendBtn = ViewBindings.findChildViewById(rootView, id);
      if (friendBtn == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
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

      id = R.id.visitBtn;
      Button visitBtn = ViewBindings.findChildViewById(rootView, id);
      if (visitBtn == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several parameters share a type,
      // such as three TextViews, so a swap would still compile.
      return new DiaolgFriendProfileBinding((ConstraintLayout) rootView, characterIv, closeBtn,
          closeIv, divider2, friendBtn, msgTv, nickNameTv, settingBgLl, themeIdTv, visitBtn);
    }
    // Only one id is reported per call; once that view exists, the next missing one, if any, is
    // reported on the following call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
