/*
 * Holds typed references to the views of the activity_forturn layout, so callers can reach them
 * without repeated id lookups. A caller gets an instance either from inflate, which builds the
 * layout and hands its root to bind, or from bind used directly on an existing view tree. bind
 * resolves all twenty-four child ids in a fixed order and fails on the first one it cannot find,
 * so a constructed binding never holds a null field. Every field is final, so the references stay
 * fixed to the tree that was bound.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.ScratchImageView;

public final class ActivityForturnBinding implements ViewBinding {
  /**
   * The layout's outermost view is kept private and exposed only through getRoot; bind fills it by
   * casting the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ConstraintLayout cardGlowCl;

  @NonNull
  public final ImageView cardGlowIv;

  @NonNull
  public final ImageView characterIv;

  @NonNull
  public final ImageView fortuneBgIv;

  @NonNull
  public final TextView fortuneTv1;

  @NonNull
  public final TextView fortuneTv2;

  @NonNull
  public final Button forturnBtn;

  @NonNull
  public final TextView forturnTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lightningOverlay;

  @NonNull
  public final ImageView miniCardGlowIv;

  @NonNull
  public final TextView npcBalloonTv;

  @NonNull
  public final ImageView npcIv;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ConstraintLayout scratchCl;

  /**
   * ScratchImageView is the app's own view class from ui.custom; bind finds it by id in the same
   * way as the framework widgets.
   */
  @NonNull
  public final ScratchImageView scratchView;

  @NonNull
  public final ImageView scratchViewFront;

  @NonNull
  public final TextView scratchViewTv;

  @NonNull
  public final Button skipBtn;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * A Guideline only positions constraints and draws nothing, yet it is still a required view
   * here, so bind fails if it is absent.
   */
  @NonNull
  public final Guideline verticalCenterGuide;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores them.
   */
  private ActivityForturnBinding(@NonNull ConstraintLayout rootView, @NonNull Button backBtn,
      @NonNull ConstraintLayout cardGlowCl, @NonNull ImageView cardGlowIv,
      @NonNull ImageView characterIv, @NonNull ImageView fortuneBgIv, @NonNull TextView fortuneTv1,
      @NonNull TextView fortuneTv2, @NonNull Button forturnBtn, @NonNull TextView forturnTv,
      @NonNull View lightningOverlay, @NonNull ImageView miniCardGlowIv,
      @NonNull TextView npcBalloonTv, @NonNull ImageView npcIv, @NonNull Button okBtn,
      @NonNull TextView okTv, @NonNull ConstraintLayout scratchCl, @NonNull ScratchImageView scratchView,
      @NonNull ImageView scratchViewFront, @NonNull TextView scratchViewTv, @NonNull Button skipBtn,
      @NonNull TextView skipTv, @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout,
      @NonNull Guideline verticalCenterGuide) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardGlowCl = cardGlowCl;
    this.cardGlowIv = cardGlowIv;
    this.characterIv = characterIv;
    this.fortuneBgIv = fortuneBgIv;
    this.fortuneTv1 = fortuneTv1;
    this.fortuneTv2 = fortuneTv2;
    this.forturnBtn = forturnBtn;
    this.forturnTv = forturnTv;
    this.lightningOverlay = lightningOverlay;
    this.miniCardGlowIv = miniCardGlowIv;
    this.npcBalloonTv = npcBalloonTv;
    this.npcIv = npcIv;
    this.okBtn = okBtn;
    this.okTv = okTv;
    this.scratchCl = scratchCl;
    this.scratchView = scratchView;
    this.scratchViewFront = scratchViewFront;
    this.scratchViewTv = scratchViewTv;
    this.skipBtn = skipBtn;
    this.skipTv = skipTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.verticalCenterGuide = verticalCenterGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that bind received, so changes made through it
    // show in the bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityForturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's XML
    // size attributes are not applied until the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still serves to build the
    // root's layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_forturn, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the view may already
    // sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityForturnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below it; the only
    // way out that skips that path is the return at the end of the block.
    missingId: {
      // Each id is stored in the shared variable before its lookup, so after a break it holds the
      // first id not found; if both back_btn and ok_tv are absent, the message names back_btn.
      id = R.id.back_btn;
      // ViewBindings.findChildViewById searches below rootView and returns null when no descendant
      // has the id, and this check turns that null into the error path.
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.card_glow_cl;
      ConstraintLayout cardGlowCl = ViewBindings.findChildViewById(rootView, id);
      if (cardGlowCl == null) {
        break missingId;
      }

      id = R.id.card_glow_iv;
      ImageView cardGlowIv = ViewBindings.findChildViewById(rootView, id);
      if (cardGlowIv == null) {
        break missingId;
      }

      id = R.id.character_iv;
      ImageView characterIv = ViewBindings.findChildViewById(rootView, id);
      if (characterIv == null) {
        break missingId;
      }

      id = R.id.fortune_bg_iv;
      ImageView fortuneBgIv = ViewBindings.findChildViewById(rootView, id);
      if (fortuneBgIv == null) {
        break missingId;
      }

      id = R.id.fortune_tv1;
      TextView fortuneTv1 = ViewBindings.findChildViewById(rootView, id);
      if (fortuneTv1 == null) {
        break missingId;
      }

      id = R.id.fortune_tv2;
      TextView fortuneTv2 = ViewBindings.findChildViewById(rootView, id);
      if (fortuneTv2 == null) {
        break missingId;
      }

      id = R.id.forturn_btn;
      Button forturnBtn = ViewBindings.findChildViewById(rootView, id);
      if (forturnBtn == null) {
        break missingId;
      }

      id = R.id.forturn_tv;
      TextView forturnTv = ViewBindings.findChildViewById(rootView, id);
      if (forturnTv == null) {
        break missingId;
      }

      id = R.id.lightning_overlay;
      View lightningOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lightningOverlay == null) {
        break missingId;
      }

      id = R.id.mini_card_glow_iv;
      ImageView miniCardGlowIv = ViewBindings.findChildViewById(rootView, id);
      if (miniCardGlowIv == null) {
        break missingId;
      }

      id = R.id.npc_balloon_tv;
      TextView npcBalloonTv = ViewBindings.findChildViewById(rootView, id);
      if (npcBalloonTv == null) {
        break missingId;
      }

      id = R.id.npc_iv;
      ImageView npcIv = ViewBindings.findChildViewById(rootView, id);
      if (npcIv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.scratch_cl;
      ConstraintLayout scratchCl = ViewBindings.findChildViewById(rootView, id);
      if (scratchCl == null) {
        break missingId;
      }

      id = R.id.scratch_view;
      // The result is assigned straight to ScratchImageView, so a view with this id of another
      // type would fail with a ClassCastException rather than the missing-id error.
      ScratchImageView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.scratch_view_front;
      ImageView scratchViewFront = ViewBindings.findChildViewById(rootView, id);
      if (scratchViewFront == null) {
        break missingId;
      }

      id = R.id.scratch_view_tv;
      TextView scratchViewTv = ViewBindings.findChildViewById(rootView, id);
      if (scratchViewTv == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vertical_center_guide;
      Guideline verticalCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuide == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws a ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityForturnBinding((ConstraintLayout) rootView, backBtn, cardGlowCl,
          cardGlowIv, characterIv, fortuneBgIv, fortuneTv1, fortuneTv2, forturnBtn, forturnTv,
          lightningOverlay, miniCardGlowIv, npcBalloonTv, npcIv, okBtn, okTv, scratchCl, scratchView,
          scratchViewFront, scratchViewTv, skipBtn, skipTv, titleTv, topLayout, verticalCenterGuide);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null was dereferenced, so
    // callers that handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
