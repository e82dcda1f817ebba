/*
 * Binds the views of the fragment_mini_game_jr_balrog layout to typed final fields, one per
 * required view, with a ConstraintLayout root. Either inflate overload inflates the layout and
 * passes its root to bind, and bind can also be called on a root inflated elsewhere. bind checks
 * every required id before the private constructor runs, so a built instance never holds a null
 * view. The first missing id aborts with a NullPointerException naming that id. The class keeps no
 * state beyond these references.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentMiniGameJrBalrogBinding implements ViewBinding {
  /**
   * getRoot returns this view, and miniGame holds the same ConstraintLayout object, so both names
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button attackBtn;

  @NonNull
  public final ConstraintLayout attackBtnLayout;

  @NonNull
  public final TextView attackTv;

  @NonNull
  public final TextView backAmpmTv;

  @NonNull
  public final FrameLayout balrogAttackFl;

  @NonNull
  public final RelativeLayout balrogDamageRl;

  @NonNull
  public final ProgressBar balrogHpPb;

  @NonNull
  public final ImageView balrogIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ConstraintLayout miniGame;

  @NonNull
  public final TextView monsterNameTv;

  @NonNull
  public final TextView preAmpmTv;

  @NonNull
  public final ConstraintLayout shakeImageLayout;

  @NonNull
  public final Button snoozeBtn;

  /**
   * Typed as TextClock rather than TextView, so the view under R.id.timeTv must be a TextClock or
   * bind fails at its lookup.
   */
  @NonNull
  public final TextClock timeTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final FrameLayout userAttackFl;

  @NonNull
  public final ImageView userAttackIv2;

  @NonNull
  public final RelativeLayout userDamageFl;

  @NonNull
  public final ImageView userDieIv;

  @NonNull
  public final ProgressBar userHpPb;

  @NonNull
  public final ImageView userIv;

  @NonNull
  public final ImageView userLevelUpIv;

  /**
   * Parameters follow the alphabetical field order and are only stored. Several share a type, such
   * as the ImageView and ConstraintLayout ones, so two swapped arguments at the call in bind would
   * still compile and bind the wrong views.
   */
  private FragmentMiniGameJrBalrogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button attackBtn, @NonNull ConstraintLayout attackBtnLayout,
      @NonNull TextView attackTv, @NonNull TextView backAmpmTv,
      @NonNull FrameLayout balrogAttackFl, @NonNull RelativeLayout balrogDamageRl,
      @NonNull ProgressBar balrogHpPb, @NonNull ImageView balrogIv, @NonNull ImageView bgIv,
      @NonNull Button closeBtn, @NonNull ImageView closeIv, @NonNull TextView dateTv,
      @NonNull ConstraintLayout miniGame, @NonNull TextView monsterNameTv,
      @NonNull TextView preAmpmTv, @NonNull ConstraintLayout shakeImageLayout,
      @NonNull Button snoozeBtn, @NonNull TextClock timeTv, @NonNull ConstraintLayout topLayout,
      @NonNull FrameLayout userAttackFl, @NonNull ImageView userAttackIv2,
      @NonNull RelativeLayout userDamageFl, @NonNull ImageView userDieIv,
      @NonNull ProgressBar userHpPb, @NonNull ImageView userIv, @NonNull ImageView userLevelUpIv) {
    this.rootView = rootView;
    this.attackBtn = attackBtn;
    this.attackBtnLayout = attackBtnLayout;
    this.attackTv = attackTv;
    this.backAmpmTv = backAmpmTv;
    this.balrogAttackFl = balrogAttackFl;
    this.balrogDamageRl = balrogDamageRl;
    this.balrogHpPb = balrogHpPb;
    this.balrogIv = balrogIv;
    this.bgIv = bgIv;
    this.closeBtn = closeBtn;
    this.closeIv = closeIv;
    this.dateTv = dateTv;
    this.miniGame = miniGame;
    this.monsterNameTv = monsterNameTv;
    this.preAmpmTv = preAmpmTv;
    this.shakeImageLayout = shakeImageLayout;
    this.snoozeBtn = snoozeBtn;
    this.timeTv = timeTv;
    this.topLayout = topLayout;
    this.userAttackFl = userAttackFl;
    this.userAttackIv2 = userAttackIv2;
    this.userDamageFl = userDamageFl;
    this.userDieIv = userDieIv;
    this.userHpPb = userHpPb;
    this.userIv = userIv;
    this.userLevelUpIv = userLevelUpIv;
  }

  /**
   * Returns the root captured at bind time, which the binding never replaces.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniGameJrBalrogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniGameJrBalrogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root, not the parent; a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_mini_game_jr_balrog, parent, false);
    // Adding happens after inflation, so the view bound below is exactly the one placed in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id therefore fails inside inflate, before the caller receives
    // a binding.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the required ids, whether it comes from inflate or was
   * inflated elsewhere; it does not attach or change the tree.
   */
  @NonNull
  public static FragmentMiniGameJrBalrogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view; a missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and id is set before each one, so when several views
      // are missing the error names only the first in this order. For example, with both closeIv
      // and userIv absent, only closeIv is reported.
      id = R.id.attackBtn;
      // findChildViewById searches beneath rootView rather than rootView itself. Its result is
      // cast to the local's type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      Button attackBtn = ViewBindings.findChildViewById(rootView, id);
      if (attackBtn == null) {
        break missingId;
      }

      id = R.id.attackBtnLayout;
      ConstraintLayout attackBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (attackBtnLayout == null) {
        break missingId;
      }

      id = R.id.attackTv;
      TextView attackTv = ViewBindings.findChildViewById(rootView, id);
      if (attackTv == null) {
        break missingId;
      }

      id = R.id.backAmpmTv;
      TextView backAmpmTv = ViewBindings.findChildViewById(rootView, id);
      if (backAmpmTv == null) {
        break missingId;
      }

      id = R.id.balrogAttackFl;
      FrameLayout balrogAttackFl = ViewBindings.findChildViewById(rootView, id);
      if (balrogAttackFl == null) {
        break missingId;
      }

      id = R.id.balrogDamageRl;
      RelativeLayout balrogDamageRl = ViewBindings.findChildViewById(rootView, id);
      if (balrogDamageRl == null) {
        break missingId;
      }

      id = R.id.balrogHpPb;
      ProgressBar balrogHpPb = ViewBindings.findChildViewById(rootView, id);
      if (balrogHpPb == null) {
        break missingId;
      }

      id = R.id.balrogIv;
      ImageView balrogIv = ViewBindings.findChildViewById(rootView, id);
      if (balrogIv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // miniGame sits at its alphabetical place but needs no lookup or id because it is the root
      // itself. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups.
      ConstraintLayout miniGame = (ConstraintLayout) rootView;

      id = R.id.monsterNameTv;
      TextView monsterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (monsterNameTv == null) {
        break missingId;
      }

      id = R.id.preAmpmTv;
      TextView preAmpmTv = ViewBindings.findChildViewById(rootView, id);
      if (preAmpmTv == null) {
        break missingId;
      }

      id = R.id.shakeImageLayout;
      ConstraintLayout shakeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (shakeImageLayout == null) {
        break missingId;
      }

      id = R.id.snoozeBtn;
      Button snoozeBtn = ViewBindings.findChildViewById(rootView, id);
      if (snoozeBtn == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextClock timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.userAttackFl;
      FrameLayout userAttackFl = ViewBindings.findChildViewById(rootView, id);
      if (userAttackFl == null) {
        break missingId;
      }

      id = R.id.userAttackIv2;
      ImageView userAttackIv2 = ViewBindings.findChildViewById(rootView, id);
      if (userAttackIv2 == null) {
        break missingId;
      }

      id = R.id.userDamageFl;
      RelativeLayout userDamageFl = ViewBindings.findChildViewById(rootView, id);
      if (userDamageFl == null) {
        break missingId;
      }

      id = R.id.userDieIv;
      ImageView userDieIv = ViewBindings.findChildViewById(rootView, id);
      if (userDieIv == null) {
        break missingId;
      }

      id = R.id.userHpPb;
      ProgressBar userHpPb = ViewBindings.findChildViewById(rootView, id);
      if (userHpPb == null) {
        break missingId;
      }

      id = R.id.userIv;
      ImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userLevelUpIv;
      ImageView userLevelUpIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelUpIv == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; rootView and miniGame both pass
      // the same root object.
      return new FragmentMiniGameJrBalrogBinding((ConstraintLayout) rootView, attackBtn,
          attackBtnLayout, attackTv, backAmpmTv, balrogAttackFl, balrogDamageRl, balrogHpPb,
          balrogIv, bgIv, closeBtn, closeIv, dateTv, miniGame, monsterNameTv, preAmpmTv,
          shakeImageLayout, snoozeBtn, timeTv, topLayout, userAttackFl, userAttackIv2,
          userDamageFl, userDieIv, userHpPb, userIv, userLevelUpIv);
    }
    // Reached only through a break, with id holding the missing view's id. getResourceName turns
    // it into the full resource name, so a missing dateTv gives a message ending in a name of the
    // form package:id/dateTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
